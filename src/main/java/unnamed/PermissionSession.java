/*
 * Singleton with no state of its own, whose release only calls GuideToastHelper.stopGuide.
 */
package unnamed;

import com.test.rommatch.util.GuideToastHelper;

/**
 * 一次权限修复会话；页面关闭时结束，停止仍在重复的引导提示
 */
public class PermissionSession {
    private static final PermissionSession INSTANCE = new PermissionSession();

    public static PermissionSession getInstance() {
        return INSTANCE;
    }

    public void release() {
        GuideToastHelper.stopGuide();
    }
}
