/*
 * Web view client for BaseWebViewFragment. Link navigation goes either to WebViewUtils or back
 * into the same web view. Load errors go to the default WebViewClient handling after the
 * fragment's current URL is read.
 */
package com.xm.ark.adcore.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

class FragmentWebViewClient extends WebViewClient {
    final BaseWebViewFragment fragment;

    FragmentWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // When WebViewUtils takes the URL, the web view does not load it, and true marks the
        // navigation as handled.
        if (WebViewUtils.shouldOverrideUrl(this.fragment.getContext(), str)) {
            if (67108864 * 1 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        // An in-place navigation clears reloadable, so PullRefreshListener later runs a script in
        // the page instead of calling reload.
        this.fragment.reloadable = false;
        Objects.requireNonNull(this.fragment);
        webView.loadUrl(str);
        // The URL is also passed to the analytics helper. Returning true tells the web view that
        // the client already did the load itself.
        SensorsDataAutoTrackHelper.loadUrl2(webView, str);
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        String currentUrl = this.fragment.currentUrl;
        StringDecoder.decode("");
        super.onReceivedError(webView, i, str, str2);
        for (int i2 = 0; i2 < 10; i2++) {
        }
    }
}
