/*
 * Drives ad start-up in three stages that share the static application, adManager and initialized
 * fields: init runs first from the application, activate requests attribution, and
 * handleActivation consumes the attribution result. Flags and the cached channel in SettingsStore2
 * carry that outcome across launches, so a later start with a cached channel skips attribution and
 * goes straight to a consent check. initAdSdk is the one-shot full setup that both the first
 * attribution and later consent checks can reach. init must run before the others, because
 * activate and handleActivation dereference adManager without a null check.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.deviceActivate.PrivacyConsentManager;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.PrejudgeCallback;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.CommandChecker;
import com.obraren.tool.utils.ThreadUtils2;

public class AdLaunchManager {
    private static Application application;
    private static AppInitializer adManager;
    /**
     * Set true only at the end of initAdSdk and reset to false by init in the main process; while
     * true, initAdSdk and activate return at once.
     */
    private static boolean initialized;

    /**
     * Callback for the attribution request made in activate. A null response or blank channel is
     * handled like a natural user: the stored flag is set and ReportRunnable is posted to a worker
     * after 5 seconds. Otherwise the stored flag becomes isNatureChannel. Full ad setup follows
     * only for a 200 response from a non-natural user that the bucket manager allows and the
     * consent manager does not intercept.
     */
    static void handleActivation(PrejudgeNatureBean preResponse) {
        if (preResponse == null || TextUtils.isEmpty(preResponse.activityChannel)) {
            SettingsStore2.saveStoredFlag(true);
            StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
            ThreadUtils2.postDelayedOnWorker(ReportRunnable.INSTANCE, 5000L);
            return;
        }
        String tag = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringHelper.append(sb, preResponse.activityChannel, "");
        StatsTracker.trackDuration(tag, sb.append(preResponse.isNatureChannel).toString());
        // Saved before the checks below, so the getStoredFlag call further down reads this
        // response's value.
        SettingsStore2.saveStoredFlag(preResponse.isNatureChannel);
        // A null or disabled bucket manager skips all setup and drops to the channel log at the
        // end of the method.
        if (BucketManager.getInstance() != null && !BucketManager.getInstance().isDisabled()) {
            int initState = AdSdkCore.initState;
            boolean intercepted = PrivacyConsentManager.getInstance().isIntercepted(preResponse);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (!intercepted) {
                // Any code other than 200 takes the retry path below: it logs and posts
                // ReportRunnable again after 5 seconds.
                if (preResponse.code == 200) {
                    // Natural-channel users stop here, with no device init or ad SDK setup.
                    if (SettingsStore2.getStoredFlag()) {
                        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    AdSdkCore.initDeviceWithDefaults(application, false);
                    StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Caching the channel and writing the flag lets the next launch take the
                    // cached branch in init and activate instead of requesting attribution again.
                    SettingsStore2.setCachedValue(preResponse.activityChannel);
                    SensorsTracker.registerSuperProperty(preResponse.activityChannel);
                    SettingsStore2.writeFlag(true);
                    // Runs before login, so the launch tasks are already set up; if initialized is
                    // already true this call does nothing.
                    initAdSdk();
                    // Both login callbacks ignore the result, and the steps below do not wait for
                    // login to finish.
                    adManager.login(application, true, preResponse.activityChannel, preResponse.isNatureChannel, new IResponse<Object>() {
                        @Override // com.obraren.tool.network.response.IResponse
                        public void onFailure(String code, String msg) {
                        }

                        @Override // com.obraren.tool.network.response.IResponse
                        public void onSuccess(Object data) {
                            SettingsStore2.getStoredFlag();
                        }
                    });
                    // The stored flag had to be false to reach this point, so unless it changed in
                    // the meantime this path ends with onInitFinished.
                    if (!SettingsStore2.getStoredFlag()) {
                        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                        adManager.onInitFinished(application);
                        return;
                    }
                    return;
                }
                StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                ThreadUtils2.postDelayedOnWorker(ReportRunnable.INSTANCE, 5000L);
                return;
            }
        }
        // Reached when the bucket manager is null or disabled, or when the consent manager
        // intercepts the response; only the channel and the nature flag are logged.
        String tag2 = StringDecoder.decode("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(""));
        StringHelper.append(sb2, preResponse.activityChannel, "");
        StatsTracker.trackDuration(tag2, sb2.append(preResponse.isNatureChannel).toString());
    }

    public static AppInitializer getAdManager() {
        return adManager;
    }

    /**
     * Full one-shot setup: initializes the SDK in non-first mode, prefetches, identifies the user
     * to the sensors tracker, then sets up and reports the launch and runs the launch task. It
     * returns at once if init has not supplied both statics or if setup already ran. initialized
     * is set only after every step, so an exception part-way lets a later call start again from
     * the beginning.
     */
    static void initAdSdk() {
        if (adManager == null || application == null || initialized) {
            return;
        }
        adManager.initAdSdk(application, false);
        adManager.prefetch();
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsTracker.identify2(application);
        adManager.setupLaunch(application);
        adManager.scheduleLaunchReport(application, false);
        adManager.runLaunchTask(application);
        initialized = true;
    }

    /**
     * Stores the statics that the rest of the class reads. Only the main process, whose process
     * name equals the package name, runs device init, the consent-gated sensors setup, the
     * first-stage SDK init and, when the launch flag is set, activation. Other processes only run
     * the launch task, and only when a channel is cached. Both paths post TaskRunnable after 10
     * seconds.
     */
    public static void init(Application application2, AppInitializer adManager2) {
        application = application2;
        adManager = adManager2;
        if (!CommandChecker.isDetected()) {
            CommandChecker.detect(DebugConfig.getDebugMode());
        }
        StatsTracker.markStart();
        // The consent refresh is posted to a background thread and does not block the rest of
        // init.
        ThreadUtils2.runInBackground(PrivacyConsentManager.getInstance()::refresh);
        DebugConfig.getDebugMode();
        if (AppUtils.getCurProcessName(application).equals(application.getPackageName())) {
            // An empty cached channel means no successful attribution has been stored yet, so the
            // device is initialized with the first-launch defaults.
            if (TextUtils.isEmpty(SettingsStore2.getCachedValue())) {
                AdSdkCore.initDeviceWithDefaults(application, true);
            }
            PrivacyConsentManager.getInstance().check(hasConsent -> {
                boolean enabled;
                // Sensors are disabled when readFlag is false, or when the stored flag and the
                // callback's argument are both true; for example, readFlag true, stored flag false
                // and argument true give enabled = true.
                if (SettingsStore2.getStoredFlag() && hasConsent || !SettingsStore2.readFlag()) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                SensorsTracker.initSensors(application, enabled, DebugConfig.getDebugMode());
                StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode("") + enabled);
            });
            // First-stage SDK init does not set initialized, and the reset just after it keeps the
            // later full initAdSdk able to run.
            adManager.initAdSdk(application, true);
            ThreadUtils2.postDelayedOnWorker(CheckTask.INSTANCE, 13000L);
            initialized = false;
            if (SettingsStore2.readLaunchFlag()) {
                activate();
            }
        } else if (!TextUtils.isEmpty(SettingsStore2.getCachedValue()) && SettingsStore2.readFlag()) {
            PrivacyConsentManager.getInstance().check(new StatusCallback() {
                @Override // unnamed.StatusCallback
                public void onResult(boolean hasConsent) {
                    // The launch task runs when the argument is false or the stored flag is false;
                    // only a true argument together with a true stored flag skips it.
                    if (!hasConsent || !SettingsStore2.getStoredFlag()) {
                        AppInitializer handler = AdLaunchManager.adManager;
                        Application app = AdLaunchManager.application;
                        handler.runLaunchTask(app);
                    }
                }
            });
        }
        ThreadUtils2.postDelayedOnWorker(TaskRunnable.INSTANCE, 10000L);
    }

    /**
     * Returns at once once full setup has run. With a cached channel and flag from an earlier
     * attribution, it makes no request and lets the consent check decide: a true result ends
     * there, and a false one runs initAdSdk and, when the stored flag is false, onInitFinished on
     * a worker. Without them it schedules the launch report and requests attribution, whose result
     * reaches handleActivation.
     */
    public static void activate() {
        if (initialized) {
            return;
        }
        if (!TextUtils.isEmpty(SettingsStore2.getCachedValue()) && SettingsStore2.readFlag()) {
            StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
            PrivacyConsentManager.getInstance().check(new StatusCallback() {
                @Override // unnamed.StatusCallback
                public void onResult(boolean hasConsent) {
                    if (hasConsent) {
                        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                    AdLaunchManager.initAdSdk();
                    SettingsStore2.getStoredFlag();
                    if (!SettingsStore2.getStoredFlag()) {
                        ThreadUtils2.runOnWorker(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                                AdLaunchManager.adManager.onInitFinished(AdLaunchManager.application);
                            }
                        });
                    }
                }
            });
            return;
        }
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        if (DebugConfig.getDebugMode()) {
            // Only in debug mode is the SDK given this device id, and it is set before the
            // attribution request goes out.
            AdSdkCore.setDeviceId(DeviceIdProvider.getDeviceId(application));
        }
        adManager.scheduleLaunchReport(application, true);
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        PrejudgeCallback callback = AdLaunchManager::handleActivation;
        int initState = AdSdkCore.initState;
        // The result comes back through the callback into handleActivation.
        DeviceActivateManager.getInstance().requestAttribution(callback, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
