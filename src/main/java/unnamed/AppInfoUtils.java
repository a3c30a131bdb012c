/*
 * Looks up an installed package through the PackageManager and returns either its display label or
 * its icon. Both methods share the same null guard, and when a lookup fails they print the stack
 * trace and return null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * App信息获取工具类
 */
@SuppressLint("NewApi")
public final class AppInfoUtils {

    /**
     * 获取应用的名称
     * @param context ctx
     * @param packageName 包名
     * @return 应用名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // A null context or package name yields null without touching the PackageManager.
        if (context == null || packageName == null) {
            return null;
        }
        try {
            //获得PackageManager对象
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request no extra metadata. An unknown package throws
            // NameNotFoundException, which the catch below turns into null.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(applicationInfo);
            return (String) label;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取应用的图标
     * @param context ctx
     * @param packageName 包名
     * @return 应用图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            //获得PackageManager对象
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // loadIcon falls back to the platform default icon when the app declares none.
            Drawable drawable = applicationInfo.loadIcon(pm);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
