/*
 * Each page call is handed to the main thread. The simple actions go through onContainer, which
 * looks the container up only when the job runs. The action-button, exit-reward and pay calls post
 * their own task objects, built from this bridge and the page's data. Arguments arrive as plain
 * Objects, so each method checks the type first; anything unexpected becomes false or 0, or the
 * call does nothing.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The SDK's JS bridge: what the SDK's pages ask of the screen that shows them. The page calls these methods through
 * the web view's bridge; each job runs on the main thread, on the page's container.
 */
public class SceneSdkBaseWebInterface extends BaseWebInterface {

    /**
     * Bound to the main looper, so every posted job runs on the UI thread. JavascriptInterface
     * methods are called on a background thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    /**
     * The container is read inside the posted job, not before it. If the container is released or
     * destroy() clears its weak reference in the meantime, the job does nothing.
     */
    private void onContainer(final ContainerJob job) {
        mainHandler.post(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                job.run(container);
            }
        });
    }

    private interface ContainerJob {
        void run(IBaseWebViewContainer container);
    }

    @JavascriptInterface
    public void close(Object msg) {
        onContainer(IBaseWebViewContainer::close);
    }

    @JavascriptInterface
    public void reload(Object msg) {
        onContainer(IBaseWebViewContainer::reload);
    }

    @JavascriptInterface
    public void pullToRefresh(Object msg) {
        onContainer(IBaseWebViewContainer::pullToRefresh);
    }

    @JavascriptInterface
    public void enablePullToRefresh(Object enable) {
        // Only a real Boolean true enables; a string "true", the number 1 or null all give false.
        // The three enable methods below work the same way.
        onContainer(container -> container.enablePullToRefresh(Boolean.TRUE.equals(enable)));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(Object enable) {
        onContainer(container -> container.enableReloadWhenLogin(Boolean.TRUE.equals(enable)));
    }

    @JavascriptInterface
    public void enableOnBackPressed(Object enable) {
        onContainer(container -> container.enableOnBackPressed(Boolean.TRUE.equals(enable)));
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(Object enable) {
        onContainer(container -> container.enableOnResumeOnPause(Boolean.TRUE.equals(enable)));
    }

    @JavascriptInterface
    public void updateTipStatus(Object status) {
        // A number is cut to an int, so 2.9 becomes 2; any other value, null included, sends 0.
        onContainer(container -> container.updateTipStatus(status instanceof Number ? ((Number) status).intValue() : 0));
    }

    @JavascriptInterface
    public void setActionButtons(Object buttons) {
        if (buttons instanceof JSONObject) {
            // Anything that is not a JSONObject is ignored and nothing is posted.
            mainHandler.post(new SetActionButtonsTask(this, (JSONObject) buttons));
        }
    }

    @JavascriptInterface
    public void showExitRewardView(Object bean) {
        if (bean instanceof JSONObject) {
            // fastjson parses the JSON object's text into the bean; input that is not a JSONObject
            // is ignored.
            mainHandler.post(new ExitRewardTask(this, JSON.parseObject(bean.toString(), AdModuleExcitationBean.class)));
        }
    }

    /** Pays through WeChat with the page's (encrypted) pay info; the page is answered when the payment ends. */
    @JavascriptInterface
    public void pay(Object params, CompletionHandler handler) {
        if (params instanceof JSONObject) {
            // Only a JSONObject starts the task, which carries the handler so it can answer the
            // page later; other params are ignored.
            mainHandler.post(new WeChatPayTask(this, (JSONObject) params, handler));
        }
    }
}
