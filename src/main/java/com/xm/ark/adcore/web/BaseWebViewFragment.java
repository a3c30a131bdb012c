/*
 * Shows the page at a set URL in a fragment. onCreateView inflates the layout, wires the
 * pull-to-refresh web view, the JS bridge and the clients, then calls reload. reload resets the
 * load flags, shows the loading page and loads currentUrl. The chrome client posts a
 * LoadCompleteTask to the main handler when progress reaches 100. onDestroyView clears pending
 * tasks, tears down the bridge and the web view, and sets webView to null, so later reloads do
 * nothing.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * A web page as a fragment: pull-to-refresh web view, loading and error pages, and the SDK's JS bridge.
 */
public class BaseWebViewFragment extends Fragment implements IBaseWebViewContainer {

    /**
     * This must be set with setUrl before onCreateView for the first load to happen. While it is
     * null, reload returns without loading.
     */
    protected String currentUrl;
    protected ObservableWebView webView;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    protected FrameLayout webContainer;
    protected SceneSdkBaseWebInterface jsInterface;
    /**
     * reload clears all three flags before each load. The chrome client posts a completion only
     * while loadFinished is false.
     */
    protected boolean reloadable;
    protected boolean loadFinished;
    protected boolean pageLoaded;
    private CommonErrorView errorView;
    private CommonPageLoading pageLoading;
    /**
     * This handler is bound to the main looper, so completion tasks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setUrl(String url) {
        this.currentUrl = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scenesdk_web_fragment, container, false);
        webContainer = root.findViewById(R.id.web_container);
        errorView = root.findViewById(R.id.no_data_view);
        // The error view's refresh button runs a full reload of the same URL.
        errorView.setRefrshBtClickListner(v -> reload());
        pageLoading = root.findViewById(R.id.page_loading);
        pullToRefreshWebView = root.findViewById(R.id.webView);
        // Pull-to-refresh starts off. The page can turn it on through the bridge's
        // enablePullToRefresh.
        pullToRefreshWebView.setEnableRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new PullRefreshListener(this));
        webView = pullToRefreshWebView.getRefreshableView();
        // The web view is configured before the bridge and the clients are attached. Debug mode
        // comes from the SDK's scene params.
        WebViewUtils.setupWebView(requireContext(), webView, AdSdkCore.isDebug());
        jsInterface = new SceneSdkBaseWebInterface(requireContext(), webView, this);
        webView.setJavascriptInterface(jsInterface);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can report 100 more than once. Once loadFinished is set, later 100%
                // reports do not queue more completion tasks.
                if (newProgress >= 100 && !loadFinished) {
                    handler.post(new LoadCompleteTask(BaseWebViewFragment.this));
                }
            }
        });
        // reload runs last, after the bridge and both clients are attached, so the first load goes
        // through them.
        reload();
        return root;
    }

    void hideNoDataView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void reload() {
        // webView is null before onCreateView and after onDestroyView. In both cases, and when no
        // URL is set, nothing happens.
        if (webView == null || currentUrl == null) {
            return;
        }
        reloadable = true;
        loadFinished = false;
        pageLoaded = false;
        showLoadingPage();
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending LoadCompleteTasks are dropped before the web view is destroyed, so none of them
        // runs against a torn-down page.
        handler.removeCallbacksAndMessages(null);
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        WebViewUtils.destroyWebView(webView);
        // With webView null, a later reload or pending callback finds nothing to load.
        webView = null;
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
    }

    @Override
    public void hideLoadingPage() {
        pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        pageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        // This finishes the whole hosting activity, not just this fragment. When the fragment is
        // detached, it does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    /**
     * This container does nothing for this bridge request or for the other empty overrides below.
     */
    @Override
    public void enableReloadWhenLogin(boolean enable) {
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public ViewGroup getBannerContainer() {
        // No banner or native ad group exists in this layout, so ad requests that need a container
        // get null.
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void setActionButtons(String json) {
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void updateTipStatus(int status) {
    }
}
