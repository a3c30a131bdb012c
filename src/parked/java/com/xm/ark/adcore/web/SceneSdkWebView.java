/*
 * Hosts a pull-to-refresh web view with loading and error overlays, and loads one page into it
 * either by posting JSON through WebViewUtils.postJsonData or by loadUrl with extra headers.
 * onFinishInflate wires the child views, web clients, event bus registration, main-thread handler
 * and reload timeout task. loadPage depends on all of that and on initJsInterface having created
 * jsInterface, and returns without loading if either the web view or the interface is missing.
 * Event bus handlers reload the page after a login change and pass message pairs to page script,
 * gated by a flag that notify events set by comparing the interface's unique flag. destroyView
 * releases the views, the handler and the bus registration, and nulls the fields that later calls
 * check.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.StringPair;
import unnamed.TypedEvent;
import unnamed.WebNotifyEvent;
import unnamed.StringEvent;

public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, FileChooserHost.FileChooser {
    protected CommonErrorView errorView;
    protected String firstUrl;
    protected Handler mainHandler;
    protected SceneSdkBaseWebInterface jsInterface;
    protected CommonPageLoading loadingView;
    protected CommonPullToRefreshWebView pullToRefreshView;
    /**
     * Posted to mainHandler by loadPage with a 30000 ms delay; each new load cancels the pending
     * copy first.
     */
    protected Runnable reloadTimeoutTask;
    protected boolean reloadWhenLogin;
    protected ObservableWebView webView;
    private FileChooserHost.FileChooser fileChooserCallback;
    boolean loadingInProgress = false;
    LoadListener loadListener;
    ViewGroup nativeAdGroup;
    WebLoadListener webLoadListener;
    private boolean backPressEnabled;
    private DayRewardFloatView rewardFloatView;
    private ViewGroup bannerContainer;
    private ObservableWebView.OnScrollChangedCallback scrollChangedCallback;
    private RefreshProxyListener refreshProxyListener;
    protected boolean debugEnabled = AdSdkCore.isDebug();
    protected final String tagName = getClass().getSimpleName();
    protected boolean loadError = false;
    protected boolean reloadPending = false;
    protected boolean sendHeader = true;
    /**
     * Starts true, so the page data is posted through the JS bridge until loadUrl switches to
     * header-based loading.
     */
    boolean useJsBridge = true;
    protected boolean resumeOnPauseEnabled = true;
    SceneAdPath adPath = null;
    /**
     * Set by onWebNotifyEvent; while false, onWebMessageEvent forwards nothing to the page.
     */
    private boolean webMessagesEnabled = true;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void showErrorView() {
        ViewUtils.show(this.errorView);
    }

    /**
     * Resets the overlays to a loading state, hides the web view, restarts the timeout and then
     * issues the request built from adPath and the header JSON.
     */
    protected void loadPage() {
        this.loadingInProgress = false;
        long curTime = System.currentTimeMillis();
        // Without a web view or JS interface nothing is reset, so loadError and the overlays keep
        // their previous state.
        if (this.webView == null || this.jsInterface == null) {
            return;
        }
        this.loadError = false;
        showLoadingPage();
        onRefreshComplete();
        ViewUtils.hide(this.errorView);
        for (int i = 0; i < 10; i++) {

        }
        hideWebView();
        // Removing before posting keeps a single pending timeout, measured from the latest load,
        // so rapid reloads do not stack timers.
        if (!(this.mainHandler == null || this.reloadTimeoutTask == null)) {
            this.mainHandler.removeCallbacks(this.reloadTimeoutTask);
            this.mainHandler.postDelayed(this.reloadTimeoutTask, 30000L);
        }
        try {
            JSONObject postObject = new JSONObject();
            HashMap<String, String> headers = new HashMap<>();
            // The ad path goes into the posted body as a nested object and also into the header
            // map as that object's JSON text.
            if (this.adPath != null) {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), this.adPath.getActivityEntrance());
                obj.put(StringDecoder.decode(""), this.adPath.getActivitySource());
                postObject.put(StringDecoder.decode(""), obj);
                headers.put(StringDecoder.decode(""), obj.toString());
            }
            // Each buildRequestHeader call creates its own object, so the body and the header map
            // each get a separate instance.
            if (this.sendHeader) {
                JSONObject headerObj = NetSeverUtils.getPheadJson(getContext());
                postObject.put(StringDecoder.decode(""), headerObj);
                headers.put(StringDecoder.decode(""), headerObj.toString());

                postObject.put(StringDecoder.decode(""), AdSdkCore.buildRequestHeader());
                headers.put(StringDecoder.decode(""), AdSdkCore.buildRequestHeader().toString());
            }
            // Only the bridge path uses postObject as a body; the other path sends the same data
            // as request headers.
            if (this.useJsBridge) {
                WebViewUtils.postJsonData(this.webView, this.firstUrl, postObject);
            } else {
                // If the serialized body is empty or equals the decoded constant, the URL loads
                // without headers.
                boolean emptyHeaderData = TextUtils.isEmpty(postObject.toString()) || postObject.toString().equals(StringDecoder.decode(""));
                if (emptyHeaderData) {
                    this.webView.loadUrl(this.firstUrl);
                    // Each loadUrl call is paired with the analytics helper call that takes the
                    // same arguments.
                    SensorsDataAutoTrackHelper.loadUrl2(this.webView, this.firstUrl);
                    return;
                }
                this.webView.loadUrl(this.firstUrl, headers);
                SensorsDataAutoTrackHelper.loadUrl2(this.webView, this.firstUrl, headers);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
        // Only an Activity context is finished; with any other context getActivity returns null
        // and nothing happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Read by onBackPressed to decide whether the page script handles back.
        this.backPressEnabled = enable;
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void enableOnResumeOnPause(boolean resumeMsgEnabled) {
        // Decides whether onPause and onResume run their page scripts.
        this.resumeOnPauseEnabled = resumeMsgEnabled;
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (this.pullToRefreshView != null) {
            this.pullToRefreshView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        // Checked by handleUserIdChangeEvent before it reloads.
        this.reloadWhenLogin = enable;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return this.bannerContainer;
    }

    public String getFirstUrl() {
        return this.firstUrl;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up once and cached; later calls return the same group.
        if (this.nativeAdGroup == null) {
            this.nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
        }
        return this.nativeAdGroup;
    }

    protected JSONObject getPostData() {
        return null;
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent event) {
        if (event != null && this.webView != null) {
            if (this.reloadWhenLogin) {
                loadPage();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(this.loadingView);
    }

    /**
     * Turns off the JS bridge, and reload() does not turn it back on, so every later loadPage also
     * sends headers.
     */
    public void loadUrl(String url, boolean sendHeader2) {
        this.useJsBridge = false;
        this.firstUrl = url;
        this.sendHeader = sendHeader2;
        loadPage();
    }

    /**
     * The return value tells the caller whether back was handled; the page script runs only in
     * that case.
     */
    public boolean onBackPressed() {
        if (this.backPressEnabled) {
            WebViewUtils.evaluateJs(this.webView, StringDecoder.decode(""));
        }
        return this.backPressEnabled;
    }

    /**
     * Must run after onFinishInflate has created the web view and before loadPage, which does
     * nothing without jsInterface.
     */
    public void initJsInterface() {
        if (this.webView != null) {
            this.jsInterface = new SceneSdkBaseWebInterface(getContext(), this.webView, this);
            this.webView.setJavascriptInterface(this.jsInterface);
        }
    }

    @Override
    public void openFileChooserLegacy(ValueCallback<Uri> uriValueCallback, String acceptType) {
        // Without a delegate set by setFileChooserCallBack the request is dropped and the callback
        // is never invoked.
        if (this.fileChooserCallback != null) {
            this.fileChooserCallback.openFileChooserLegacy(uriValueCallback, acceptType);
        }
    }

    /**
     * Posts a message event carrying this instance's unique flag before the optional pause script
     * runs.
     */
    public void onPause() {
        if (this.jsInterface != null) {
            WebViewUtils.postMessageEvent(0, this.jsInterface.getUniqueFlag());
        }
        if (this.resumeOnPauseEnabled) {
            WebViewUtils.evaluateJs(this.webView, StringDecoder.decode(""));
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public void onResume() {
        if (this.resumeOnPauseEnabled) {
            WebViewUtils.evaluateJs(this.webView, StringDecoder.decode(""));
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    protected void hideWebView() {
        ViewUtils.hide(this.webView);
    }

    @Override
    protected void onFinishInflate() {
        // Registers on the event bus before the views are looked up; destroyView is the matching
        // unregister.
        super.onFinishInflate();
        EventBusUtil.register(this);
        // The casts assume the inflated layout contains each of these ids with these view types.
        this.errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        this.errorView.setRefrshBtClickListner(new SceneWebViewClickListener(this));
        this.loadingView = (CommonPageLoading) findViewById(R.id.page_loading);
        this.pullToRefreshView = (CommonPullToRefreshWebView) findViewById(R.id.share_order_webView);
        this.pullToRefreshView.setLoadMoreEnabled(false);
        // Pull-to-refresh starts disabled; callers turn it on with enablePullToRefresh.
        enablePullToRefresh(false);
        this.bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        this.webView = (ObservableWebView) this.pullToRefreshView.getRefreshableView();
        // 2 is View.OVER_SCROLL_NEVER, which disables the overscroll glow.
        this.webView.setOverScrollMode(2);
        WebViewUtils.setupWebView(getContext(), this.webView, this.debugEnabled);
        this.webView.setWebChromeClient(new SceneWebChromeClient(this, this));
        this.webView.setWebViewClient(new SceneWebViewClient(this));
        this.webView.setDownloadListener(new WebDownloadListener(this));
        // Applies a scroll callback set before inflation; setOnScrollChangedCallback covers later
        // changes.
        this.webView.setOnScrollChangedCallback(this.scrollChangedCallback);
        this.pullToRefreshView.setRefreshListener(new SceneWebRefreshListener(this));
        // Bound to the main looper so the timeout task runs on the UI thread together with the
        // view changes.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.reloadTimeoutTask = new ReloadTimeoutTask(this);
    }

    @Override
    public void onRefreshComplete() {
        if (this.pullToRefreshView != null) {
            this.pullToRefreshView.finishRefreshing();
        }
        if (this.refreshProxyListener != null) {
            this.refreshProxyListener.onComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(TypedEvent event) {
        if (this.webMessagesEnabled && event != null && this.webView != null) {
            if (event.getWhat() == 0) {
                StringPair dataWrapper = event.getData();
                StringDecoder.decode("");
                dataWrapper.getSecond();
                WebViewUtils.evaluateJs(this.webView, WebViewUtils.formatString(StringDecoder.decode(""), dataWrapper.getFirst(), dataWrapper.getSecond()));
            }
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event != null && this.webView != null) {
            if (event.getWhat() == 0) {
                if (this.jsInterface == null || event.getData() == null) {
                    this.webMessagesEnabled = true;
                } else {
                    this.webMessagesEnabled = this.jsInterface.getUniqueFlag().equals(event.getData());
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (this.fileChooserCallback != null) {
            this.fileChooserCallback.openFileChooser(filePathCallback);
        }
    }

    /**
     * Each field is released and then nulled, which makes the null checks in the other methods
     * skip the released objects.
     */
    public void destroyView() {
        if (this.pullToRefreshView != null) {
            this.pullToRefreshView.finishRefreshing();
            this.pullToRefreshView.clearAnimation();
            this.pullToRefreshView = null;
        }
        if (this.webView != null) {
            WebViewUtils.destroyWebView(this.webView);
            this.webView = null;
        }
        if (this.jsInterface != null) {
            this.jsInterface.destroy();
            this.jsInterface = null;
        }
        if (this.loadingView != null) {
            this.loadingView.clearAnimation();
            this.loadingView = null;
        }
        if (this.errorView != null) {
            this.errorView.setRefrshBtClickListner(null);
            this.errorView = null;
        }
        if (this.webLoadListener != null) {
            this.webLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);
        if (this.mainHandler != null) {
            // A null token removes every pending callback, including a queued reloadTimeoutTask,
            // before the handler is dropped.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
        this.reloadTimeoutTask = null;
        // Unregisters last, so bus events that arrive during teardown find a null web view and
        // return early.
        EventBusUtil.unregister(this);
    }

    @Override
    public void pullToRefresh() {
        if (this.pullToRefreshView != null) {
            // Triggers the refresh programmatically; the listener set in onFinishInflate then
            // handles it as if the user had pulled.
            this.pullToRefreshView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void setActionButtons(String buttons) {
    }

    public void setAdPath(SceneAdPath adPath2) {
        // Takes effect on the next loadPage, where it is added to the body and the headers.
        this.adPath = adPath2;
    }

    public void setCusWebLoadListener(WebLoadListener webLoadListener2) {
        this.webLoadListener = webLoadListener2;
    }

    public void setFileChooserCallBack(FileChooserHost.FileChooser fileChooser) {
        this.fileChooserCallback = fileChooser;
    }

    public void setLoadListener(LoadListener loadListener2) {
        this.loadListener = loadListener2;
        for (int i = 0; i < 10; i++) {

        }
    }

    public void setOnRefreshProxyListener(RefreshProxyListener listener) {
        this.refreshProxyListener = listener;
    }

    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback callback) {
        // Stored as well as applied, so onFinishInflate can attach a callback that was set before
        // inflation.
        this.scrollChangedCallback = callback;
        if (this.webView != null) {
            this.webView.setOnScrollChangedCallback(this.scrollChangedCallback);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean excitationBean) {
        // A null bean shows nothing; the dialog is built with getActivity(), which may be null for
        // a non-Activity context.
        if (excitationBean != null) {
            DayRewardExitTipDialog exitTipDialog = new DayRewardExitTipDialog(getActivity());
            exitTipDialog.showTip(excitationBean);
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(this.loadingView);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean excitationBean) {
        // The stub is inflated only once; later calls reuse the cached float view, because the
        // stub has already been replaced.
        if (this.rewardFloatView == null) {
            this.rewardFloatView = (DayRewardFloatView) ((ViewStub) findViewById(R.id.day_reward_container)).inflate();
        }
        this.rewardFloatView.setAuto(false);
        this.rewardFloatView.setData(excitationBean);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void updateTipStatus(int loginStatus) {
    }

    /**
     * Held in the package-visible loadListener field, where other classes in this package can
     * reach it.
     */
    public interface LoadListener {
        void onLoaded();
    }

    /**
     * Notified from onRefreshComplete, both after a pull and at the start of each loadPage.
     */
    public interface RefreshProxyListener {
        void onComplete();
    }
}
