/*
 * Drives navigation for CommonWebViewActivity. When a page starts it resets the activity's load
 * flags, main-frame errors mark the load as failed, and every SSL error is cancelled. Each
 * navigation is either handed to WebViewUtils for interception or loaded again by this client with
 * a JSON payload of common and SDK parameters, sent as a POST body or as request headers. When
 * extraTitle is set, a finished page triggers a second loadUrl built from SDK parameters and that
 * title. Every callback except the SSL one clears the activity's load timeout.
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
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * Web 容器 WebViewClient 实现
 */
class CommonWebViewClient extends WebViewClient {
    
    /**
     * Shared with CommonWebChromeClient, which reads the flags set here to decide what to show at
     * 100% progress.
     */
    final CommonWebViewActivity activity;
    
    CommonWebViewClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null or empty extraTitle skips the extra load.
        if (!TextUtils.isEmpty(activity.extraTitle)) {
            // The nested builders join fixed strings, the SDK params JSON (with one replacement
            // applied) and extraTitle, in that order.
            StringBuilder stringBuilder = StringHelper.newBuilder(StringHelper.newBuilder(StringHelper.newBuilder(StringHelper.newBuilder(
                    com.quavafen.callshow.StringDecoder.decode("")
                            + SdkParams.getParamsJson().toString()
                            .replace(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""))
                            + com.quavafen.callshow.StringDecoder.decode(""))
                    .append(com.quavafen.callshow.StringDecoder.decode("")).toString())
                    .append(com.quavafen.callshow.StringDecoder.decode("")).append(activity.extraTitle)
                    .append(com.quavafen.callshow.StringDecoder.decode("")).toString())
                    .append(com.quavafen.callshow.StringDecoder.decode("")).toString());
            stringBuilder.append(com.quavafen.callshow.StringDecoder.decode(""));
            String url_temp = stringBuilder.toString();

            // The prefixed string is loaded into the same WebView and passed to the SensorsData
            // tracking helper with the same URL.
            url_temp = com.quavafen.callshow.StringDecoder.decode("") + url_temp;
            view.loadUrl(url_temp);
            SensorsDataAutoTrackHelper.loadUrl2(view, url_temp);
        }
        // Runs after every finished page, whether or not the extra load ran.
        CommonWebViewActivity.clearLoadTimeout(activity);
        com.quavafen.callshow.StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        
        // All three flags are cleared at each page start so the chrome client's completion
        // handling can run again for this page.
        CommonWebViewActivity.setWebLoadFailed(activity, false);
        CommonWebViewActivity.setPageLoaded(activity, false);
        CommonWebViewActivity.setLoadFinished(activity, false);
        CommonWebViewActivity.clearLoadTimeout(activity);
        com.quavafen.callshow.StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        CommonWebViewActivity.clearLoadTimeout(activity);
        com.quavafen.callshow.StringDecoder.decode("");
        // On M and above the request-based overload below handles errors, so only older devices
        // mark failure here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CommonWebViewActivity.setWebLoadFailed(activity, true);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        CommonWebViewActivity.clearLoadTimeout(activity);
        com.quavafen.callshow.StringDecoder.decode("");
        // Only main-frame failures mark the page as failed; errors for sub-resources such as
        // images leave the flag unchanged.
        boolean isForMainFrame = request.isForMainFrame();
        if (isForMainFrame) {
            CommonWebViewActivity.setWebLoadFailed(activity, true);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the request; no flag is set and the timeout is not cleared here.
        handler.cancel();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CommonWebViewActivity.clearLoadTimeout(activity);
        com.quavafen.callshow.StringDecoder.decode("");
        // The activity is told of the URL before the decision to intercept it.
        CommonWebViewActivity.onUrlIntercepted(activity, view, url);
        
        // 首先判断这个网址是否需要被拦截，若需要被拦截，则直接拦截
        if (WebViewUtils.shouldOverrideUrl(activity, url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Returning true stops the WebView from loading the URL itself.
            return true;
        } else {
            
            // The flags are cleared because this client starts the new load itself below.
            CommonWebViewActivity.setPageLoaded(activity, false);
            CommonWebViewActivity.setWebLoadFailed(activity, false);
            
            try {
                JSONObject customerJsonObject = new JSONObject();
                HashMap<String, String> headerExtraData = new HashMap<>();
                // With common params enabled, the same public parameter JSON, carrying the extra
                // params as a string, goes into both the body and the header map, and the SDK
                // params JSON is added the same way.
                if (activity.sendCommonParams) {
                    JSONObject publicParameter = NetSeverUtils.getPheadJson(activity.getApplicationContext());
                    publicParameter.put(com.quavafen.callshow.StringDecoder.decode(""), SdkParams.getExtraParams().toString());
                    customerJsonObject.put(com.quavafen.callshow.StringDecoder.decode(""), publicParameter);
                    headerExtraData.put(com.quavafen.callshow.StringDecoder.decode(""), publicParameter.toString());
                    customerJsonObject.put(com.quavafen.callshow.StringDecoder.decode(""), SdkParams.getParamsJson());
                    headerExtraData.put(com.quavafen.callshow.StringDecoder.decode(""), SdkParams.getParamsJson().toString());
                    
                    com.quavafen.callshow.StringDecoder.decode("");
                    String xAuth = headerExtraData.get(com.quavafen.callshow.StringDecoder.decode(""));
                }
                // Extra params go into the body only, never into the headers, and overwrite equal
                // keys. Invalid JSON throws, which skips the load while the method still returns
                // true.
                if (!TextUtils.isEmpty(activity.extraJsonParams)) {
                    JSONObject extraJsonObject = new JSONObject(activity.extraJsonParams);
                    Iterator<String> keys = extraJsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        customerJsonObject.put(key, extraJsonObject.get(key));
                    }
                }
                // Native load posts the body through WebViewUtils and ignores the header map.
                if (activity.useNativeLoad) {// 采用 native 请求方式
                    WebViewUtils.postJsonData(view, url, customerJsonObject);
                } else {
                    String jsonString = customerJsonObject.toString();
                    // The header map can be empty while the body is not. For example, with common
                    // params off and extraJsonParams {"a":1}, the body is non-empty, so loadUrl
                    // gets an empty header map.
                    if (!TextUtils.isEmpty(jsonString) && !jsonString.equals(com.quavafen.callshow.StringDecoder.decode(""))) {
                        view.loadUrl(url, headerExtraData);// h5 请求方式
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, headerExtraData);
                    } else {
                        view.loadUrl(url);// 正常的 loadUrl
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the refresh flag after every non-intercepted navigation, even when loading
            // threw.
            activity.setNeedRefresh(false);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // Load-finished is reset again so the chrome client handles 100% for this new load.
            CommonWebViewActivity.setLoadFinished(activity, false);
            System.currentTimeMillis();
            for (int i = 0; i < 10; i++) {
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            
            // Always true: this client has already started the load itself, so the WebView must
            // not load the URL again.
            return true;
        }
    }
    
}
