/*
 * Test screen that loads one ad for an ID taken from the launching intent and shows it in a
 * container, then prints the worker's debug message on success or failure. Closing the ad finishes
 * the activity. onDestroy releases the worker and clears the field that the listener callbacks
 * check.
 */
package com.xm.ark.debug;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class SplashTestActivity extends AppCompatActivity {
    private AdWorker adWorker;
    private TextView debugMessageView;
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scenead_activity_splash_test);

        debugMessageView = findViewById(R.id.debug_message);
        TextView splashNumTest = findViewById(R.id.test_ad_num);
        // The extra's key is a decoded constant. If the extra is missing, testId is null and the
        // label shows the decoded prefix followed by "null".
        String testId = getIntent().getStringExtra(StringDecoder.decode(""));
        splashNumTest.setText(StringDecoder.decode("") + testId);
        //广告位容器
        FrameLayout adContainer = findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        // The callbacks read the adWorker field rather than a local, so any that arrive after
        // onDestroy has cleared it do nothing.
        adWorker = new AdWorker(this, new SceneAdRequest(testId), adWorkerParams, new AdInteractionListener() {

            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    // Shows the ad only once loading has succeeded, into the banner container set
                    // on the params above.
                    adWorker.show(SplashTestActivity.this);
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                SplashTestActivity.this.finish();
            }
        });
        //完成对广告对象的加载
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the worker once and nulls it, so later listener calls are ignored and a second
        // destroy cannot happen.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
