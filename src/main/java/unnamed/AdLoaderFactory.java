package unnamed;

import java.io.File;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quavafen.callshow.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.test.rommatch.R;

import org.json.JSONObject;

/**
 * 各模块共用的静态方法，按用途分组
 */
public class AdLoaderFactory {

    // ---- 启动 ----

    /**
     * 启动页是否直接结束权限申请（新加载流程）；构建里没有配置打开它，启动页按原流程申请权限
     */
    public static boolean useNewLoader() {
        return false;
    }


    // ---- 崩溃报告 ----

    /**
     * 报告文件读取处理完后删除，避免下次启动重复处理
     */
    public static void processReport(String filePath) {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
    // ---- 权限修复 ----

    /** 权限页各样式的主题色（样式编号即 PermissionConfig 的 sourceType） */
    public static int getThemeColor(int styleType) {
        return styleType == 0 ? 0xFF2F80ED : 0xFFFF5A3C;
    }

    public static int getHighlightColor(int styleType) {
        return getThemeColor(styleType);
    }

    public static int parseColor(int styleType) {
        return getThemeColor(styleType);
    }

    /** 主题色的 #RRGGBB 写法，用在 html 文字里 */
    public static String getStyleText(int styleType) {
        return String.format("#%06X", 0xFFFFFF & getThemeColor(styleType));
    }

    public static String getTypeText(int styleType) {
        return getStyleText(styleType);
    }

    public static int getFingerIcon(int styleType) {
        return R.drawable.rm_guide_finger;
    }

    public static int getFingerIconRes(int styleType) {
        return getFingerIcon(styleType);
    }

    public static int getSwitchIconRes(int styleType, boolean checked) {
        return checked ? R.drawable.rm_switch_thumb_on : R.drawable.rm_switch_thumb_off;
    }

    public static int getProgressLayoutId(int styleType) {
        return R.layout.fragment_permission_process;
    }

    /** 统计用的权限类型；不统计的权限为 0 */
    public static int getTrackType(int permissionType) {
        switch (permissionType) {
            case 1:
            case 2:
            case 3:
            case 31:
            case 32:
            case 100:
                return permissionType;
            default:
                return 0;
        }
    }

    public static void trackEvent(String event, String name, String page) {
        EventTracker.INSTANCE.trackEvent(event, name, page, null, null, null);
    }

    public static void trackEvent(String event, JSONObject properties) {
        if (!TextUtils.isEmpty(event)) {
            SensorsDataAPI.sharedInstance().track(event, properties);
        }
    }

    public static void trackPermissionResult(String event, int type, boolean granted) {
        EventTracker.INSTANCE.trackEvent(event, String.valueOf(granted), null, null, type, null);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static int dp2px(Context context, int dp) {
        return AppContextHolder.dp2px(context, dp);
    }

    public static int dp2px(int dp) {
        return com.xm.ark.adcore.utils.graphics.PxUtils.dip2px(dp);
    }

    public static int toPx(int dp) {
        return dp2px(dp);
    }

    // ---- 隐私协议 ----

    /** 隐私弹窗展示；dialogType：1 首次弹窗，2/6 再次确认，3 政策变更，5 返回授权 */
    public static void trackPrivacyDialogShow(int dialogType) {
        trackEvent(StringDecoder.decode(""), String.valueOf(dialogType), null);
    }

    /** 隐私弹窗按钮点击；button：1 同意，2 不同意，3 关闭 */
    public static void trackPrivacyDialogClick(int dialogType, int button) {
        trackEvent(StringDecoder.decode(""), String.valueOf(dialogType), String.valueOf(button));
    }

    /** 隐私弹窗里的链接点击；link：1 用户协议，2 隐私政策 */
    public static void trackLinkClick(int dialogType, int link) {
        trackEvent(StringDecoder.decode(""), String.valueOf(dialogType), String.valueOf(link));
    }

    // ---- 设备激活 ----
    // 以下开关在本构建里没有来源，都保持关闭

    /** 不在前台时也发起预判请求 */
    public static boolean isLoaderEnabled() {
        return false;
    }

    /** 预判结果不再按已安装的包改判为自然量 */
    public static boolean isPackageCheckDisabled() {
        return false;
    }

    /** 预判请求不带 sim 卡状态 */
    public static boolean shouldSkipSimCheck() {
        return false;
    }

    /** 预判请求不带预判标签 */
    public static boolean shouldSkipPrejudgeTag() {
        return false;
    }

    // ---- 小组件 ----

    /**
     * 是否把小组件从桌面的小组件列表里藏起来（LaunchViewModel.refreshWidgetState 交给 ReHiUtils.reflectHi）；
     * 树里没有打开它的设置，小组件按清单显示
     */
    public static boolean isReflectHiEnabled() {
        return false;
    }

    // ---- 启动链 (launch chain: web pages opened by a launch action) ----

    /** The ad path of a page that a launch action opens: its scene code, then the path of the ad it came from. */
    public static String buildAdPath(String sceneCode, com.xm.ark.base.common.ad.SceneAdPath sourcePath) {
        return sceneCode + sourcePath;
    }

    // ---- 广告加载 ----

    /** 一个广告源请求的结果（200 成功，否则失败码）记入加载事件日志 */
    public static void reportLoadResult(String sessionId, String positionId, String sourceType, int code, String message) {
        LoadEventTracker.getInstance().trackLoadResult(sessionId, positionId, sourceType, code, message);
    }

    /** 请求前的限流检查：0 放行，否则为拒绝的原因码 */
    public static int checkLoadCode(String positionId, String sourceType, String crowdId, boolean bidding, boolean noEcpm) {
        return LoadEventTracker.getInstance().checkLoad(positionId, sourceType, crowdId, bidding, noEcpm);
    }

    /** 一个广告的第一次点击 */
    public static void onAdClickStart(Context context) {
        LoadEventTracker.getInstance().log(StringDecoder.decode(""), context.getPackageName());
    }

    // ---- 广告源的加载器 (the loaders of the GDT and Baidu generators) ----
    // 广告类型编号同 AdSourceTypeMapper 里这两个平台的表（优量汇：6 激励视频、8 开屏、10 横幅、12 全屏视频；
    // 百度：1 原生信息流、2 插屏、3 模板信息流、4 开屏、5 激励视频、6 全屏视频）；同一种广告有几个加载器时用最完整的那个

    /** 优量汇（GDT）的加载器；没有对应的广告类型时为 null */
    public static com.xm.ark.adcore.ad.loader.AdLoader create(Context context, com.xm.ark.adcore.ad.source.AdSource source,
            com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem item, com.xm.ark.adcore.core.IAdListener listener,
            com.xm.ark.adcore.core.AdWorkerParams params, String sceneAdId) {
        switch (item != null ? item.getAdType() : -1) {
            case 6:
                return new RewardVideoAdLoader(context, source, item, listener, params, sceneAdId);
            case 8:
                return new GdtSplashAdWorker(context, source, item, listener, params, sceneAdId);
            case 10:
                return new ExpressBannerAd(context, source, item, listener, params, sceneAdId);
            case 12:
                return new GdtInterstitialAdWrapper(context, source, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }

    /** 百度的加载器；没有对应的广告类型时为 null */
    public static com.xm.ark.adcore.ad.loader.AdLoader createLoader(Context context, com.xm.ark.adcore.ad.source.AdSource source,
            com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem item, com.xm.ark.adcore.core.IAdListener listener,
            com.xm.ark.adcore.core.AdWorkerParams params, String sceneAdId) {
        switch (item != null ? item.getAdType() : -1) {
            case 1:
                return new BaiduNativeAdWorker(context, source, item, listener, params, sceneAdId);
            case 2:
                return new InterstitialAdWorker(context, source, item, listener, params, sceneAdId);
            case 3:
                return new BaiduExpressAdWorker(context, source, item, listener, params, sceneAdId);
            case 4:
                return new BaiduSplashAdWorker(context, source, item, listener, params, sceneAdId);
            case 5:
                return new RewardVideoWorker(context, source, item, listener, params, sceneAdId);
            case 6:
                return new FullScreenVideoAdWorker(context, source, item, listener, params, sceneAdId);
            default:
                return null;
        }
    }

    // ---- 主页 ----

    /** 主页的插屏、横幅广告是否可以加载和展示；构建里没有关闭它的开关，广告照常加载 */
    public static boolean isAdAllowed() {
        return true;
    }

    /** Whether a refused ringtone permission is asked for once more (the retention dialogs); no setting in the build turns it on */
    public static boolean isRetentionEnabled() {
        return false;
    }

    /** 底部标签栏是否不按版本换颜色和背景；构建里没有打开它的设置，按版本着色 */
    public static boolean isPlainMode() {
        return false;
    }

    // ---- 来电 ----

    /** 悬浮窗的窗口类型：Android 8.0 起为 TYPE_APPLICATION_OVERLAY，之前为 TYPE_PHONE（同 CallActivity 的通话悬浮窗） */
    public static int getWindowType() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : android.view.WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** 页面的协程作用域（主线程），页面销毁时用 cancel 结束 */
    public static kotlinx.coroutines.CoroutineScope mainScope() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    public static void cancel(kotlinx.coroutines.CoroutineScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }

    // ---- new-user guide ----

    /** Whether the new-user guide may start (GuideManager.startGuideFlow); the build has no switch that turns it off. */
    public static boolean isEnabled() {
        return true;
    }

    /** Whether the user has been through the new-user guide: the main-guide flag that the guide pages save. */
    public static boolean isGuideFinished() {
        return com.quavafen.callmodule.guide.GuideManager.Companion.isMainPrefOn();
    }

    // ---- themes ----

    /** Whether the theme buttons keep the plain style in place of the variant's gradient; no setting in the build turns it on. */
    public static boolean isRestricted() {
        return false;
    }

    /** Whether the theme page shows the share button in place of the setting buttons; no setting in the build turns it on. */
    public static boolean isLocked() {
        return false;
    }

    /** Milliseconds to whole seconds (the browse statistics of the theme page). */
    public static long toSeconds(long millis) {
        return millis / 1000;
    }

    /** Sets the picture at {@code path} as the static wallpaper of {@code which} (WallpaperManager.FLAG_SYSTEM/FLAG_LOCK) and tells the listener. */
    public static void setStaticWallpaper(String path, int which, com.obraren.wallpapersdk.service.WallpaperResultListener listener) {
        boolean success;
        try {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
            success = bitmap != null && android.app.WallpaperManager.getInstance(listener.getContext()).setBitmap(bitmap, null, true, which) != 0;
        } catch (Exception e) {
            success = false;
        }
        listener.onSetWallpaperResult(success);
    }

    // ---- call show permissions (ui/permission) ----

    /** Whether this Android version has the special permissions (float window, system settings) that a call show asks for. */
    public static boolean supportsSpecialPermission() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    /** The same question on a Huawei/Honor ROM. */
    public static boolean isModernRom() {
        return supportsSpecialPermission();
    }

    /** Whether a refused permission ends with a tip and no second request; no setting in the build turns it on. */
    public static boolean isTipsEnabled() {
        return false;
    }

    /** The same switch in the OPPO/vivo flow. */
    public static boolean isRetryBlocked() {
        return isTipsEnabled();
    }

    /** Whether a refused request is not asked again within a day; no setting in the build turns it on. */
    public static boolean isTipEnabled() {
        return false;
    }

    /** Whether a permission that the user refused for good is asked again anyway; no setting in the build turns it on. */
    public static boolean isBypassed() {
        return false;
    }

    /** A permission request that the user refused for good. */
    public static void onCallback(Object listener) {
        log("PermissionRequester", "force denied: " + listener);
    }
}
