/*
 * Detects HarmonyOS by reflection and decides whether repair needs an extra prompt.
 */
package unnamed;

import com.test.rommatch.util.RomCompat;

/**
 * 鸿蒙系统判断
 */
public class HosUtils {

    public static boolean isHos() {
        try {
            // Reads the OS brand through BuildEx by reflection; any failure, such as the class
            // being absent, yields false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }

    /** 鸿蒙上自动修复时需要再提示用户 */
    public static boolean needsGuide() {
        // Depends only on RomCompat.isHuawei, not on isHos.
        return RomCompat.isHuawei();
    }
}
