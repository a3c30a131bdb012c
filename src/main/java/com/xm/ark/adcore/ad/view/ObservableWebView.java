package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The SDK's web view: a DSBridge web view that tells a callback when its content scrolls.
 */
public class ObservableWebView extends DWebView {

    public interface OnScrollChangedCallback {
        void onScroll(int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedCallback scrollChangedCallback;
    private OnClickListener customClickListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets the page call the bridge object's methods without a namespace. */
    public void setJavascriptInterface(Object bridge) {
        addJavascriptObject(bridge, null);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    /** Told of each tap on the page (the page itself still gets the touch). */
    public void setCustomOncliclListener(OnClickListener listener) {
        this.customClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP && customClickListener != null) {
            customClickListener.onClick(this);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(left, top, oldLeft, oldTop);
        }
    }
}
