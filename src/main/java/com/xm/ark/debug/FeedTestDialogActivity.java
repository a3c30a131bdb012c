/*
 * Shows a test screen that loads one feed ad for a scene id taken from the launching intent and
 * draws it inside a frame container. onCreate reads the scene, shows it in a label, builds an
 * AdWorker whose banner container is that frame, then calls trackMPrepare, load and trackMGet in
 * that order. The anonymous AdInteractionListener shows the ad once it loads and copies the
 * worker's debug message into a text view on load or failure. onDestroy releases the worker, and
 * the close button finishes the activity.
 */
package com.xm.ark.debug;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class FeedTestDialogActivity extends AppCompatActivity {
    /**
     * Set to 0 in the static block below; AdShowDebug$3 reads it before it starts this activity.
     */
    public static final int defaultFlag;
/**
 * Receives adWorker.getDebugMessage() after a load or a failure, so the tester can see why an ad
 * did or did not appear.
 */
private TextView debugMessageView;
/**
 * Created in onCreate and set to null in onDestroy; the listener callbacks check it for null
 * first, so a callback that arrives after onDestroy leaves the worker and the debug text alone.
 */
private AdWorker adWorker;

    static {
        defaultFlag = 0;
    }

protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.scenead_activity_feed_test_dialog);
        this.debugMessageView = (TextView)this.findViewById(R.id.debug_message);
        this.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        TextView adNumView = (TextView)this.findViewById(R.id.test_ad_num);
        // A missing extra gives null, which goes to SceneAdRequest as is and is appended to the
        // label as the text "null".
        String scene = this.getIntent().getStringExtra(StringDecoder.decode(""));
        adNumView.setText(StringDecoder.decode("") + scene);
        FrameLayout frameLayout = (FrameLayout)this.findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The ad is drawn into fl_ad_container through the banner container parameter.
        adWorkerParams.setBannerContainer(frameLayout);
        // The callbacks reach back into adWorker and debugMessageView, and adWorker only gets its
        // value once this constructor returns.
        adWorker = new AdWorker(this, new SceneAdRequest(scene), adWorkerParams, new AdInteractionListener() {
public void onAdClosed() {
        super.onAdClosed();
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        }

public void onAdFailed(String message) {
        super.onAdFailed(message);
        if (adWorker != null) {
        debugMessageView.setText(adWorker.getDebugMessage());
        }

        for (int i = 0;i < 10; ++i) {
        }

        }

// Shows the loaded ad against this activity, then refreshes the debug text; unlike the other
// callbacks it does not call super.
public void onAdLoaded() {
        if (adWorker != null) {
        adWorker.show(FeedTestDialogActivity.this);
        debugMessageView.setText(adWorker.getDebugMessage());
        }

        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        }

public void onAdShowed() {
        super.onAdShowed();
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        }
        });
        // The tracking calls bracket the request: trackMPrepare runs before load() and trackMGet
        // right after load() returns.
        this.adWorker.trackMPrepare();
        this.adWorker.load();
        this.adWorker.trackMGet();
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }

        }

/**
 * Destroys the worker and clears the field so later listener callbacks skip the show and
 * debug-text steps.
 */
protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
        adWorker.destroy();
        adWorker = null;
        }

        for (int i = 0;i < 10; ++i) {
        }

        }
        
    /** The close button's listener: ends the test dialog. */
    static final class CloseClickListener implements View.OnClickListener {
        private final FeedTestDialogActivity activity;

        CloseClickListener(FeedTestDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
