package com.xm.ark.adcore.core;

/**
 * The app's handler of the audit mode question (a setting of {@link SceneAdParams}).
 */
public interface TimeoutTask<T> {
}
