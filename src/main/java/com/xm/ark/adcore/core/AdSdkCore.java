package com.xm.ark.adcore.core;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.controller.GlobalConfigController;
import com.xm.ark.adcore.ad.controller.PositionConfigController;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

import unnamed.AdConfigStore;
import unnamed.AdTaskDispatcher;

/**
 * The ad SDK's entry point: it keeps the application and the app's {@link SceneAdParams}, and starts the SDK's parts
 * from them. The app's code also names it {@code oOoOo0oo}, {@code AdCoreSdk}, {@code SceneAdCore}, {@code SdkEnvironment}
 * and {@code AdCoreConfig}; those callers use this class.
 */
public final class AdSdkCore {

    private static Application application;
    private static SceneAdParams sceneParams;
    private static boolean initialized;
    private static final MdidInfo deviceIds = new MdidInfo();
    private static String pendingChannel;
    /** The SDK's mode; read by the sign-in launch handler. */
    public static int sdkMode;
    /** A default code that the module services read (and discard); no file shows another value. */
    public static final int DEFAULT_CODE = 0;

    private AdSdkCore() {
    }

    /** Called back when the app's sign-in is ready (a setting of {@link SceneAdParams}). */
    public interface ReadyCallback {
    }

    /**
     * Keeps the application and the settings before the user has agreed to the privacy policy: no ad network starts.
     */
    public static void preInit(Application app, SceneAdParams params) {
        application = app;
        sceneParams = params;
        MMKV.initialize(app);
        com.xm.ark.base.services.ModuleService.init(app);
    }

    /** Starts or stops the watch over cached high-eCPM ads as each global config says. */
    private static final com.xm.ark.adcore.core.manager.AdCacheConfigHandler CACHE_CONFIG_HANDLER =
            new com.xm.ark.adcore.core.manager.AdCacheConfigHandler();

