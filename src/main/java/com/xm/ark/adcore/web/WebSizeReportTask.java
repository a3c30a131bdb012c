/*
 * Reports the web view's layout size to the page as a script call. run puts a fixed value of 9 and
 * h in dp into sizeInfo. If the root view already has a height, it adds that height in dp and
 * loads the script in the web view. If the root view has no height yet, it hands off to a
 * LayoutReloadListener, which shares the same sizeInfo object and finishes the report after
 * layout.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebSizeReportTask implements Runnable {
    public final SceneSdkBaseWebInterface loaderTask;
    public final JSONObject sizeInfo;
    public final int h;
    public final ViewGroup rootView;
    public final String webViewUrl;
    public final WebView webView;

    @Override
    public final void run() {
        Objects.requireNonNull(this.loaderTask);
        try {
            this.sizeInfo.put(StringDecoder.decode(""), 9);
            this.sizeInfo.put(StringDecoder.decode(""), PxUtils.px2dip(this.h));
            int height = this.rootView.getHeight();
            // A height of 0 or less means the root view has not been laid out yet, so the report
            // is deferred.
            if (height <= 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Not laid out yet: report once the root view has a height
                LayoutReloadListener listener = new LayoutReloadListener(this.loaderTask, this.h, this.sizeInfo, this.webViewUrl, this.webView, this.rootView);
                Object tag = this.rootView.getTag();
                // The root view's tag holds the pending listener. Any earlier listener is removed
                // first, so repeated runs leave only one listener registered through this path.
                if (tag instanceof View.OnLayoutChangeListener) {
                    this.rootView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                }
                // The tag is set before the listener is added, so the listener can find and remove
                // itself on its first usable layout.
                this.rootView.setTag(listener);
                this.rootView.addOnLayoutChangeListener(listener);
            } else {
                this.sizeInfo.put(StringDecoder.decode(""), PxUtils.px2dip(height));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // With no web view, nothing is sent, although sizeInfo has still been updated.
                if (this.webView != null) {
                    String script = StringDecoder.decode("")
                            + this.sizeInfo.toString() + StringDecoder.decode("");
                    this.webView.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(this.webView, script);
                }
            }
        } catch (JSONException e) {
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public WebSizeReportTask(SceneSdkBaseWebInterface loaderTask, JSONObject sizeInfo, int h, ViewGroup rootView, String webViewUrl, WebView webView) {
        this.loaderTask = loaderTask;
        this.sizeInfo = sizeInfo;
        this.h = h;
        this.rootView = rootView;
        this.webViewUrl = webViewUrl;
        this.webView = webView;
    }
}
