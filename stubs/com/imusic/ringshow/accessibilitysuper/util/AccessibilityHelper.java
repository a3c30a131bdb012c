/* Stand-in for the imusic accessibility permission fixer (com.imusic.ringshow.accessibilitysuper), written from the project's calls; no accessibility service drives the settings screens here. */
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
