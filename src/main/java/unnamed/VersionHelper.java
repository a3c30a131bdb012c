/*
 * Wraps a Context and reads the versionCode of the installed com.android.settings package. Gives 0
 * when the context is null or the lookup throws, as it does for a missing package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 读取某个应用的版本号（默认读取系统设置应用，用来区分 ROM 版本）
 */
public class VersionHelper {
    private final Context context;

    private VersionHelper(Context context) {
        this.context = context;
    }

    public static VersionHelper forContext(Context context) {
        return new VersionHelper(context);
    }

    public int getVersionCode() {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.android.settings", 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
