/*
 * Holds process-wide state for a permission-granting flow and sends requests to
 * AutoPermissionManager. init records the app context, label and package name, and indexes the
 * given AutoPermission list by id into permissionMap. start stores the PermissionInfo that most
 * getters read, picks memoryLevel from free memory, starts PermissionDownloadService and sends a
 * device profile to SensorsDataAPI. The request methods choose between two AutoPermissionManager
 * entry points based on RomCompat.useStatusLaunch. Context, names, maps and levels are static, so
 * every instance, including the lazily created singleton, shares them.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.cmshow.AccessibilityGuide;
import com.imusic.ringshow.accessibilitysuper.ui.GuideCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionInfo;
import com.test.rommatch.service.PermissionDownloadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfoUtils;
import unnamed.GuideStep;
import unnamed.GuideView;
import unnamed.PageConfig;

/**
 * 自动获取权限辅助类
 */
public class AutoPermissionHelper {

    /**
     * Shared by all instances; set by setContext, set by init only while still null, and
     * overwritten by start.
     */
    private static Context appContext;
    /**
     * Both stay empty until init runs with a context available; buildSettingsIntent puts
     * packageName into its URI.
     */
    private static String packageName = "";
    private static String appName = "";
    private String romName;
    /**
     * Set by start; while null the getters fall back to an empty string, type 0, accessibility not
     * required, guide enabled and an empty map.
     */
    private PermissionInfo permissionInfo;
    public static ArrayList<AutoPermission> permissionList;
    /**
     * Keyed by AutoPermission.getId() in list order; a duplicate id replaces the value but keeps
     * the position of its first occurrence.
     */
    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    private static AutoPermissionHelper instance;
    /**
     * Set by start to 460 or 600; keeps its previous value, initially 0, if the memory query
     * throws.
     */
    public static int memoryLevel;
    private PageConfig pageConfig;
    public static int permissionLevel;
    private AccessibilityGuide guideHelper;
    /**
     * Filled once in the static block and read through getMessage.
     */
    public static ArrayMap messageMap = new ArrayMap();
    /**
     * volatile and also read and written through synchronized accessors, so other threads see
     * changes at once.
     */
    private static volatile boolean enabled = true;
    public static io.reactivex.disposables.CompositeDisposable disposables;

