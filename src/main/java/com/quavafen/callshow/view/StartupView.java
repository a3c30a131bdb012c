/*
 * Hosts a splash-screen ad in an inflated frame and reports its outcome to a FinishCallback.
 * loadAd builds a single AdWorker, starts loading and arms a 15-second main-thread timeout, and
 * the worker's listener then moves adState through State. showAd and resumeAd either show a loaded
 * ad or set pendingShow, so the next load result shows the ad or ends the splash. Every ending
 * path goes through dismissStartup, which cancels the timeout, destroys the worker and calls the
 * callback's dismiss.
 */
package com.quavafen.callshow.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import callshow.common.util.PageLoader;

import com.emulatandroid.server.ctsmislead.R;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatsTracker;
import unnamed.SettingsStore2;

/**
 * 描述：开屏容器
 */
public class StartupView extends RelativeLayout {

    /**
     * Once assigned it is never cleared, so loadAd builds at most one worker for each view, even
     * after it has been destroyed.
     */
    private AdWorker adWorker;

    /**
     * Holds a State value that the listener callbacks and the timeout write, and that showAd reads
     * to decide whether to show, wait or dismiss.
     */
    private volatile int adState = State.NO_INIT;

    /**
     * When true, a load result acts right away, showing or dismissing, instead of leaving the ad
     * in LOADED for a later showAd.
     */
    private volatile boolean pendingShow;

    private long loadStartTime;

    /**
     * Found in initView and passed to the worker as its banner container, so initView must run
     * before loadAd.
     */
    private FrameLayout adContainer;

    private FinishCallback finishCallback;

    public StartupView(Context context) {
        super(context);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A null callback is allowed; showCallback and dismissStartup check it before use.
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Marks the ad as wanted before loading starts, so a result that arrives later is shown or
     * dismissed without another showAd call.
     */
    public void resumeAd(){
        pendingShow = true;
        loadAd();
    }

    public void loadAd() {

        StringDecoder.decode("");

        // If either stored flag is set, nothing is loaded and adState stays NO_INIT.
        if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
            return;
        }
        loadStartTime = System.currentTimeMillis();
        // Together with the null check, this guard stops a second worker from being built on
        // repeated calls.
        if (adState == State.NO_INIT && adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(StringDecoder.decode("")),
                    adWorkerParams, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));

                    if (AdSdkCore.isInitialized()) AdPreLoader.getInstance().fetchPositionConfig();
                    adState = State.LOADED;
                    // Cancels the timeout so that it cannot destroy an ad that has already loaded.
                    ThreadUtils2.removeFromMain(timeoutTask);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // The order of checks matters: a feature flag that is now on ends the splash,
                    // a live worker shows the ad, and otherwise the splash is dismissed.
                    if (pendingShow && SettingsStore2.isFeatureOn()) {
                        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                        dismissStartup();
                    } else if (pendingShow && adWorker != null && !adWorker.isDestroy()) {
                        adWorker.show((Activity) getContext());
                    } else if (pendingShow) {
                        dismissStartup();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    if (AdSdkCore.isInitialized()) AdPreLoader.getInstance().fetchPositionConfig();
                    StatsTracker.trackDuration(StringDecoder.decode(""), s);
                    StringDecoder.decode("");

                    String.format(StringDecoder.decode(""), s);

                    // Any later showAd call sees LOAD_FAILED and dismisses at once.
                    adState = State.LOAD_FAILED;
                    if (pendingShow) {
                        dismissStartup();
                    }
                }

                @Override
                public void onAdClosed() {

                    StringDecoder.decode("");
                    adState = State.CLOSE;
                    dismissStartup();
                }

                @Override
                public void onAdShowFailed() {

                    StringDecoder.decode("");
                    adState = State.SHOW_FAIL;
                    dismissStartup();
                }

                @Override
                public void onAdShowed() {
                    PageLoader.setFlag(StringDecoder.decode(""), true);
                    StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The callback's show runs only here, after the ad has appeared.
                    adState = State.SHOWING;
                    showCallback();
                }

                @Override
                public void onVideoFinish() {

                    StringDecoder.decode("");
                    adState = State.VIDEO_FINISHED;
                    dismissStartup();
                }
            });

            adWorker.load();
            adState = State.LOADING;
            StringDecoder.decode("");
            // The timeout is 15 * 1000 = 15000 ms, the same number the timeout task records.
            ThreadUtils2.runOnMainDelayed(timeoutTask, 15 * 1000L);
        }
    }

    /**
     * Runs only if neither a load callback nor dismissStartup has removed it first, then destroys
     * the worker and marks the load as failed.
     */
    private Runnable timeoutTask = () -> {
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), 15000);
            SensorsTracker.track2(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        destroyAd();
        adState = State.LOAD_FAILED;
        if (pendingShow) {
            dismissStartup();
        }
    };

    /**
     * For example, if adState is LOADING, this only sets pendingShow and onAdLoaded shows the ad
     * later. NO_INIT, SHOWING and any ended state dismiss at once.
     */
    public void showAd() {
        if (SettingsStore2.isFeatureOn()) {
            StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
            dismissStartup();
            return;
        }
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        if (adState == State.LOADED) {
            adWorker.show((Activity) getContext());
        } else if (adState == State.LOADING) {
            pendingShow = true;
        } else {
            dismissStartup();
        }
    }

    private void showCallback() {
        if (finishCallback != null) {
            finishCallback.show();
        }
    }

    /**
     * Skips a worker that is already destroyed, so several ending paths can call this.
     */
    private void destroyAd() {
        if (adWorker != null) {
            if (!adWorker.isDestroy()) {
                adWorker.destroy();
            }
        }
    }

    /**
     * Nothing here guards against repeat calls, so close, show-fail and video-finish events can
     * each reach the callback's dismiss.
     */
    private void dismissStartup() {
        ThreadUtils2.removeFromMain(timeoutTask);
        StringDecoder.decode("");
        destroyAd();
        if (finishCallback != null) {
            finishCallback.dismiss();
        }
    }

    protected void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.jysv, this, true);
        // A clickable view consumes touches, so they do not reach views behind the splash.
        setClickable(true);
        adContainer = (FrameLayout) findViewById(com.xm.ark.support.R.id.ad_container);
    }

    public interface FinishCallback {
        /**
         * 分发已经展示
         */
        void show();

        /**
         * 分发关闭
         */
        void dismiss();
    }

    /**
     * The constants are plain ints kept only in source; NO_INIT (-1) marks a view that has not
     * started loading.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }


}