    /**
     * Keeps the application and the settings, creates the ad sources of the networks whose keys are set, starts the revenue handlers, and fetches the
     * server's global ad config into the config store (and hands it to the cache watch) and its product → position list.
     */
    public static void init(Application app, SceneAdParams params) {
        preInit(app, params);
        initialized = true;
        AdSourceManager.getOrCreate(params);
        AdTaskDispatcher.getInstance().startAll();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(CACHE_CONFIG_HANDLER)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(CACHE_CONFIG_HANDLER);
            com.xm.ark.adcore.core.manager.AppForegroundManager.registerLifecycleObserver();
        }
        GlobalConfigController.getInstance(app).requestGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean config) {
                AdConfigStore.saveGlobalConfig(config);
                org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.ConfigHolder(config));
            }

            @Override
            public void onFail(String message) {
            }
        });
        PositionConfigController.getInstance(app).requestAdProdIdList(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> list) {
                AdConfigManager.getInstance().setProdIdList(list);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getSceneParams() {
        return sceneParams;
    }

    public static boolean isDebug() {
        return sceneParams != null && sceneParams.isDebug();
    }

    public static String getProductId() {
        return sceneParams != null ? sceneParams.getPrdid() : null;
    }

    public static String getChannelName() { return sceneParams != null && sceneParams.getChannel() != null ? sceneParams.getChannel() : ""; }

    /** The servers the SDK talks to (a setting of {@link SceneAdParams}: 0 test, 1 production). */
    public static int getNetMode() {
        return sceneParams.getNetMode();
    }

    /** The channel that the activation names (kept in {@link SceneAdParams}). */
    public static String getActivityChannel() {
        return sceneParams != null ? sceneParams.getActivityChannel() : null;
    }

    /** Whether the SDK is pre-initialised only (before the user's consent): its settings are kept, the full init has not run. */
    public static boolean isInitInProgress() {
        return sceneParams != null && !initialized;
    }

    /** The app sets no WeChat sign-in callback ({@link SceneAdParams} holds none). */
    public static com.xm.ark.base.wx.IWxLoginCallback getWxLoginCallback() {
        return null;
    }

    /** The device's ids, filled as the device id and OAID become known. */
    public static MdidInfo getDeviceIds() {
        return deviceIds;
    }

    public static void setOaid(String oaid) {
        deviceIds.setOaid(oaid);
    }

    public static void setDeviceId(String deviceId) {
        deviceIds.setDeviceid(deviceId);
    }

    /** The channel that a launch action names, kept for the next start. */
    public static void setPendingChannel(String channel) {
        pendingChannel = channel;
    }

    public static String getPendingChannel() {
        return pendingChannel;
    }

    // ---- web container (CommonWebViewActivity) ----

    /** The app sets no logout page style: the plain pages. */
    public static com.xm.ark.base.logout.LogoutUiStyle getLogoutUiStyle() {
        return com.xm.ark.base.logout.LogoutUiStyle.Normal;
    }

    public static android.app.Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    /** Whether the SDK runs against its test servers (the scene params' debug switch). */
    public static boolean isNetworkConnected() {
        return isDebug();
    }

    /** The device and product header that the SDK's requests carry. */
    public static org.json.JSONObject buildRequestHeader() {
        return com.xm.ark.base.net.NetSeverUtils.getPheadJson(application);
    }

    // ---- device activation (DeviceActivateManager, AdLaunchManager, logout) ----

    /** The SDK's start state, read by the start's activation. */
    public static int initState;
    private static boolean logoutPending;

    /**
     * Keeps the application and starts the SDK's services (the start calls it before the settings are made), then
     * starts fetching the device ids (the OAID): once they are known or refused, the device activation goes on.
     */
    public static void initDeviceWithDefaults(Application app, boolean isFirst) {
        application = app;
        com.xm.ark.base.services.ModuleService.init(app);
        com.xm.ark.adcore.oaid.OaidHelper.getInstance(app).getOaid(app, null);
    }

    /** Called when the activation names a campaign (not a nature) channel; no file shows more of its work. */
    public static void reportDeprecated() {
    }

    public static boolean isMainProcess(android.content.Context context) {
        return unnamed.ProcessHelper.isMainProcess(context);
    }

    /** Set while the account-cancellation page is being opened. */
    public static void setLogoutPending(boolean pending) {
        logoutPending = pending;
    }

    private static unnamed.AdTestConfig testConfig;

    /** The test settings of a debug start (AppInitDelegate.initAdSdk). */
    public static void setTestConfig(unnamed.AdTestConfig config) {
        testConfig = config;
    }

    /** The app's WeChat app id (a setting of {@link SceneAdParams}). */
    public static String getWxAppId() {
        return sceneParams != null ? sceneParams.getWxAppId() : null;
    }

    /** Reports an SDK event with its value to the SDK's statistics. */
    public static void postSystemEvent(String event, String value) {
        com.xm.ark.statistics.StatisticsManager.getInstance(application).reportKeyValue(event, value);
    }

    /** Reports an SDK event with its JSON properties (as the SDK's module service's trackEvent). */
    public static void trackEvent2(String event, org.json.JSONObject properties) {
        unnamed.StatisticsReporter.reportJson(event, properties);
    }

    // ---- account (coin, withdraw) ----

    /** The app's user id (a setting of {@link SceneAdParams}). */
    public static String getUserIdentify() {
        return sceneParams != null ? sceneParams.getUserIdentify() : null;
    }

    /** Signs in with WeChat through the SDK's WeChat service. */
    public static void wxLogin(android.content.Context context, com.xm.ark.base.beans.wx.IWxCallback callback) {
        com.xm.ark.base.services.ModuleService.getService(com.xm.ark.base.services.IWeChatService.class)
                .callWxLoginAuthorize(context, 1, callback);
    }

    /** Signs in with Alipay through the SDK's Alipay service. */
    public static void aliLogin(android.app.Activity activity, com.xm.ark.base.beans.ali.IAliCallback callback) {
        com.xm.ark.base.services.ModuleService.getService(com.xm.ark.base.services.IAliLoginService.class)
                .callAliLoginAuthorize(activity, callback);
    }

    /** Opens a page from a launch action (LaunchDispatcher). */
    public static void launchPage(android.content.Context context, String action) {
        com.xm.ark.adcore.core.launch.LaunchDispatcher.dispatchLaunch(context, action);
    }
}
