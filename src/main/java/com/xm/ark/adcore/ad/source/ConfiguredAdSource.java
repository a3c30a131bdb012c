package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The source that {@code AdSourceManager} adds without keys; no network of it is set up in the app, so it has no name
 * that a position config could ask for.
 */
public class ConfiguredAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return null;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
    }
}