    static {
        // Only id 1 depends on RomCompat.isAlternateRom; each other id gets a single fixed entry.
        if (RomCompat.isAlternateRom()) {
            messageMap.put(1, StringDecoder.decode(""));
        } else {
            messageMap.put(1, StringDecoder.decode(""));
        }
        messageMap.put(3, StringDecoder.decode(""));
        messageMap.put(2, StringDecoder.decode(""));
        messageMap.put(31, StringDecoder.decode(""));
        messageMap.put(32, StringDecoder.decode(""));
        messageMap.put(100, StringDecoder.decode(""));
        messageMap.put(-1, StringDecoder.decode(""));
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static AutoPermissionHelper getInstance() {
        if (null == instance) {
            instance = new AutoPermissionHelper();
        }
        return instance;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getPackageName2() {
        return packageName;
    }

    /**
     * Returns null for any id not put into messageMap by the static block.
     */
    public static String getMessage(int id) {
        return (String) messageMap.get(id);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static synchronized void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * Does nothing until a context is set by setContext, init or start; otherwise replaces
     * guideHelper, so dismissGuide only reaches the most recent guide.
     */
    public void startGuide(Activity appCompatActivity, GuideCallback guideCallback, GuideView.Callback guideViewCallback) {
        if (appContext != null) {
            guideHelper = new AccessibilityGuide(40, 0);
            guideHelper.setGuideViewCallback(guideViewCallback);
            guideHelper.show(appCompatActivity, guideCallback);
        }
    }

    public String getPermissionName() {
        if (permissionInfo != null) {
            return permissionInfo.getName();
        }
        return "";
    }

    public int getPermissionType() {
        if (permissionInfo != null) {
            return permissionInfo.getType();
        }
        return 0;
    }

    public String getPermissionId() {
        if (permissionInfo != null) {
            return permissionInfo.getId();
        }
        return "";
    }

    public void requestFragmentPermission(Fragment fragment, int requestCode, int status) {
        AutoPermissionManager.startPermissionListForRequest(fragment, status, requestCode);
    }

    /**
     * When a context is already set, the argument only reaches Utils.init. With a context
     * available the list must be non-null, because its size is read. permissionList keeps the
     * caller's list reference.
     */
    public AutoPermissionHelper init(Context context, ArrayList<AutoPermission> autoPermissionList) {
        if (appContext == null) {
            appContext = context;
        }
        if (appContext != null) {
            appName = AppInfoUtils.getAppLabel(appContext.getApplicationContext(), appContext.getApplicationContext().getPackageName());
            packageName = appContext.getApplicationContext().getPackageName();
            // Cleared first so ids from an earlier init do not survive into the new map.
            permissionMap.clear();
            permissionList = autoPermissionList;
            for (int i = 0; i < autoPermissionList.size(); i++) {
                permissionMap.put(autoPermissionList.get(i).getId(), autoPermissionList.get(i));
            }
        }
        Utils.init(context);
        return this;
    }

    public void dismissGuide() {
        if (guideHelper != null) {
            guideHelper.dismiss();
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Same as requestPermissionWithFlag with the flag set to true.
     */
    public void requestPermission(Activity activity, int requestCode) {
        if (!RomCompat.useStatusLaunch()) {
            AutoPermissionManager.startPermissionListFromActivity(activity, requestCode, true);
        } else {
            AutoPermissionManager.startPermissionListWithStatus(activity, true, requestCode);
        }
    }

    /**
     * The URI combines a decoded scheme with the package name stored by init, which is the empty
     * string before init.
     */
    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        Uri uri = Uri.fromParts(StringDecoder.decode(""), packageName, null);
        intent.setData(uri);
        return intent;
    }

    public void requestPermissionWithFlag(Activity activity, int requestCode, boolean flag) {
        if (!RomCompat.useStatusLaunch()) {
            AutoPermissionManager.startPermissionListFromActivity(activity, requestCode, flag);
        } else {
            AutoPermissionManager.startPermissionListWithStatus(activity, flag, requestCode);
        }
    }

    public String getRomName() {
        return romName;
    }

    public boolean isAccessibilityRequired() {
        if (permissionInfo != null) {
            return permissionInfo.isAccessibilityRequired();
        }
        return false;
    }

    /**
     * Unlike the other fallbacks this one is true, so the guide counts as enabled when no
     * PermissionInfo is set.
     */
    public boolean isGuideEnabled() {
        if (permissionInfo != null) {
            return permissionInfo.isGuideEnabled();
        }
        return true;
    }

    public String getPermissionLabel() {
        if (permissionInfo != null) {
            return permissionInfo.getLabel();
        }
        return "";
    }

    /**
     * Returns a new empty HashMap, not the static permissionMap, when nothing is available, so
     * writes to it are lost.
     */
    public Map<Integer, AutoPermission> getPermissionMap() {
        if (permissionInfo == null || permissionInfo.getPermissionMap() == null) {
            return new HashMap<>();
        }
        return permissionInfo.getPermissionMap();
    }

    /**
     * Overwrites appContext unconditionally, then initialises AutoPermissionManager before
     * measuring memory.
     */
    public void start(Context context, PermissionInfo permissionInfo) {
        appContext = context;
        this.permissionInfo = permissionInfo;
        AutoPermissionManager.initPermissions(context);

        try {
            // availMem is in bytes; dividing by 1024 twice gives MiB. Example: with 900 MiB free
            // the general branch (over 800) gives 460, while the vendor branch, whose threshold is
            // 1000, gives 600.
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(StringDecoder.decode(""));
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            if (RomCompat.isVendorRom() && StringDecoder.decode("").equals(RomCompat.getRomName())) {
                memoryLevel = memoryInfo.availMem / 1024 / 1024 > 1000 ? 460 : 600;
            } else {
                memoryLevel = memoryInfo.availMem / 1024 / 1024 > 800 ? 460 : 600;
            }
        } catch (Exception e) {
            // A failure leaves memoryLevel unchanged, and the download service and profile upload
            // below still run.
            e.printStackTrace();
        }
        PermissionDownloadService.start(context, null, null);

        // Id and name are read through getInstance(), so they reflect this PermissionInfo only
        // when start was called on the singleton.
        JSONObject sdkJson = new JSONObject();
        try {
            sdkJson.put(StringDecoder.decode(""), getInstance().getPermissionId());
            sdkJson.put(StringDecoder.decode(""), getInstance().getPermissionName());
            sdkJson.put(StringDecoder.decode(""), Build.MODEL);
            sdkJson.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            sdkJson.put(StringDecoder.decode(""), RomCompat.getRomName());
            sdkJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            sdkJson.put(StringDecoder.decode(""), Build.BRAND);

            SensorsDataAPI.sharedInstance().profileSet(sdkJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    /**
     * Returns the intent of the first step whose type matches, or null when there is no page
     * config, no steps or no match.
     */
    public Intent findIntentByType(int type) {
        if (pageConfig == null || pageConfig.getSteps() == null) {
            return null;
        }
        for (GuideStep guideStep : pageConfig.getSteps()) {
            if (guideStep.getType() == type) {
                return guideStep.getAction().toIntent();
            }
        }
        return null;
    }

    public void setPageConfig(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    /**
     * The two manager methods take the flag and requestCode in different argument orders.
     */
    public void requestFragmentPermissionWithFlag(Fragment fragment, int requestCode, boolean flag) {
        if (!RomCompat.useStatusLaunch()) {
            AutoPermissionManager.startPermissionListWithSelected(fragment, requestCode, flag);
        } else {
            AutoPermissionManager.startPermissionListFromFragment(fragment, flag, requestCode);
        }
    }

    /**
     * Starts the permission list for a result with the given status rather than showing a guide
     * view itself.
     */
    public void showGuide(Activity activity, int requestCode, int status) {
        AutoPermissionManager.startPermissionListForResult(activity, status, requestCode);
    }
}
