/* Stand-in for the imusic accessibility permission fixer (com.imusic.ringshow.accessibilitysuper), written from the project's calls; no accessibility service drives the settings screens here. */
package com.imusic.ringshow.accessibilitysuper.ui;

/** Receives the steps of an automatic fix. */
public interface GuideCallback {
    void onFixStart(int state);

    void onFixInterrupted(int state);

    void onFixFinished(boolean completed);
}
