/*
 * Hosts a configurable web page in a pull-to-refresh WebView. onCreate reads the URL, title,
 * colours and behaviour switches from the launching Intent, builds the bars and bridges, and then
 * calls loadUrl, which loads the page with optional common-parameter headers or a posted JSON
 * body. The web view's chrome client, view client and timeout task call the package-level static
 * helpers below to flip shared page-state flags (historyNavigable, pageLoadingFlag, webLoadFailed,
 * loadingInProgress) and to toggle the loading, error and title views. Page bridges reach the
 * activity through the IBaseWebViewContainer methods, and EventBus subscriptions forward messages
 * into the page or reload it. A 30-second timeout on the main Handler guards each load, and
 * onDestroy tears the handler, web view, bridge and subscriptions down.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HudongAdData;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.utils.common.LayoutHeightFixer;
import com.xm.ark.adcore.utils.common.TimeoutTimer;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.BitmapFileUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.PermissionManager;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.DownloadHelper;
import unnamed.LaunchDayTracker;
import unnamed.StringPair;
import unnamed.PendingLaunchState;
import unnamed.ServerConfigLoader;
import unnamed.StringEvent;
import unnamed.TypedEvent;
import unnamed.WebNotifyEvent;

/**
 * Implements FileChooserHost.FileChooser so the chrome client can hand over upload callbacks; they
 * are completed from onActivityResult or cancelFileChooser.
 */
