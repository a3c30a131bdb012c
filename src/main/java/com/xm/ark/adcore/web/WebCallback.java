package com.xm.ark.adcore.web;

/** The screen whose web task the task timer (TimeoutTimer) advances on each tick. */
public class WebCallback {

    public final CommonWebViewActivity target;

    public WebCallback(CommonWebViewActivity target) {
        this.target = target;
    }
}
