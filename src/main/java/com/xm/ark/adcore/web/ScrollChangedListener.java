package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.ObservableWebView;

/** Hands the page's scrolling to the screen, whose web task advances while the user reads. */
class ScrollChangedListener implements ObservableWebView.OnScrollChangedCallback {

    final CommonWebViewActivity activity;

    ScrollChangedListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int left, int top, int oldLeft, int oldTop) {
        activity.onWebScrollChanged(left, top, oldLeft, oldTop);
    }
}
