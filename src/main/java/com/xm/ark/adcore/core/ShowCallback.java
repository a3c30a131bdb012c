package com.xm.ark.adcore.core;

/**
 * The app's handler of the SDK's request headers (a setting of {@link SceneAdParams}).
 */
public interface ShowCallback {
}
