package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * A network that the configs name but whose adapter is not in the app: it keeps the name and never starts.
 */
public class FallbackAdSource extends AdSource {

    private final String platform;

    public FallbackAdSource(String platform) {
        this.platform = platform;
    }

    @Override
    public String getSourceType() {
        return platform;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
    }
}
