package com.xm.ark.adcore.core;

/**
 * A listener that forwards to another one, which it hands out.
 */
public interface IAdListenerProxy extends IAdListener2 {

    IAdListener getSourceListener();
}
