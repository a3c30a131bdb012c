/*
 * Reloads its SceneSdkWebView by calling loadPage on every click, then reports the clicked view to
 * the Sensors analytics tracker.
 */
package com.xm.ark.adcore.web;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SceneWebViewClickListener implements View.OnClickListener {
    public final SceneSdkWebView webView;

    public SceneWebViewClickListener(SceneSdkWebView sceneSdkWebView) {
        this.webView = sceneSdkWebView;
    }

    @Override
    public final void onClick(View view) {
        this.webView.loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
