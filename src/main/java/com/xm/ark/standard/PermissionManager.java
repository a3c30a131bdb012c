/*
 * Decides whether to ask the user for a runtime permission, and runs the request so that an
 * explanatory statement screen appears while the system prompt is shown. A lazily created
 * singleton loads two timestamps from shared preferences, and recordRequestTime updates them. A
 * stored time less than one day old suppresses a new request. Before each request, scheduleLaunch
 * makes the PermissionScheduler open the statement screen after a short delay. Each permission
 * callback calls cancelPending, which drops that launch if it has not fired and closes the screen
 * if it is open.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.List;

public class PermissionManager {

    private static PermissionManager instance;

    private static final String PREFS_NAME =StringDecoder.decode("");

    // 当前时间间隔 1天
    private static final long CUR_TIME_INTERVAL = 24 * 60 * 60 * 1000;
    /**
     * Milliseconds. In requestPermissionWithCallbacks, a denial that arrives sooner than this
     * after the request began, with both denial lists non-empty, also triggers the toast and the
     * extra activity launch.
     */
    private static final int RETRY_TIME_INTERVAL = 500;
    /**
     * Zero is treated as never recorded. Both times are loaded once in the constructor and later
     * changed only by recordRequestTime.
     */
    private long lastRequestTime;
    private long lastDeniedTime;

    private PermissionScheduler scheduler;

    private PermissionManager() {
        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkCore.getApplication(), PREFS_NAME);
        lastRequestTime = sp.getLong(StringDecoder.decode(""));
        lastDeniedTime = sp.getLong(StringDecoder.decode(""));
        scheduler = new PermissionScheduler();
    }

    /**
     * Creates the single instance on first use under a class lock. The constructor reads
     * preferences, so AdSdkCore's application must already be available.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized ( PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * The checks run in a fixed order and the first match returns: channel, API below 23, API 29
     * and above, existing grant, then the one-day cooldown. For example, on API 28 with the
     * permission missing and the last request 10 hours ago, 36,000,000 ms is below 86,400,000 ms,
     * so state 2 is reported and the user is not asked.
     */
    public void requestPermission(Context context) {
        String channel = AdSdkCore.getChannelName();
        if (StringDecoder.decode("").equals(channel)) {
            DeviceActivateManager.getInstance().onAppStateChanged(1);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Below Android 6.0, permissions are granted at install time, so no runtime request is
        // possible and the same state as an existing grant is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            DeviceActivateManager.getInstance().onAppStateChanged(1);

            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            DeviceActivateManager.getInstance().onAppStateChanged(2);

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        int result = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
        if (result == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            DeviceActivateManager.getInstance().onAppStateChanged(1);

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        long cur = System.currentTimeMillis();
        if (lastRequestTime != 0 && cur - lastRequestTime < CUR_TIME_INTERVAL) {
            StringDecoder.decode("");
            DeviceActivateManager.getInstance().onAppStateChanged(2);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        StringDecoder.decode("");
        String text = "";

        // The time is saved before requesting, so the next call within a day is suppressed even if
        // this prompt never completes.
        recordRequestTime(StringDecoder.decode(""));

        // Scheduled before the request so that the statement screen opens 500 ms later over the
        // system prompt. If a callback arrives sooner, cancelPending removes the message and the
        // screen never opens.
        scheduleLaunch(text);

        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // Continues the request straight away instead of first showing a rationale
                        // UI.
                        shouldRequest.again(true);

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // Both callbacks cancel the delayed statement launch and close any open
                        // statement screen before they report the result.
                        cancelPending();
                        DeviceActivateManager.getInstance().onAppStateChanged(1);

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        cancelPending();
                        DeviceActivateManager.getInstance().onAppStateChanged(2);

                        for (int i = 0; i < 10; i++) {
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void cancelPending() {
        scheduler.cancelPending();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Callers must pass non-null Runnables. onGranted or onDenied runs either synchronously, when
     * an early check returns, or later from the permission callback.
     */
    public void requestPermissionWithCallbacks(final Activity activity, String reason, final Runnable onGranted, final Runnable onDenied) {
        int result;
        result = ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(""));
        // An existing grant calls onGranted on the caller's thread and skips the cooldown, the
        // time record and the statement screen.
        if (result == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        long cur = System.currentTimeMillis();
        // Within a day of the stored denial time no prompt is shown. onDenied runs first, followed
        // by a toast and a NEW_TASK activity whose intent carries a URI built from this app's
        // package name.
        if (lastDeniedTime != 0 && cur - lastDeniedTime < CUR_TIME_INTERVAL) {
            StringDecoder.decode("");
            onDenied.run();
            String text = StringDecoder.decode("");
            ToastUtils.showLong(text);

            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }


        recordRequestTime(StringDecoder.decode(""));

        // A null or empty reason is replaced by a decoded default, so the statement screen gets
        // text to show.
        if (TextUtils.isEmpty(reason))
            reason = StringDecoder.decode("");

        scheduleLaunch(reason);

        // Taken after scheduleLaunch and just before the request, so onDenied can measure how
        // quickly the denial came back.
        final long requestStart = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        cancelPending();
                        onGranted.run();

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        cancelPending();
                        // Example: a denial 200 ms after requestStart, with one permission in each
                        // list, passes all three tests and starts the extra activity. The same
                        // denial after 800 ms, or with an empty forever list, skips it.
                        boolean isDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        boolean isDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        long interval = System.currentTimeMillis() - requestStart;
                        // 请求后很快就被拒绝时，引导到应用设置页
                        if (isDenied && isDeniedForever && interval < RETRY_TIME_INTERVAL) {
                            String text = StringDecoder.decode("");
                            ToastUtils.showLong(text);

                            Intent intent = new Intent(StringDecoder.decode(""));
                            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }

                        // Runs on every denial, after the extra activity whenever that branch
                        // applies.
                        onDenied.run();

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                }).theme(ScreenUtils::setFullScreen).request();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void scheduleLaunch(String text) {
        scheduler.scheduleStart(text);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Creates a new preferences wrapper on each call and persists the time under any key. The
     * in-memory field changes only when the key equals one of the two decoded keys.
     */
    public void recordRequestTime(String key) {
        long time = System.currentTimeMillis();
        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkCore.getApplication(), PREFS_NAME);
        sp.putLong(key, time);
        if (StringDecoder.decode("").equals(key))
            lastRequestTime = time;
        else if (StringDecoder.decode("").equals(key))
            lastDeniedTime = time;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
