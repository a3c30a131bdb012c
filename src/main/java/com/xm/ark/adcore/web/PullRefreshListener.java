/*
 * Pull-to-refresh handler for BaseWebViewFragment. If the fragment has a web view, it either
 * reloads the fragment or, when an in-page navigation has cleared reloadable, evaluates a script
 * in the current page. With no web view, it does nothing.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener {
    final BaseWebViewFragment fragment;

    PullRefreshListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        if (this.fragment.webView != null) {
            if (this.fragment.reloadable) {
                this.fragment.reload();
            } else {
                WebViewUtils.evaluateJs(this.fragment.webView, StringDecoder.decode(""));
            }
        }
        if (67108864 * 1 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
