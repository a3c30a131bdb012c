/*
 * Picks one Checker implementation per device, based on API level, system properties and
 * manufacturer, and routes isSupported to it. Below Android M several ROM-specific strategies are
 * considered; from M on, only the Harmony check or the default strategy remains. The choice is
 * made once, in the constructor, and kept by the single instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * 按机型 ROM 选择检测实现
 */
public class OemChecker {

    private static OemChecker instance;
    private Checker checker;

    private OemChecker() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // A non-empty ro.miui.ui.version.name property takes precedence over the Harmony and
            // manufacturer checks.
            if (!TextUtils.isEmpty(AdLoaderFactory.getSystemProperty("ro.miui.ui.version.name"))) {//miui rom
                checker = new MiuiVersionChecker();
            } else if (AdLoaderFactory.isHarmonyOs()) {
                checker = new HarmonyStrategy();
            } else {
                String manufacture = Build.MANUFACTURER;
                // contains is case-sensitive, so the manufacturer string must hold these exact
                // capitals.
                if (manufacture.contains("HUAWEI")) {//华为
                    checker = new HuaweiStrategy();
                } else if (manufacture.contains("QiKU")) {//奇酷
                    checker = new QikuStrategy();
                } else {//其他手机
                    // An empty anonymous subclass, so BaseDeviceCheck's own check is used.
                    checker = new BaseDeviceCheck() {};
                }
            }
        } else {
            if (AdLoaderFactory.isHarmonyOs()) {
                checker = new HarmonyStrategy();
            } else {
                checker = new DefaultStrategy();
            }
        }
    }

    /**
     * Created on the first call and reused afterwards; there is no locking around creation.
     */
    public static OemChecker getInstance() {
        if (instance == null) {
            instance = new OemChecker();
        }
        return instance;
    }

    public boolean isSupported(Context context) {
        return checker.check(context);
    }

    public interface Checker {
        boolean check(Context context);
    }
}
