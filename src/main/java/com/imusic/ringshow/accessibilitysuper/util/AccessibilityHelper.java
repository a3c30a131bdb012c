/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.util;

/** The accessibility connection of a guide page; released when the page closes. */
public class AccessibilityHelper {
    private static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public static AccessibilityHelper getInstance() {
        return INSTANCE;
    }

    public void release() {
        AccessibilityFixHelper.getInstance().stop();
    }
}
