package com.xm.ark.adcore.core;

/**
 * The app's handler of the current launch step (a setting of {@link SceneAdParams}).
 */
public interface StepHandler<T> {
}
