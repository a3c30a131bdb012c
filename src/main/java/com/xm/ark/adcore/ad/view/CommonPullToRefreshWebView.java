package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A web view that the user pulls down to refresh: a refresh layout holding one {@link ObservableWebView}.
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private final ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    public void onRefreshComplete() {
        finishRefresh();
    }
}
