package callshow.common.function.permission.notification;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 各页面共用的权限提示方法，按用途分组
 */
public class NotificationHelper {

    // ---- 权限修复 ----

    /**
     * 本应用的无障碍服务是否已开启（开启后权限页可自动修复）
     */
    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return !TextUtils.isEmpty(services) && services.contains(context.getPackageName() + "/");
    }
}
