/*
 * Navigation client for SceneSdkWebView. It records failures in the view's loadError field, which
 * SceneWebRefreshListener reads to choose between reloading and running a script, and it hides the
 * progress bar when a page starts. Intercepted URLs go to WebViewUtils. Other URLs are loaded
 * again by this client with a JSON of ad entry data and common parameters, sent as a POST body or
 * as headers, and are then reported to the view's advertLife hook.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.SdkParams;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Web 容器加载 WebViewClient
 */
class SceneWebViewClient extends WebViewClient {
    
    /**
     * Owning view whose fields (loadError, sendHeader, listeners) this client reads and writes.
     */
    final SceneSdkWebView webView;
    
    SceneWebViewClient(SceneSdkWebView sceneSdkWebView) {
        this.webView = sceneSdkWebView;
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared at each start so a new attempt is judged on its own errors.
        webView.loadError = false;
        webView.setProgressBarVisibility(false);
        com.quavafen.callshow.oo0.oo0("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On M and above the request-based overload handles errors instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.loadError = true;
            com.quavafen.callshow.oo0.oo0("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Sub-resource errors do not mark the page as failed.
        boolean isForMainFrame = request.isForMainFrame();
        if (isForMainFrame) {
            webView.loadError = true;
            com.quavafen.callshow.oo0.oo0("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels every SSL error without touching loadError.
        handler.cancel();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (WebViewUtils.shouldOverrideUrl(webView.getContext(), url)) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        } else {
            // Cleared before this client starts the new load itself.
            webView.loadError = false;
            try {
                JSONObject customerJsonObject = new JSONObject();
                HashMap<String, String> headerExtraData = new HashMap<>();
                // With a render-ad listener, its entrance and source go into a nested object that
                // is placed in both the body and the headers.
                if (webView.onWebViewRenderAdListener != null) {// 渲染广告
                    JSONObject adDataJSONObject = new JSONObject();
                    adDataJSONObject.put(com.quavafen.callshow.oo0.oo0(""),
                            webView.onWebViewRenderAdListener.getActivityEntrance());
                    adDataJSONObject.put(com.quavafen.callshow.oo0.oo0(""),
                            webView.onWebViewRenderAdListener.getActivitySource());
                    customerJsonObject.put(com.quavafen.callshow.oo0.oo0(""), adDataJSONObject);
                    headerExtraData.put(com.quavafen.callshow.oo0.oo0(""), adDataJSONObject.toString());
                }
                // sendHeader adds the public params and SDK params to both the body and the
                // headers.
                if (webView.sendHeader) {
                    JSONObject publicParameter = NetSeverUtils.getPheadJson(webView.getContext());
                    customerJsonObject.put(com.quavafen.callshow.oo0.oo0(""), publicParameter);
                    headerExtraData.put(com.quavafen.callshow.oo0.oo0(""), publicParameter.toString());
                    customerJsonObject.put(com.quavafen.callshow.oo0.oo0(""), SdkParams.getParamsJson());
                    headerExtraData.put(com.quavafen.callshow.oo0.oo0(""), SdkParams.getParamsJson().toString());
                }
                // Called after the payload is built and before either load path runs.
                webView.prepareLoad();
                if (webView.useNativeLoad()) {// 采用 native 请求方式
                    WebViewUtils.postJsonData(view, url, customerJsonObject);
                } else {
                    String jsonString = customerJsonObject.toString();
                    // When neither block above ran, the header map is empty, and which branch runs
                    // then depends on the fixed string compared here.
                    if (!TextUtils.isEmpty(jsonString) && !jsonString.equals(com.quavafen.callshow.oo0.oo0(""))) {
                        view.loadUrl(url, headerExtraData);// h5 请求方式
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, headerExtraData);
                    } else {
                        view.loadUrl(url);// 正常的 loadUrl
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            } catch (Exception e) {
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Runs even when the payload step threw, because the empty catch above swallows the
            // exception.
            webView.setProgressBarVisibility(false);
            System.currentTimeMillis();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            
            // advertLife is optional; it receives the URL for each non-intercepted navigation.
            if (webView.advertLife != null) {
                webView.advertLife.onLoadUrl(url);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Always true, because this client has already started the load.
            return true;
        }
    }

}
