package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Base of the objects that a page calls through the JS bridge: it knows the page's web view and its container.
 */
public class BaseWebInterface {

    public final Context mContext;
    private WeakReference<WebView> webViewRef;
    private WeakReference<IBaseWebViewContainer> containerRef;
    private final String uniqueFlag = UUID.randomUUID().toString();
    public boolean isDestory;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.mContext = context;
        this.webViewRef = new WeakReference<>(webView);
        this.containerRef = new WeakReference<>(container);
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public IBaseWebViewContainer getContainer() {
        return containerRef.get();
    }

    /** Tells this bridge's page apart from the other open pages in web messages. */
    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void destroy() {
        isDestory = true;
        webViewRef.clear();
        containerRef.clear();
    }
}