public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, FileChooserHost.FileChooser {

    protected CommonActionBar actionBar;
    private CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * Package-private so the static helpers can reach it. onDestroy and onDetachedFromWindow set
     * it to null, which is why most methods check for null first.
     */
    ObservableWebView webView;
    SceneSdkBaseWebInterface jsInterface;
    private CommonErrorView errorView;
    private CommonPageLoading pageLoading;
    /**
     * Main-looper handler that carries the load timeout and the delayed progress-bar hide. It is
     * set to null in onDestroy, and the scheduling helpers skip their work once it is null.
     */
    Handler handler;
    protected String url;
    protected boolean showTitleBar;
    protected String pageTitle;
    protected int webStyle;
    protected String returnUrl;
    protected String extraJsonParams;
    /**
     * Passed to WebViewUtils.setupWebView when the web view is configured.
     */
    final boolean debugEnabled = AdSdkCore.isDebug();
    private ViewGroup adContainer;

    /**
     * ActivityRefreshTask, re-posted 30 s after every loadUrl. When it fires it marks the load as
     * timed out through setPauseResumeEnabled.
     */
    Runnable timeoutRunnable;
    final String className = getClass().getSimpleName();
    /**
     * Timed-out flag. It is true only after the load timeout, and loadUrl and resetPageState clear
     * it. While it is true, back presses skip the page's script and handleRefresh reloads the
     * whole URL.
     */
    boolean pageLoadingFlag = false;
    /**
     * Set through setPageLoaded and cleared at the start of every load. Back interception into the
     * page's script requires it to be true, so a page that has not reported loading cannot swallow
     * the back key.
     */
    boolean historyNavigable = false;
    /**
     * Read through isWebVisible and written through setWebLoadFailed.
     */
    boolean webLoadFailed = false;
    /**
     * Starts from an Intent extra, and the page can change it later through enableOnBackPressed.
     */
    protected boolean backInterceptEnabled;
    protected boolean pauseResumeEnabled;
    protected boolean enableWebBack;
    protected String jsInterfaceClassName;
    protected boolean fullScreen;
    /**
     * When true, loadUrl adds the common request parameters to both the JSON body and the header
     * map.
     */
    protected boolean sendCommonParams = true;
    private View energyTipView;
    private IconImageView menuImage;
    /**
     * Callback used by the current file-chooser path. It receives a Uri array, or null when the
     * user cancels or no image is produced.
     */
    private ValueCallback<Uri[]> fileUploadCallbacks;
    TextView titleView;
    protected boolean reloadOnLogin;
    private ImageView closeButton;
    /**
     * Intent switch for the task overlay. webTaskShown records whether the overlay has been shown
     * once, so later loads reset it.
     */
    private boolean hasWebTask = false;
    private boolean webTaskShown = false;
    private WebTaskView webTaskView;
    ProgressBar progressBar;
    /**
     * Callback used by the legacy single-Uri file-chooser path. It is preferred over the array
     * callback when both are set.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private HudongAdData hudongAdHolder;
    /**
     * Pending-reload flag. setNeedRefresh sets it, both isPendingReload and needsRefresh read it,
     * and loadUrl clears it at the start of every load.
     */
    boolean loadingInProgress = false;
    private ViewGroup nativeAdGroup;
    protected boolean showGuideBar;
    private View guideBar;
    private ImageView backButton;
    protected boolean useNativeLoad;
    /**
     * Gate for onWebMessageEvent. onWebNotifyEvent updates it by comparing the event data with
     * this bridge's unique flag.
     */
    private boolean webViewMatchesUser = true;
    protected String extraTitle;
    private LayoutHeightFixer loadingHelper;
    private DayRewardFloatView rewardFloatView;
    private Runnable hideProgressRunnable;
    private SceneAdPath adPath;
    /**
     * Overwritten from the Intent in onCreate. An absent extra leaves null, which Color.parseColor
     * rejects, so getBarColor and getTitleTextColor fall back to their catch-branch colour.
     */
    private String barColorString = StringDecoder.decode("");
    private String titleColorString = StringDecoder.decode("");
    /**
     * Passed inverted to StatusBarUtil.setTranslate. A false extra therefore produces a true
     * argument.
     */
    private boolean statusBarTranslate = true;
    private boolean backIconBlack = true;
    private View energyCloseTipView;
    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    private ActionBarButtonController actionBarButtonController;

    public static final int zeroValue = 0;
    /**
     * Elapsed-realtime timestamp of the previous scroll event. onWebScrollChanged uses it to
     * measure how fast scroll events arrive.
     */
    private long lastScrollTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read before setContentView because fullScreen must be known before the
        // window feature is requested.
        Intent intent = getIntent();
        webStyle = intent.getIntExtra(StringDecoder.decode(""), 0);
        pageTitle = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        sendCommonParams = intent.getBooleanExtra(StringDecoder.decode(""), true);
        useNativeLoad = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showGuideBar = intent.getBooleanExtra(StringDecoder.decode(""), false);
        returnUrl = intent.getStringExtra(StringDecoder.decode(""));
        backInterceptEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        pauseResumeEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showTitleBar = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraJsonParams = intent.getStringExtra(StringDecoder.decode(""));
        enableWebBack = intent.getBooleanExtra(StringDecoder.decode(""), false);
        intent.getStringExtra(StringDecoder.decode(""));
        extraTitle = intent.getStringExtra(StringDecoder.decode(""));

        jsInterfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        hasWebTask = intent.getBooleanExtra(StringDecoder.decode(""), false);
        barColorString = intent.getStringExtra(StringDecoder.decode(""));
        titleColorString = intent.getStringExtra(StringDecoder.decode(""));
        backIconBlack = intent.getBooleanExtra(StringDecoder.decode(""), true);
        statusBarTranslate = intent.getBooleanExtra(StringDecoder.decode(""), true);
        // The ad path always exists. Entrance and source are filled only when the Intent carries
        // extras, otherwise they keep the SceneAdPath defaults.
        adPath = new SceneAdPath();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String activityEntrance = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String activitySource = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            adPath.setActivityEntrance(activityEntrance);
            adPath.setActivitySource(activitySource);
        }
        // Registers the @Subscribe handlers below. onDestroy pairs this with an unregister.
        EventBusUtil.register(this);
        // Android requires requestWindowFeature to run before setContentView, so this block must
        // stay above the layout call.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        StatusBarUtil.setTranslate(this, !statusBarTranslate);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        // Style 1 removes the fade status strip here, and the web view and its container are made
        // transparent further down.
        if (webStyle == 1) {
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }

        loadingHelper = new LayoutHeightFixer(this);
        handler = new Handler(Looper.getMainLooper());

        // Both runnables are created before loadUrl runs at the end of onCreate, because loadUrl
        // posts the timeout and updateProgress posts the hide.
        timeoutRunnable = new ActivityRefreshTask(this);
        hideProgressRunnable = new HideProgressRunnable(this);
        actionBar = (CommonActionBar) findViewById(R.id.actionbar);
        View fadeStatusView = findViewById(R.id.common_webview_fade_status);
        // One parsed colour paints both the action bar and the fade status strip, so the two
        // always match.
        int color = getBarColor();
        actionBar.setBackgroundColor(color);
        fadeStatusView.setBackgroundColor(color);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fadeStatusView);
        actionBar.setTitle(pageTitle);
        int titleColor = getTitleTextColor();
        actionBar.getTitle().setTextColor(titleColor);
        actionBar.getMenu().setTextColor(titleColor);
        actionBar.getBackButton().setImageResource(backIconBlack ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);
        actionBar.getTitle().setOnLongClickListener(new LongClickCopyListener(this));
        // The back button hands control to the page's script only when interception is enabled,
        // the page has reported loading, and the load has not timed out. This is the same test as
        // the first branch of onBackPressed, and in every other case the activity closes.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backInterceptEnabled && webView != null && historyNavigable && !pageLoadingFlag) {
                    WebViewUtils.evaluateJs(webView,
                            StringDecoder.decode(""));
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Back button for the outer guide bar. It steps back through web history and then
        // refreshes the close button's visibility, and it finishes the activity once no history is
        // left.
        backClickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateBackButton();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // The close button always finishes the activity, whatever the web history holds.
        closeClickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(pageTitle);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuImage = (IconImageView) findViewById(R.id.menu_img);
        // The menu tap does nothing more when no bridge exists.
        menuImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (jsInterface == null) {
                    return;
                }
                StringDecoder.decode("");
            }
        });

        // A non-empty title forces the title bar on, even when the Intent asked for it to be off.
        if (!TextUtils.isEmpty(pageTitle)) {
            showTitleBar = true;
        }

        // Full-screen hides every bar. Otherwise the action bar and the guide bar never show
        // together: with both showTitleBar and showGuideBar true, the guide bar shows and the
        // action bar is hidden.
        if (fullScreen) {
            hideActionBar();
            hideGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if (showTitleBar && !showGuideBar) {
                showActionBar();
            } else {
                hideActionBar();
            }
            if (showGuideBar) {
                showGuideBarView(this);
            } else {
                hideGuideBar();
            }
        }


        errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        // Retry from the error page runs a full loadUrl, which hides the error view again.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                loadUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        pageLoading = (CommonPageLoading) findViewById(R.id.page_loading);

        pullToRefreshWebView = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // Pull-to-refresh starts disabled, and the page can turn it on through
        // enablePullToRefresh.
        enablePullToRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new RefreshListener(this));
        webView = pullToRefreshWebView.getRefreshableView();

        // Style 1 also drops the background alpha to 0, so the activity behind shows through.
        if (webStyle == 1) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            pullToRefreshWebView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (webView != null) {
            // Base bridge. loadUrl returns early without it, so the page never loads if this step
            // is skipped.
            jsInterface = new SceneSdkBaseWebInterface(this, webView, this);
            webView.setJavascriptInterface(jsInterface);
            // An optional extra bridge is named by class in the Intent and built with its
            // no-argument constructor. Any reflection failure is swallowed, and the page loads
            // without that bridge.
            if (!TextUtils.isEmpty(jsInterfaceClassName)) {
                try {
                    Class cls = Class.forName(jsInterfaceClassName);
                    Object dCls = cls.newInstance();
                    webView.addJavascriptObject(dCls, null);
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
            }
            // first: bridge name, second: interface class
            Pair pair = PendingLaunchState.getInstance().takePendingRoute();
            // The pending bridge class needs a (Context, WebView, IBaseWebViewContainer)
            // constructor. If construction fails, the error is printed and no interface is added
            // under that name.
            if (pair != null && pair.second != null && pair.first != null) {
                Class bridgeClass = (Class) pair.second;
                try {
                    BaseWebInterface bridgeInstance = (BaseWebInterface) bridgeClass.getDeclaredConstructor(
                            Context.class, WebView.class, IBaseWebViewContainer.class).newInstance(
                            this, webView, this);
                    webView.addJavascriptInterface(bridgeInstance, (String) pair.first);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Configures the web view before the clients are attached and before the first load.
        WebViewUtils.setupWebView(getApplicationContext(), webView, debugEnabled);
        // The chrome client gets this activity twice: as the activity and as the file-chooser
        // host.
        CommonWebChromeClient webChromeClient = new CommonWebChromeClient(this, this);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setDownloadListener(new DownloadConfirmListener(this));
        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        adContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);

        // Runs before loadUrl so the task overlay and its scroll and click listeners exist when
        // the page starts loading.
        initWebTask();
        loadUrl();

        ServerConfigLoader.getInstance(getApplicationContext()).load(StringDecoder.decode(""),
            new MenuGifAdCallback(this));
        // The stored ad holder is told when the activity finishes, and onDestroy drops the
        // reference.
        hudongAdHolder = PendingLaunchState.getInstance().takePendingAd();

    }

    /**
     * Parses the Intent's title colour. A null or malformed string throws, and the catch branch
     * supplies the fallback colour.
     */
    private int getTitleTextColor() {
        int titleColor = 0;
        try {
            titleColor = Color.parseColor(titleColorString);
        } catch (Exception e) {
            titleColor = Color.parseColor(StringDecoder.decode(""));
        }
        return titleColor;
    }

    /**
     * Same parse-or-fallback scheme as getTitleTextColor, applied to the action bar and status
     * strip background.
     */
    private int getBarColor() {
        int actionBarBackgroundColor = 0;
        try {
            actionBarBackgroundColor = Color.parseColor(barColorString);
        } catch (Exception e) {
            actionBarBackgroundColor = Color.parseColor(StringDecoder.decode(""));
        }
        return actionBarBackgroundColor;
    }

    final void hideActionBar() {
        StringDecoder.decode("");
        ViewUtils.hide(actionBar);
    }

    final void showActionBar() {
        StringDecoder.decode("");
        ViewUtils.show(actionBar);
    }

    final void hideErrorView() {
        StringDecoder.decode("");
        ViewUtils.hide(errorView);
    }

    /**
     * Static view toggles like these let the web view's client classes switch views without direct
     * field access.
     */
    static void hideWebView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.hide(activity.webView);
    }

    static void showWebView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.webView);
    }

    static void showErrorView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.errorView);
    }

    static void showGuideBarView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.guideBar);
    }

    /**
     * Example: progress 100 schedules the bar to hide after 300 ms, while progress 40 cancels any
     * pending hide and shows the bar. A new load that starts right after one finishes therefore
     * keeps its bar visible.
     */
    static void updateProgress(CommonWebViewActivity activity, int progress) {
        activity.progressBar.setProgress(progress);
        if (progress >= 100) {
            if (activity.handler != null && activity.hideProgressRunnable != null) {
                activity.handler.postDelayed(activity.hideProgressRunnable, 300L);
            }
        } else {
            if (activity.handler != null && activity.timeoutRunnable != null) {
                activity.handler.removeCallbacks(activity.hideProgressRunnable);
            }
            ViewUtils.show(activity.progressBar);
        }
    }

    /**
     * After a timeout the whole URL is reloaded. Otherwise the refresh is handed to the page's
     * script, and the pull-to-refresh spinner is stopped through onRefreshComplete.
     */
    static void handleRefresh(CommonWebViewActivity activity) {
        if (activity.webView != null) {
            if (activity.pageLoadingFlag) {
                activity.loadUrl();
            } else {
                WebViewUtils.evaluateJs(activity.webView, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Completes both pending upload callbacks with null so the web view is not left waiting for a
     * file. Exceptions from either callback are ignored.
     */
    static void cancelFileChooser(CommonWebViewActivity activity) {
        try {
            if (activity.fileUploadCallback != null) {
                activity.fileUploadCallback.onReceiveValue(null);
            }
            if (activity.fileUploadCallbacks != null) {
                activity.fileUploadCallbacks.onReceiveValue(null);
            }
        } catch (Exception e) {
        }
    }

    // ---- page state for the web view's clients (CommonWebChromeClient, CommonWebViewClient, ActivityRefreshTask) ----

    private boolean loadFinished;
    private boolean errorShown;

    /**
     * isPendingReload and needsRefresh both read loadingInProgress and always return the same
     * value.
     */
    static boolean isPendingReload(CommonWebViewActivity activity) {
        return activity.loadingInProgress;
    }

    static boolean needsRefresh(CommonWebViewActivity activity) {
        return activity.loadingInProgress;
    }

    final void setNeedRefresh(boolean needRefresh) {
        loadingInProgress = needRefresh;
    }

    /** Stops the 30 s load timeout that {@link #loadUrl()} started. */
    static void clearLoadTimeout(CommonWebViewActivity activity) {
        if (activity.handler != null && activity.timeoutRunnable != null) {
            activity.handler.removeCallbacks(activity.timeoutRunnable);
        }
    }

    /**
     * loadFinished and errorShown are only stored here. The web view's clients read and write them
     * through these helpers.
     */
    static boolean isLoadFinished(CommonWebViewActivity activity) {
        return activity.loadFinished;
    }

    static void setLoadFinished(CommonWebViewActivity activity, boolean finished) {
        activity.loadFinished = finished;
    }

    static boolean isErrorShown(CommonWebViewActivity activity) {
        return activity.errorShown;
    }

    static void setErrorShown(CommonWebViewActivity activity, boolean shown) {
        activity.errorShown = shown;
    }

    /** Whether the page failed to load (the chrome client then shows the error page instead of the web view). */
    static boolean isWebVisible(CommonWebViewActivity activity) {
        return activity.webLoadFailed;
    }

    static void setWebLoadFailed(CommonWebViewActivity activity, boolean failed) {
        activity.webLoadFailed = failed;
    }

    /**
     * The setter name differs from the field it sets: this writes historyNavigable, the flag that
     * gates back interception.
     */
    static void setPageLoaded(CommonWebViewActivity activity, boolean loaded) {
        activity.historyNavigable = loaded;
    }

    /**
     * Clears the timeout flag without starting a new load.
     */
    static void resetPageState(CommonWebViewActivity activity) {
        activity.pageLoadingFlag = false;
    }

    /**
     * Called when a load completes. It shows the task overlay, or resets it after the first time.
     */
    static void onLoadComplete(CommonWebViewActivity activity) {
        activity.showWebTask();
    }

    /**
     * The view and url arguments are ignored. Only the close button's visibility is refreshed
     * against the web history.
     */
    static void onUrlIntercepted(CommonWebViewActivity activity, WebView view, String url) {
        activity.updateBackButton();
    }

    /**
     * The load timeout (ActivityRefreshTask) marks the page as timed out: a refresh then loads it anew (handleRefresh)
     * and the back key no longer goes to the page. Nothing else sets pageLoadingFlag.
     */
    static void setPauseResumeEnabled(CommonWebViewActivity activity, boolean timedOut) {
        activity.pageLoadingFlag = timedOut;
    }

    /**
     * Lets a client class show or hide the action bar from a single boolean.
     */
    static void setTitleVisible(CommonWebViewActivity activity, boolean visible) {
        if (visible) {
            activity.showActionBar();
        } else {
            activity.hideActionBar();
        }
    }

    static void hideTitleBar(CommonWebViewActivity activity) {
        activity.hideActionBar();
    }

    static void showTitleBarView(CommonWebViewActivity activity) {
        activity.showActionBar();
    }

    static Handler getMainHandler(CommonWebViewActivity activity) {
        return activity.handler;
    }

    static Runnable getReloadTimeoutTask(CommonWebViewActivity activity) {
        return activity.timeoutRunnable;
    }

    static TextView getTitleView(CommonWebViewActivity activity) {
        return activity.titleView;
    }

    /**
     * Returns the DownloadHelper instance for this activity, used for page-started downloads.
     */
    static DownloadHelper getDownloader(CommonWebViewActivity activity) {
        return DownloadHelper.getInstance(activity);
    }

    /**
     * super.finish runs first, then the stored ad holder is notified, if there is one.
     */
    @Override
    public void finish() {
        super.finish();
        HudongAdData hudongAdData = hudongAdHolder;
        if (hudongAdData != null) {
            hudongAdData.onActivityFinish();
        }
    }

    public void hideGuideBar() {
        StringDecoder.decode("");
        ViewUtils.hide(guideBar);
    }

    /**
     * The close button is visible only while the web view has history to go back through, so a
     * single back press cannot leave the page.
     */
    final void updateBackButton() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is not passed on. Each call advances the task view's animation by a fixed 500.
     */
    private void updateWebTaskProgress(int process) {
        webTaskView.animateProgress(500);
    }

    /**
     * Called only once, from initWebTask, when the task view is first inflated. Scrolling and
     * tapping the page both advance the task animation.
     */
    private void setupWebViewListeners() {
        webView.setOnScrollChangedCallback(new ScrollChangedListener(this));
        webView.setCustomOncliclListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                webTaskView.animateProgress(1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only rapid scrolling counts. Two events 60 ms apart animate by 300, while events more than
     * 100 ms apart animate nothing but still update the timestamp. The first event after start
     * compares against 0, so it never animates.
     */
    public void onWebScrollChanged(int left, int top, int oldLeft, int oldTop) {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastScrollTime;
        if (interval <= 100L) {
            webTaskView.animateProgress(interval * 5L);
        }
        lastScrollTime = now;
    }

    /**
     * Only stores the callback. No picker is launched on this path.
     */
    @Override
    public void openFileChooserLegacy(ValueCallback<Uri> uploadFile, String acceptType) {
        fileUploadCallback = uploadFile;
    }

    /**
     * The callback is stored, but the permission request, and through it the image picker, starts
     * only when the URL contains the fixed marker. Otherwise the callback waits until a result
     * arrives or cancelFileChooser completes it.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.fileUploadCallbacks = filePathCallback;
        if (url.contains(StringDecoder.decode(""))) {
            PermissionManager.getInstance().requestPermissionWithCallbacks(this,
                    StringDecoder.decode(""), new ImagePickerIntentTask(this), new WebTimeoutRunnable(this));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 10000 and 10001 with RESULT_OK reach the worker thread. A cancelled
        // result of any request completes both callbacks with null.
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = null;
                        // Code 10000 reads a content Uri from the result and resolves it to a file
                        // path. Code 10001 instead looks for a file under external storage.
                        if (requestCode == 10000) {
                            Uri uri;
                            if (data.getData() != null) {
                                uri = data.getData();
                            } else {
                                uri = null;
                            }
                            if (uri != null) {
                                imagePath = BitmapFileUtils.getFilePath(getApplicationContext(), uri);
                            }
                        } else {
                            // no capture file name is set, so the path ends in "null"
                            File path = new File(Environment.getExternalStorageDirectory() + (String) null);

                            if (path.exists() && path.isFile()) {
                                imagePath = path.getPath();
                            }
                        }
                        Uri insertUri = null;
                        if (imagePath != null) {
                            // Decoding is sampled down to about 1280 × 1280 to limit memory before
                            // the image is compressed to JPEG at quality 80.
                            Bitmap bitmap = BitmapFileUtils.decodeSampledBitmap(imagePath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                // The bitmap is inserted into the media store under a name made of
                                // a fixed prefix plus the current time. The returned string is
                                // parsed into the Uri handed to the page.
                                insertUri = Uri.parse(MediaStore.Images.Media.insertImage(CommonWebViewActivity.this.getContentResolver(), bitmap, StringDecoder.decode("") + System.currentTimeMillis(), null));
                            }
                        }
                        // When no image was produced, both callbacks receive null so the web
                        // view's chooser finishes instead of hanging.
                        if (fileUploadCallback != null || fileUploadCallbacks != null) {
                            if (insertUri == null) {
                                if (fileUploadCallback != null) {
                                    fileUploadCallback.onReceiveValue(null);
                                }
                                if (fileUploadCallbacks != null) {
                                    fileUploadCallbacks.onReceiveValue(null);
                                }
                                return;
                            }
                            // The legacy callback is preferred when both exist. Each callback is
                            // cleared after it delivers a Uri so it cannot fire twice.
                            if (fileUploadCallback != null) {
                                fileUploadCallback.onReceiveValue(insertUri);
                                fileUploadCallback = null;
                            } else {
                                fileUploadCallbacks.onReceiveValue(new Uri[]{insertUri});
                                fileUploadCallbacks = null;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            try {
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                }
                if (fileUploadCallbacks != null) {
                    fileUploadCallbacks.onReceiveValue(null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Back handling has three tiers. With interception active and the page ready, the page's
     * script handles it. Otherwise, with enableWebBack set and history present, the web view goes
     * back. In every other case the default back runs. Example: interception off, enableWebBack
     * on, two pages visited: the web view goes back one page.
     */
    @Override
    public void onBackPressed() {
        if (backInterceptEnabled && webView != null && historyNavigable && !pageLoadingFlag) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        } else if (enableWebBack && webView.canGoBack()) {
            webView.goBack();
            updateBackButton();
        } else {
            if (returnUrl != null) {
                TextUtils.isEmpty(returnUrl.trim());
            }
            super.onBackPressed();
        }
    }

    /**
     * On resume, a message event is posted with this bridge's unique flag. When pause/resume
     * forwarding is on, the page's script is also notified.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (jsInterface != null) {
            WebViewUtils.postMessageEvent(0, jsInterface.getUniqueFlag());
        }
        if (pauseResumeEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        }
    }


    /**
     * Pause mirrors onResume: the page is told through script only when pauseResumeEnabled is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (pauseResumeEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Stops the pull-to-refresh spinner. loadUrl also calls this so a manual refresh ends when the
     * new load starts.
     */
    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
    }

    @Override
    public void hideLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.hide(pageLoading);
    }

    @Override
    public void showLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.show(pageLoading);
    }

    /**
     * Skipped when no task was requested or LaunchDayTracker reports a launch today. A ViewStub
     * can inflate only once, so the null check keeps the overlay and its listeners from being set
     * up twice.
     */
    public void initWebTask() {
        if (!hasWebTask || LaunchDayTracker.wasLaunchedToday()) {
            return;
        }
        if (webTaskView == null) {
            webTaskView = (WebTaskView) ((ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub)).inflate();
            this.setupWebViewListeners();
        }
        webTaskView.setVisibility(View.VISIBLE);
        TimeoutTimer.start(new WebCallback(this));
    }

    /**
     * The first call only marks the overlay as shown. Each later call, one per further completed
     * load, resets it.
     */
    final void showWebTask() {
        if (hasWebTask && webTaskView != null) {
            if (webTaskShown) {
                webTaskView.reset();
            }
            webTaskShown = true;
        }
    }

    /**
     * Order matters here. Page state is reset and the loading view shown first, then the 30 s
     * timeout is re-posted, so only one timeout is ever pending per activity.
     */
    protected void loadUrl() {
        loadingInProgress = false;
        if (this.webView == null || jsInterface == null) {
            return;
        }
        historyNavigable = false;
        pageLoadingFlag = false;
        showLoadingPage();
        onRefreshComplete();
        hideErrorView();
        if (fullScreen == false && showTitleBar) {
            showActionBar();
        }


        if (handler != null) {
            if (timeoutRunnable != null) {
                // Removing before posting keeps repeated reloads from stacking several timeouts.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 30000L);
            }
        }

        // The body JSON and the header map carry the same common values, as a nested object and as
        // a string respectively. Any exception inside this block, such as malformed
        // extraJsonParams, is printed before a load call is made, so only the posted timeout
        // remains.
        try {
            JSONObject objectCommon = new JSONObject();
            HashMap<String, String> mapHeader = new HashMap<>();
            if (sendCommonParams == true) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdSdkCore.getLogoutUiStyle().toString());
                objectCommon.put(StringDecoder.decode(""), pheadJson);
                mapHeader.put(StringDecoder.decode(""), pheadJson.toString());

                objectCommon.put(StringDecoder.decode(""), AdSdkCore.buildRequestHeader());
                mapHeader.put(StringDecoder.decode(""), AdSdkCore.buildRequestHeader().toString());
                StringDecoder.decode("");
                String result = mapHeader.get(StringDecoder.decode(""));

            }
            // Extra keys are copied into the body after the common ones, so an extra key with the
            // same name overwrites a common value. The extras go only into the JSON body, never
            // into the header map.
            if (extraJsonParams != null && TextUtils.isEmpty(extraJsonParams) == false) {
                JSONObject jsonObject = new JSONObject(extraJsonParams);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    objectCommon.put(key, value);
                }

            }
            // Native load posts the JSON body to the URL. Otherwise the body's text decides
            // whether the URL loads plainly or with the header map.
            if (useNativeLoad) {
                WebViewUtils.postJsonData(webView, url, objectCommon);
            } else {
                String jsonString = objectCommon.toString();
                // When the body text is empty or equals the fixed string, the URL loads with no
                // headers. This covers the case where common params are off and no extras were
                // given.
                if (TextUtils.isEmpty(jsonString) || jsonString.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    webView.loadUrl(url, mapHeader);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, mapHeader);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Starts a refresh as if the user had pulled, which the refresh listener set in onCreate
     * receives.
     */
    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    public void enablePullToRefresh(boolean enablePTR) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enablePTR);
        }
    }

    /**
     * Read by handleUserIdChangeEvent to decide whether a user change reloads the page.
     */
    @Override
    public void enableReloadWhenLogin(boolean reloadWhenLogin) {
        reloadOnLogin = reloadWhenLogin;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backInterceptEnabled = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        pauseResumeEnabled = enable;
    }

    /**
     * Only what == 0 is handled. The pair's two strings are formatted into a script and run in the
     * page, and all events are dropped while webViewMatchesUser is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(TypedEvent webMessageEvent) {
        if (!webViewMatchesUser || webMessageEvent == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (webMessageEvent.getWhat() == 0) {
            StringPair result = webMessageEvent.getData();
            StringDecoder.decode("");
            result.getSecond();
            String js = WebViewUtils.formatString(StringDecoder.decode(""), result.getFirst(), result.getSecond());

            WebViewUtils.evaluateJs(webView, js);
        }
    }


    /**
     * For what == 0, webViewMatchesUser becomes true only when the event data matches this
     * bridge's unique flag. Missing data or a missing bridge resets it to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event == null || webView == null) {
            return;
        }
        if (event.getWhat() == 0) {
            if (jsInterface != null && event.getData() != null) {
                webViewMatchesUser = jsInterface.getUniqueFlag().equals(event.getData());
            } else {
                webViewMatchesUser = true;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The loading dialog is not used by this container, so both dialog calls do nothing.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    public void setWebTaskProgress(int process) {
        updateWebTaskProgress(process);
    }


    /**
     * Reloads on a user change only when the page asked for it through enableReloadWhenLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent event) {
        if (event != null && webView != null && reloadOnLogin) {
            loadUrl();
        }
    }

    /**
     * Ignored once the activity is destroyed. The controller is created lazily with the
     * application context. A parse failure from JSON.parseObject is not caught here and reaches
     * the caller.
     */
    @Override
    public void setActionButtons(String json) {
        if (this.isDestroyed()) {
            return;
        }
        if (actionBarButtonController == null)
            actionBarButtonController = new ActionBarButtonController(this.getApplicationContext());

        ActionBarButtonList actionBarButtonList
                = JSON.parseObject(json, ActionBarButtonList.class);

        // Buttons go into the action bar's menu container, and the web view is passed along with
        // them.
        this.actionBarButtonController.setButtons(
                actionBarButtonList,
                this.actionBar.getMenuContainer(),
                webView);
    }

    /**
     * The reward view's ViewStub is inflated on first use only, then reused with auto mode off.
     */
    @Override
    public void showRewardView(AdModuleExcitationBean entity) {

        if (rewardFloatView == null) {
            rewardFloatView = (DayRewardFloatView) ((ViewStub) findViewById(R.id.day_reward_container)).inflate();
        }
        rewardFloatView.setAuto(false);
        rewardFloatView.setData(entity);
    }

    /**
     * A null entity shows nothing. Each call otherwise opens a new tip dialog.
     */
    @Override
    public void showExitRewardView(AdModuleExcitationBean entity) {
        if (entity != null) {
            new DayRewardExitTipDialog(this).showTip(entity);
        }
    }

    /**
     * Status 1 and 3 add a new tip view to whichever activity is on top, not necessarily this one.
     * Status 2 and 4 hide them, and any other value hides both. Each add inflates a fresh view,
     * and only the most recent one is kept for hiding.
     */
    @Override
    public void updateTipStatus(int status) {
        switch (status) {
            case 1:
                // 显示领取能量的提示
                try {
                    Activity topActivity = AdSdkCore.getTopActivity();
                    View view = topActivity.findViewById(android.R.id.content);
                    if (view instanceof ViewGroup) {
                        // The wrap-content tip is inflated with this activity's context but added
                        // to the top activity's content view.
                        energyTipView = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) view).addView(energyTipView, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // 关闭领取能量的提示
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    View view = topActivity.findViewById(android.R.id.content);

                    if (view instanceof ViewGroup) {
                        // The close tip fills the top activity's content view and hides itself
                        // when tapped.
                        energyCloseTipView = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTipView.setOnClickListener(new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                if (energyCloseTipView != null) {
                                    energyCloseTipView.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) view).addView(energyCloseTipView, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (energyCloseTipView != null) {
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                if (energyCloseTipView != null) {
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Release order: the web view and bridge first, then the views, then every pending handler
     * callback. The handler is set to null so later scheduling helpers do nothing. EventBus is
     * unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(hideProgressRunnable);
            // removeCallbacksAndMessages(null) clears anything else posted on this handler, beyond
            // the two named runnables.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;

        if (loadingHelper != null) {
            loadingHelper.detach();
            loadingHelper = null;
        }
        if (actionBarButtonController != null) {
            actionBarButtonController.release();
            actionBarButtonController = null;
        }
        if (hudongAdHolder != null) {
            hudongAdHolder = null;
        }
        EventBusUtil.unregister(this);
    }

    /**
     * Destroys the web view here as well. Whichever of this and onDestroy runs first sets it to
     * null, so the other skips it. The task view is released only here.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if (webTaskView != null) {
            webTaskView.release();
        }
    }

}
