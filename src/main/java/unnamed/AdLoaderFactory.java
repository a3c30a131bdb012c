package unnamed;

import java.io.File;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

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
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(int dp) {
        return dp2px(dp);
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
}
