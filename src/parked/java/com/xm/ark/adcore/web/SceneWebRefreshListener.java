/*
 * Handles pull-to-refresh on a SceneSdkWebView. When the inner WebView exists, a load that
 * previously failed is retried in full; otherwise a script is evaluated in the current page.
 * SceneWebViewClient sets loadError on main-frame errors and clears it at each page start.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 广告 Web 刷新监听器
 */
class SceneWebRefreshListener implements OnRefreshListener {
    
    final SceneSdkWebView webView;
    
    SceneWebRefreshListener(SceneSdkWebView sceneSdkWebView) {
        this.webView = sceneSdkWebView;
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        // With no inner WebView the refresh does nothing.
        if (webView.webView != null) {
            if (webView.webView != null) {
                if (webView.loadError) {
                    webView.loadPage();
                } else {
                    WebViewUtils.evaluateJs(webView.webView, com.quavafen.callshow.oo0.oo0(""));
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    
}
