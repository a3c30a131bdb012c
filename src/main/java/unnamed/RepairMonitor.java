/*
 * Singleton with no state, where stop and release both just call GuideToastHelper.stopGuide, so
 * either one ends the guide the same way.
 */
package unnamed;

import com.test.rommatch.util.GuideToastHelper;

/**
 * 自动修复过程的监视：修复结束或页面销毁时停止引导提示
 */
public class RepairMonitor {
    private static final RepairMonitor INSTANCE = new RepairMonitor();

    public static RepairMonitor getInstance() {
        return INSTANCE;
    }

    public void stop() {
        GuideToastHelper.stopGuide();
    }

    public void release() {
        GuideToastHelper.stopGuide();
    }
}
