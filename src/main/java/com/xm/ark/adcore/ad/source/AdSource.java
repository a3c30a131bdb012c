package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * One ad network: its name in the server's configs, its start with the app's keys, and what its ad types can do.
 */
public abstract class AdSource {

    private volatile boolean ready;
    /** Whether the first activity start still has to be handled (e.g. asking for the network's permissions). */
    protected boolean needHandleActivityStart = true;

    public abstract String getSourceType();

    /** The network that serves the ads; the same as {@link #getSourceType()} unless a source stands for another. */
    public String getRealSourceType() {
        return getSourceType();
    }

    public abstract void init(Context context, SceneAdParams params);

    /** Called by the network's start callback once it can load ads. */
    protected void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return "";
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public boolean canCache(int adType) {
        return false;
    }

    /** Turns the network's personalised ads on or off. */
    public void personalEnable(boolean enable) {
    }
}
