/*
 * Decides and caches the device's attribution channel, and whether it counts as a nature user, for
 * the ad SDK. A lazily created singleton loads the cached result first and then tracks login,
 * permission and foreground state. It sends an activation, prejudge or refresh request only when
 * those conditions allow. Each response is parsed into a bean, logged through StatisticsManager,
 * optionally handed to a custom attribution controller from the scene params, and stored by
 * saveAttribution. Waiting callers are either PrejudgeCallback entries, flushed by
 * notifyPrejudgeCallbacks, or the single pendingListener, which the refresh path answers.
 */
package com.xm.ark.deviceActivate;

import static com.quavafen.callshow.StringDecoder.decode;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdStatusReporter;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.DeviceOperationManager;
import com.xm.ark.statistics.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoaderFactory;
import unnamed.PrejudgeListener;
import unnamed.ResultHolder;
import unnamed.StringHelper;

public class DeviceActivateManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceActivateManager sInstance;

    /**
     * In-flight guard for refreshAttribution; cleared by onActivateSuccess or by the error
     * handler.
     */
    private boolean activateRequesting;
    /**
     * In-flight guard for requestPrejudge; cleared by onPrejudgeSuccess or by the error handler.
     */
    private boolean prejudgeRequesting;

    /**
     * Retry counters are only ever incremented, so each request kind retries on its first network
     * error only; later errors go straight to the failure result.
     */
    private int prejudgeRetryCount = 0;
    private int netActivateRetryCount = 0;
    private int activateRetryCount = 0;

    private boolean cacheLoaded = false;
    public boolean attributionSuccess;
    /**
     * Null means no override; when set, isNatureUser returns it instead of isNatureChannel.
     */
    public Boolean natureOverride;
    private String activityChannel;
    private boolean isNatureChannel;
    public int attributionType;
    private SharePrefenceUtils prefs;
    private DeviceActivateBean activateBean;

    /**
     * Copy-on-write, so callbacks added while notifyPrejudgeCallbacks is iterating do not break
     * the loop.
     */
    private List<PrejudgeCallback> pendingCallbacks;
    /**
     * Holds one waiter only: a second fetchActivateBean before an answer replaces the first
     * listener, and the first is never called.
     */
    private ResultHolder pendingListener;
    /**
     * Set when a successful attribution arrives while prejudge mode is enabled, so the config
     * reload is done by a later saveAttribution.
     */
    private boolean pendingRefresh = false;
    /**
     * Set on logout; while true, non-prejudge requests answer code -2 at once.
     */
    private boolean prejudgeDisabled;
    /**
     * Together with activatedTimeMillis, lets refreshAttribution skip repeat activation within the
     * same day.
     */
    private boolean activated;
    private long activatedTimeMillis;
    /**
     * In-flight guard for requestDeviceActivate; cleared by onLoginActivateSuccess or by the error
     * handler.
     */
    private boolean activateInFlight;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean delayScheduled;
    /**
     * Zero means not yet computed; otherwise a per-device minute from 0 to 9 used by
     * scheduleMidnightRefresh.
     */
    private int randomDelayMinute;

    private boolean userLoggedIn = false;
    private boolean permissionGranted = false;
    private boolean inForeground = false;
    /**
     * Marks a request deferred until login or foreground; cleared by every notifyPrejudgeCallbacks
     * call.
     */
    private boolean pendingInnerAttribution;

    /**
     * prefs must exist before loadCachedAttribution, because that reads the cached values from it.
     */
    private DeviceActivateManager() {
        if (ContextCompat.checkSelfPermission(AdSdkCore.getApplication(),
                decode("")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        prefs = new SharePrefenceUtils(AdSdkCore.getApplication(), decode(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadCachedAttribution();
    }

    /**
     * Double-checked locking: the unsynchronized read covers the common case, and the second check
     * stops two threads from both building an instance.
     */
    public static DeviceActivateManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceActivateManager.class) {
                if (sInstance == null) {
                    sInstance = new DeviceActivateManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * On login, clears the logout block, resumes a deferred activation if the app is already in
     * the foreground, then tries a refresh.
     */
    public void onLoginStateChanged(boolean loggedIn) {
        if (loggedIn) {
            userLoggedIn = true;
            prejudgeDisabled = false;
            if (pendingInnerAttribution && inForeground) {
                requestDeviceActivate();
            }
            refreshAttribution();
        } else {
            // On logout, every queued PrejudgeCallback and the pendingListener get code -2, so no
            // caller waits for a request that can no longer start.
            prejudgeDisabled = true;
            PrejudgeNatureBean noLoginBean = new PrejudgeNatureBean();
            noLoginBean.code = -2;
            notifyPrejudgeCallbacks(noLoginBean);
            DeviceActivateBean activateNoLogin = new DeviceActivateBean();
            activateNoLogin.code = -2;
            if (pendingListener != null) {
                pendingListener.result.onResult(activateNoLogin);
                pendingListener = null;
            }
        }
    }

    /**
     * All state changes run on the UI thread. Codes 1 and 2 are treated as permission granted, and
     * codes 3 and 4 as entering the foreground. Each flag is only ever set to true, so each branch
     * acts at most once per instance.
     */
    public void onAppStateChanged(int appState) {
        ThreadUtils.runInUIThread(() -> {
            if (appState == 1 || appState == 2) {
                if (!permissionGranted) {
                    permissionGranted = true;
                    refreshAttribution();
                }
            } else if (appState == 3 || appState == 4) {
                if (!inForeground) {
                    inForeground = true;
                    // Resumes attribution deferred by requestAttribution. Prejudge mode needs no
                    // login, but the activation path does.
                    if (pendingInnerAttribution) {
                        if (PrejudgeModeManager.getInstance().isEnabled()) {
                            requestPrejudge();
                        } else if (userLoggedIn) {
                            requestDeviceActivate();
                        }
                    }
                    refreshAttribution();
                }
            }
        });
    }

    /**
     * The checks run in a fixed order. If inner attribution is turned off, the call returns
     * without ever calling back. A known channel is answered from the cached fields unless
     * forceRequest is set. With no network the answer is code -1. After that the callback is
     * queued and either a request starts or it is deferred.
     */
    public void requestAttribution(PrejudgeCallback callback, boolean forceRequest) {
        if (AdSdkCore.getSceneParams() != null && !AdSdkCore.getSceneParams().isEnableInnerAttribution()) {
            return;
        }

        if (!forceRequest && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean cached = new PrejudgeNatureBean();
            cached.code = 200;
            cached.activityChannel = activityChannel;
            cached.isNatureChannel = isNatureChannel;
            cached.attributionType = attributionType;
            cached.isAttributionSuccess = attributionSuccess;
            callback.onPrejudge(cached);
            return;
        }

        if (!Machine.isNetworkOK(AdSdkCore.getApplication().getApplicationContext())) {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = -1;
            callback.onPrejudge(bean);
            return;
        }

        // In prejudge mode the logout block is not checked, and the request also starts in the
        // background when AdLoaderFactory.isLoaderEnabled() is true.
        if (PrejudgeModeManager.getInstance().isEnabled()) {
            addPendingCallback(callback);
            if (inForeground || AdLoaderFactory.isLoaderEnabled()) {
                requestPrejudge();
            } else {
                pendingInnerAttribution = true;
            }
        } else {
            // The block is checked before queueing, so a rejected callback never ends up in
            // pendingCallbacks.
            if (prejudgeDisabled) {
                PrejudgeNatureBean noLoginBean = new PrejudgeNatureBean();
                noLoginBean.code = -2;
                callback.onPrejudge(noLoginBean);
                return;
            }
            addPendingCallback(callback);
            if (userLoggedIn && inForeground) {
                requestDeviceActivate();
            } else {
                pendingInnerAttribution = true;
                if (!userLoggedIn) {
                    // The login listeners are empty, so the deferred request resumes only when
                    // onLoginStateChanged(true) or onAppStateChanged is called.
                    ModuleService.getService(IUserService.class).loginByAdHead(
                        new Response.Listener<WxUserLoginResult>() {
                            @Override
                            public void onResponse(WxUserLoginResult response) {

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }
                    );
                }
            }
        }
    }

    /**
     * Login-driven activation. Its result goes to pendingCallbacks through onLoginActivateSuccess,
     * not to pendingListener.
     */
    private void requestDeviceActivate() {
        if (activateInFlight) {
            return;
        }
        activateInFlight = true;

        DeviceActivateNetController controller = new DeviceActivateNetController(
                AdSdkCore.getApplication().getApplicationContext());
        controller.activateDevice(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilder("").append(decode("")).append(response).toString();
                DeviceActivateBean bean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                bean.code = 200;
                reportAttribution(decode(""), bean.activityChannel, bean.isNatureChannel,
                        bean.attributionType, bean.isAttributionSuccess);
                // When a package from the response's list is found installed, the bean is forced
                // to nature, and a second activation is sent with null listeners so its reply is
                // ignored.
                if (InstalledPackageChecker.getInstance().hasInstalled(bean.packageNameList)
                        && !TextUtils.isEmpty(InstalledPackageChecker.getInstance().getInstalledPackage())) {
                    bean.isNatureChannel = true;
                    new DeviceActivateNetController(AdSdkCore.getApplication().getApplicationContext())
                            .activateDevice(null, null);
                }
                // A custom attribution controller receives the bean and decides what happens next;
                // otherwise the default success handling runs at once.
                if (AdSdkCore.getSceneParams().getCustomAttributionController() != null) {
                    AdSdkCore.getSceneParams().getCustomAttributionController()
                            .onPrejudge(bean, new LoginActivateCallback(DeviceActivateManager.this, bean));
                } else {
                    onLoginActivateSuccess(DeviceActivateManager.this, bean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                decode("");
                decode("");
                error.getMessage();
                reportActivateError(DeviceActivateManager.this, decode(""), error.getMessage());

                // The in-flight flag is cleared before the recursive call, or the guard at the top
                // would drop the retry. A second failure sends code 500 to all queued callbacks.
                if (netActivateRetryCount == 0) {
                    netActivateRetryCount++;
                    decode("");
                    decode("");
                    activateInFlight = false;
                    requestDeviceActivate();
                } else {
                    PrejudgeNatureBean failBean = new PrejudgeNatureBean();
                    failBean.code = 500;
                    notifyPrejudgeCallbacks(failBean);
                    activateInFlight = false;
                }
            }
        });
    }

    /**
     * Same flow as requestDeviceActivate, except the forced-nature override is also skipped when
     * AdLoaderFactory.isPackageCheckDisabled() is true.
     */
    private void requestPrejudge() {
        if (prejudgeRequesting) {
            return;
        }
        prejudgeRequesting = true;

        DevicePrejudgeNetController controller = new DevicePrejudgeNetController(
                AdSdkCore.getApplication().getApplicationContext());
        controller.requestPrejudge(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilder("").append(decode("")).append(response).toString();
                PrejudgeNatureBean bean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                bean.code = 200;
                reportAttribution(decode(""), bean.activityChannel, bean.isNatureChannel,
                        bean.attributionType, bean.isAttributionSuccess);
                if (InstalledPackageChecker.getInstance().hasInstalled(bean.packageNameList)
                        && !AdLoaderFactory.isPackageCheckDisabled()
                        && !TextUtils.isEmpty(InstalledPackageChecker.getInstance().getInstalledPackage())) {
                    bean.isNatureChannel = true;
                    new DevicePrejudgeNetController(AdSdkCore.getApplication().getApplicationContext())
                            .requestPrejudge(null, null);
                }
                if (AdSdkCore.getSceneParams().getCustomAttributionController() != null) {
                    // The custom controller receives an anonymous callback with no overrides, so
                    // onPrejudgeSuccess does not run on this path.
                    AdSdkCore.getSceneParams().getCustomAttributionController()
                            .onPrejudge(bean, new PrejudgeListener.Callback() {});
                } else {
                    onPrejudgeSuccess(DeviceActivateManager.this, bean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                decode("");
                decode("");
                error.getMessage();
                reportActivateError(DeviceActivateManager.this, decode(""), error.getMessage());

                // The flag is cleared before retrying, as in requestDeviceActivate. A second
                // failure sends code 500 to queued callbacks.
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    decode("");
                    decode("");
                    prejudgeRequesting = false;
                    requestPrejudge();

                } else {
                    PrejudgeNatureBean failBean = new PrejudgeNatureBean();
                    failBean.code = 500;
                    notifyPrejudgeCallbacks(failBean);
                    prejudgeRequesting = false;
                }
            }
        });
    }

    /**
     * The answer order is: a cached bean if already activated, then -1 without network, then -2
     * after logout. Otherwise the listener is stored, the given app state is replayed, and a
     * refresh is queued to answer it.
     */
    public void fetchActivateBean(int appState, ResultHolder listener) {
        if (activated) {
            listener.result.onResult(activateBean);
        } else if (!Machine.isNetworkOK(AdSdkCore.getApplication().getApplicationContext())) {
            DeviceActivateBean noNetBean = new DeviceActivateBean();
            noNetBean.code = -1;
            listener.result.onResult(noNetBean);
        } else if (prejudgeDisabled) {
            DeviceActivateBean noLoginBean = new DeviceActivateBean();
            noLoginBean.code = -2;
            listener.result.onResult(noLoginBean);
        } else {
            pendingListener = listener;
            onAppStateChanged(appState);
            ThreadUtils.runInUIThread(this::refreshAttribution);
        }
    }

    /**
     * Skips when inner attribution is disabled, when a refresh is in flight, or when activation
     * already happened on the same day. It also needs login, permission and foreground together.
     * Example: activated at 23:50 and called again on a day isSameDay reports as different:
     * activated is reset and a new request goes out.
     */
    public void refreshAttribution() {
        decode("");
        decode("");
        if (AdSdkCore.getSceneParams() != null && !AdSdkCore.getSceneParams().isEnableInnerAttribution()) {
            return;
        }

        if (activateRequesting) {
            return;
        }

        if (activated) {
            if (isSameDay(System.currentTimeMillis(), activatedTimeMillis)) {
                return;
            } else {
                activated = false;
            }
        }

        if (!userLoggedIn || !permissionGranted || !inForeground) {
            return;
        }
        activateRequesting = true;

        DeviceActivateNetController controller = new DeviceActivateNetController(
                AdSdkCore.getApplication().getApplicationContext());

        controller.activateDevice(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilder("").append(decode("")).append(response).toString();
                // Only this path stores the parsed bean in activateBean, which fetchActivateBean
                // later returns and reportCustomizeCode filters by.
                activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                activateBean.code = 200;
                reportAttribution(decode(""), activateBean.activityChannel, activateBean.isNatureChannel,
                        activateBean.attributionType, activateBean.isAttributionSuccess);
                if (InstalledPackageChecker.getInstance().hasInstalled(activateBean.packageNameList)
                        && !TextUtils.isEmpty(InstalledPackageChecker.getInstance().getInstalledPackage())) {
                    activateBean.isNatureChannel = true;
                    new DeviceActivateNetController(AdSdkCore.getApplication().getApplicationContext())
                            .activateDevice(null, null);
                }
                if (AdSdkCore.getSceneParams().getCustomAttributionController() != null) {
                    AdSdkCore.getSceneParams().getCustomAttributionController()
                            .onPrejudge(activateBean, new RefreshActivateCallback(DeviceActivateManager.this));
                } else {
                    onActivateSuccess(DeviceActivateManager.this, activateBean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                decode("");
                decode("");
                error.getMessage();
                reportActivateError(DeviceActivateManager.this, decode(""), error.getMessage());
                // The flag is cleared before the retry, or the in-flight guard would return early.
                // After the single retry, only pendingListener hears about the failure;
                // pendingCallbacks are not notified here.
                activateRequesting = false;

                if (activateRetryCount == 0) {
                    activateRetryCount++;
                    decode("");
                    decode("");
                    refreshAttribution();
                } else if (pendingListener != null) {
                    DeviceActivateBean failBean = new DeviceActivateBean();
                    failBean.code = 500;
                    pendingListener.result.onResult(failBean);
                    pendingListener = null;
                }
            }
        });
    }

    /**
     * Does nothing if already activated today. Outside 00:00 to 00:10 it refreshes at once.
     */
    public void scheduleMidnightRefresh() {
        if (activated && isSameDay(System.currentTimeMillis(), activatedTimeMillis)) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // Spread requests made shortly after midnight over the first minutes, per device.
        if (hour == 0 && minute <= 10) {
            // Stops a second delayed refresh from being posted while one is already waiting on
            // mainHandler.
            if (delayScheduled) {
                decode("");
                decode("");
                return;
            }

            if (randomDelayMinute == 0) {
                // Math.abs of a remainder in -9..9 gives a minute from 0 to 9. A result of 0 is
                // simply recomputed on the next call.
                randomDelayMinute = Math.abs(Machine.getAndroidId(AdSdkCore.getApplication()).hashCode() % 10);
            }
            now.get(Calendar.SECOND);

            // Example: randomDelayMinute 7 at 00:03 gives (7 - 3) * 60000 = 240000 ms. At 00:08
            // the difference is negative, so the value is clamped to 0 and the refresh runs at
            // once.
            long delayMillis = (randomDelayMinute - minute) * 60L * 1000L;
            if (delayMillis < 0) {
                delayMillis = 0;
            }

            decode("");
            decode("");
            decode("");
            decode("");
            decode("");

            mainHandler.postDelayed(() -> {
                // The flag is cleared before the refresh, so a later call in the same window can
                // schedule again.
                delayScheduled = false;
                refreshAttribution();
            }, delayMillis);
            delayScheduled = true;
            return;
        }
        refreshAttribution();
    }

    /**
     * Reads the flag that markFirstRun writes after a successful activation.
     */
    public boolean isFirstLaunchDone() {
        return prefs.getBoolean(decode(""), false);
    }

    public boolean isNatureUser() {
        if (natureOverride != null) {
            return natureOverride;
        }
        return isNatureChannel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * Reads prefs only on the first call. The nature flag defaults to true when absent, and
     * natureOverride is set only if its key exists. The channel is pushed to the scene params on
     * every call.
     */
    public void loadCachedAttribution() {
        if (!cacheLoaded) {
            String channel = prefs.getString(decode(""));
            boolean nature = prefs.getBoolean(decode(""), true);
            activityChannel = channel;
            isNatureChannel = nature;
            attributionType = prefs.getInt(decode(""));
            attributionSuccess = prefs.getBoolean(decode(""));
            if (prefs.contains(decode(""))) {
                natureOverride = prefs.getBoolean(decode(""));
            }
            cacheLoaded = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && AdSdkCore.getSceneParams() != null) {
            AdSdkCore.getSceneParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * Reporting is skipped only when activateBean carries a non-empty customizeCodeList that lacks
     * the code. Example: with list ["3","5"], code 4 is dropped and code 5 is sent. A null or
     * empty list lets every code through.
     */
    public void reportCustomizeCode(int prejudgeCode, String customizeCode) {
        Application application = AdSdkCore.getApplication();
        if (application == null) {
            return;
        }
        if (activateBean != null && activateBean.customizeCodeList != null
                && !activateBean.customizeCodeList.isEmpty()
                && !activateBean.customizeCodeList.contains(String.valueOf(prejudgeCode))) {
            decode("");
            decode("");
            decode("");
            return;
        }
        new DevicePrejudgeNetController(application).reportPrejudge(prejudgeCode, customizeCode);
    }

    /**
     * Marks the singleton activated with the current time, so refreshAttribution skips requests
     * until the day changes. It saves with prefs enabled, answers pendingListener and clears the
     * refresh guard. Because saveAttribution resets natureOverride to null, isNatureUser then
     * equals bean.isNatureChannel, and only a non-nature result initialises the ad sources.
     */
    static void onActivateSuccess(DeviceActivateManager manager, DeviceActivateBean bean, Boolean customNature) {
        DeviceActivateManager instance = getInstance();
        instance.activated = true;
        instance.activatedTimeMillis = System.currentTimeMillis();
        DeviceOperationManager.getInstance().handleActivateBean(bean);
        manager.saveAttribution(bean.activityChannel, bean.isNatureChannel,
                bean.attributionType, bean.isAttributionSuccess, true, null);
        manager.markFirstRun();
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        if (manager.pendingListener != null) {
            manager.pendingListener.result.onResult(bean);
            manager.pendingListener = null;
        }
        manager.activateRequesting = false;
        if (!bean.isNatureChannel) {
            AdSdkCore.reportDeprecated();
        }
        AdStatusReporter.getInstance().reportStatus(bean.status);
        if (!manager.isNatureUser()) {
            AdSdkCore.isMainProcess(AdSdkCore.getApplication());
        }
        if (!manager.isNatureUser()) {
            if (AdSdkCore.getSceneParams() != null) {
                AdSourceManager.getOrCreate(AdSdkCore.getSceneParams()).initSources();
            }
        }
    }

    /**
     * Unlike onActivateSuccess, it writes prefs only for non-nature results and does not set
     * activated. The bean is also passed to notifyPrejudgeCallbacks, which works because
     * DeviceActivateBean must be assignable to PrejudgeNatureBean.
     */
    static void onLoginActivateSuccess(DeviceActivateManager manager, DeviceActivateBean bean, Boolean customNature) {
        DeviceOperationManager.getInstance().handleActivateBean(bean);
        manager.markFirstRun();
        manager.saveAttribution(bean.activityChannel, bean.isNatureChannel,
                bean.attributionType, bean.isAttributionSuccess, !bean.isNatureChannel, null);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        manager.notifyPrejudgeCallbacks(bean);
        manager.activateInFlight = false;
    }

    /**
     * Formats both timestamps with the same pattern and treats equal strings as the same day. A
     * new formatter is built on each call.
     */
    private boolean isSameDay(long timeMillis1, long timeMillis2) {
        SimpleDateFormat format = new SimpleDateFormat(decode(""));
        return format.format(timeMillis1).equals(format.format(timeMillis2));
    }

    /**
     * A null status is replaced with a fixed fallback. A JSONException is only printed, and the
     * event is logged with whatever fields were added.
     */
    static void reportActivateError(DeviceActivateManager manager, String errorMsg, String errorStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(""), errorMsg);
            json.put(decode(""), errorStatus == null
                    ? decode("") : errorStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        decode("");
        decode("");
        json.toString();
        StatisticsManager.getInstance(AdSdkCore.getApplication()).
                logEvent(decode(""), json);
    }

    private void reportAttribution(String phase, String channel, boolean isNature, int attributionType, boolean success) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(""), phase);
            json.put(decode(""), decode(""));
            json.put(decode(""), channel);
            json.put(decode(""), isNature);
            json.put(decode(""), attributionType);
            json.put(decode(""), success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        decode("");
        decode("");
        json.toString();
        StatisticsManager.getInstance(AdSdkCore.getApplication()).
                logEvent(decode(""), json);
    }

    /**
     * Fields are always overwritten, and natureOverride is set even when forceNature is null. The
     * config reload runs when success turns true or a reload is pending. Example:
     * attributionSuccess false and success true with prejudge mode off reloads now and clears
     * pendingRefresh; with prejudge mode on, pendingRefresh is set instead.
     */
    private void saveAttribution(String channel, boolean isNature, int attributionType,
                                 boolean success, boolean updatePrefs,
                                 Boolean forceNature) {
        activityChannel = channel;
        isNatureChannel = isNature;
        this.attributionType = attributionType;
        if (success && (!attributionSuccess || pendingRefresh)) {
            boolean prejudgeEnabled = PrejudgeModeManager.getInstance().isEnabled();

            if (!prejudgeEnabled) {
                AdConfigManager.getInstance().reload();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }
        attributionSuccess = success;
        natureOverride = forceNature;

        if (!TextUtils.isEmpty(channel) && AdSdkCore.getSceneParams() != null) {
            AdSdkCore.getSceneParams().setActivityChannel(channel);
        }

        if (updatePrefs) {
            // An empty channel is not written, so the previously stored channel stays in prefs
            // while the in-memory field becomes empty.
            if (!TextUtils.isEmpty(channel)) {
                prefs.putString(decode(""), channel);
            }
            prefs.putBoolean(decode(""), isNature);
            prefs.putInt(decode(""), attributionType);
            prefs.putBoolean(decode(""), success);
            if (forceNature != null) {
                prefs.putBoolean(decode(""), forceNature);
            }
        }
    }

    /**
     * Null callbacks are ignored; the same callback added twice is notified twice.
     */
    private void addPendingCallback(PrejudgeCallback callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * When a successful non-nature result arrives while prejudge mode is active, the mode is
     * switched off. Every queued callback is then called and the list emptied, on failure codes as
     * well.
     */
    private void notifyPrejudgeCallbacks(PrejudgeNatureBean bean) {
        pendingInnerAttribution = false;
        if (PrejudgeModeManager.getInstance().isActive() && bean.code == 200 && !bean.isNature()) {
            PrejudgeModeManager.getInstance().setActive(false, true);
        }
        if (pendingCallbacks != null) {
            for (PrejudgeCallback callback : pendingCallbacks) {
                callback.onPrejudge(bean);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Prefs are written only for non-nature results, then callbacks are flushed. The guard is
     * cleared last, so a callback that starts a new prejudge is ignored by the in-flight check.
     */
    static void onPrejudgeSuccess(DeviceActivateManager manager, PrejudgeNatureBean bean, Boolean customNature) {
        manager.saveAttribution(bean.activityChannel, bean.isNatureChannel,
                bean.attributionType, bean.isAttributionSuccess, !bean.isNatureChannel, null);
        manager.notifyPrejudgeCallbacks(bean);
        manager.prejudgeRequesting = false;
    }

    private void markFirstRun() {
        prefs.putBoolean(decode(""), true);
    }
}
