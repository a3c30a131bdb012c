/*
 * Loads one banner ad into the view's FrameLayout container and passes on the ad's load, show and
 * click events. A caller may set a click callback with setOnClick, then calls showAd(Activity).
 * That call stores the activity and, unless either SettingsStore2 flag is on, builds an AdWorker
 * bound to the container and starts loading. On a successful load the listener shows the ad in
 * that activity and makes this view visible, and a click runs the stored callback. getLayoutId and
 * init supply the layout and the container the worker renders into.
 */
package com.quavafen.callmodule.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.SettingsStore2;

public class AdView extends BaseView {

    private static final String TAG = AdView.class.getSimpleName();

    private static final int AD_COUNT = 1;

    private FrameLayout mAd;

    private ImageView mImagePoster;

    private Button mDownloadButton;

    /**
     * Optional callback that onClickAd runs for each ad click; it stays null until setOnClick is
     * called, and while null a click triggers nothing from this view.
     */
    private Runnable onClick;

    /**
     * Holds the worker from the latest showAd call; each call builds a new one and overwrites this
     * field.
     */
    private AdWorker mAdWorker;

    /**
     * Set only by showAd(Activity), and used both to build the AdWorker and to show the ad once it
     * has loaded.
     */
    private Activity mActivity;

    public AdView(Context context) {
        super(context);
    }

    private void onClickAd() {
        if (onClick != null) {
            onClick.run();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Needs mActivity set and mAd filled by init() beforehand, which is why it is private and
     * reached only through showAd(Activity).
     */
    private void showAd() {
        // The ad is only loaded when neither flag is set
        if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        AdWorkerParams params = new AdWorkerParams();
        // The banner renders into mAd, so it appears inside the dialog_ad container from this
        // view's layout.
        params.setBannerContainer(mAd);
        mAdWorker = new AdWorker(
                mActivity,
                new SceneAdRequest(StringDecoder.decode("HA4C")),
                params,
                new AdInteractionListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdWorker.show(mActivity);
                        // The view becomes visible only here, after a successful load; on failure
                        // its visibility is left as it was.
                        setVisibility(VISIBLE);
                        setCSAppSceneAdResult(true);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        setCSAppSceneAdResult(false);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        trackCSAppExposure();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        onClickAd();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
        // Loading starts only after mAdWorker has been assigned, so the field is set by the time
        // onAdLoaded calls show on it.
        mAdWorker.load();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getLayoutId() {
        int layoutId = R.layout.view_callended_ad;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutId;
    }

    @Override
    public void init() {
        mAd = (FrameLayout) findViewById(R.id.dialog_ad);
    }

    /**
     * Works before or after showAd, because the listener reads onClick only at click time, so the
     * latest value set is the one that runs.
     */
    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs,
                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(Activity activity) {
        mActivity = activity;
        showAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void trackCSAppExposure() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void setCSAppSceneAdResult(boolean resFlag) {
        for (int i = 0; i < 10; i++) {}
    }

}
