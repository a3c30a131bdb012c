/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.ui;

/** Receives the steps of an automatic fix. */
public interface GuideCallback {
    void onFixStart(int state);

    void onFixInterrupted(int state);

    void onFixFinished(boolean completed);
}
