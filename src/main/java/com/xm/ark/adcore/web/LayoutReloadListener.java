/*
 * One-shot layout listener that reports the root view's height to the page once layout gives a
 * usable value. WebSizeReportTask installs it on the root view and also stores it as the view's
 * tag. On a usable layout, it writes the height in dp into the shared sizeInfo object and runs a
 * script in the web view carrying that JSON. It then removes whatever listener the tag holds and
 * clears the tag.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LayoutReloadListener implements View.OnLayoutChangeListener {
    final SceneSdkBaseWebInterface loaderTask;
    final int h;
    final ViewGroup rootView;
    final JSONObject sizeInfo;
    final WebView webView;
    final String webViewUrl;

    LayoutReloadListener(SceneSdkBaseWebInterface loaderTask, int h, JSONObject sizeInfo, String webViewUrl, WebView webView, ViewGroup rootView) {
        this.loaderTask = loaderTask;
        this.h = h;
        this.sizeInfo = sizeInfo;
        this.webViewUrl = webViewUrl;
        this.webView = webView;
        this.rootView = rootView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // After the web interface is destroyed, layout changes are ignored, and the listener stays
        // registered.
        if (this.loaderTask.isDestory) {
            if (67108864 * 1 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        int bottomMagin = v.getHeight();
        // Reports only when h is above 0 and the measured height is above 50 px; otherwise it
        // waits for a later layout pass. For example, a pass at 40 px is skipped and a later pass
        // at 1200 px is reported.
        if (this.h > 0 && bottomMagin > 50) {
            try {
                // Adds the height entry that WebSizeReportTask could not fill because the root
                // view had no height yet.
                this.sizeInfo.put(StringDecoder.decode(""), PxUtils.px2dip(bottomMagin));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Pass the measured size to the page as a script call
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(this.sizeInfo.toString());
                sb.append(StringDecoder.decode(""));
                String str = sb.toString();
                // With no web view, the script is skipped, but the cleanup below still removes the
                // listener.
                if (this.webView != null) {
                    WebView webView = this.webView;
                    webView.loadUrl(str);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                }
            } catch (JSONException e) {
                // A JSON error is only printed, and the cleanup still runs.
                e.printStackTrace();
            }
            // The listener only has to fire once
            Object tag = this.rootView.getTag();
            // Removal goes through the tag, so it detaches whichever listener the tag names at
            // that moment.
            if (tag instanceof View.OnLayoutChangeListener) {
                this.rootView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                this.rootView.setTag(null);
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
