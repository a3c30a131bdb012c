/*
 * Keeps one process-wide on/off flag in a static field: setEnabled writes it, isEnabled returns
 * it, and it reads false until first set.
 */
package unnamed;

import android.os.Build;

public class ForegroundChecker {

    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        ForegroundChecker.enabled = enabled;
        for (int i = 0; i < 10; i++) {
        }
    }

    public static boolean isEnabled() {
        final boolean enabled = ForegroundChecker.enabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }
}
