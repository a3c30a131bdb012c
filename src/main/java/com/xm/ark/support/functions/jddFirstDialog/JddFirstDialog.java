/*
 * Shows a reward-style screen that puts the user's coin count in a ticker with a font loaded from
 * assets, counts down a remaining time in the tip text once a second, and loads a banner ad.
 * Callers start it through open, which packs the coin count, the time in milliseconds and a
 * SceneAdPath into the intent; onCreate reads them back and keeps the path in adPath. The same
 * path feeds both the ad request and the JSON that the more button sends to AdSdkCore.launchPage.
 * The ad worker and the timer are created in onCreate and released in onDestroy.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by open and onCreate, so both sides read and write the same intent
     * entries.
     */
    public static final String USER_GET_COIN;
    public static final String USER_TIME;
    private static final String sceneId;
    LinearLayout adContainer;
    AdWorker adWorker;
    TextView tipView;
    private TickerView tickerView;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left, taken from the USER_TIME extra; it defaults to 0 when absent, and then no
     * countdown runs.
     */
    private long remainingMillis;
    /**
     * Set in onCreate before the ad request is built, and read again by onClick for the launch
     * parameters.
     */
    private SceneAdPath adPath;

    static {
        StringDecoder.decode("");
        USER_GET_COIN = StringDecoder.decode("");
        USER_TIME = StringDecoder.decode("");
        sceneId = StringDecoder.decode("");
    }

    /**
     * userTime is treated as milliseconds, since onCreate passes it straight to CountDownTimer.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context, start
     * this screen.
     */
    public static void open(Context context, int userCoin, long userTime, SceneAdPath path) {
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, userCoin);
        intent.putExtra(USER_TIME, userTime);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // 0 hides the ad container, any other value shows it
    static void setAdContainerVisibility(final JddFirstDialog activity, final int visibility) {
        // Posted to the UI thread because ad callbacks are not guaranteed to arrive there, and
        // views may only be changed on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adContainer.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close button ends the screen; the more button opens an SDK page. Clicks on any other
        // view fall through to tracking only.
        if (v.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // Builds a nested JSON object whose inner object carries the entrance and source taken
            // from adPath. If building it throws JSONException, the trace is printed and no page
            // is launched.
            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                extra.put(StringDecoder.decode(""), adPath.getActivitySource());
                params.put(StringDecoder.decode(""), extra);
                AdSdkCore.launchPage(this, params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reports every click to the analytics helper, including the close click, after the click
        // itself has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);

        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        tipView = findViewById(R.id.sceneadsdk_show_tip);
        AssetManager mgr = getAssets();
        // The asset font is applied only to the ticker. Typeface.createFromAsset throws a
        // RuntimeException if the asset cannot be found.
        Typeface tf = Typeface.createFromAsset(mgr, StringDecoder.decode(""));
        tickerView.setTypeface(tf);

        TextView tv = findViewById(R.id.general_winning_unit1);
        AdTextHelper.replacePlaceholders(tv);

        // Both buttons route to onClick, which tells them apart by view id.
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);

        Intent intent = getIntent();
        if (null != intent) {
            int userCoin = intent.getIntExtra(USER_GET_COIN, 0);
            tickerView.setText(String.valueOf(userCoin));
            remainingMillis = intent.getLongExtra(USER_TIME, 0);
            // CountDownTimer ticks every 1000 ms, starting at once. If millisUntilFinished is
            // 3,725,000, then hours = 1, minutes = 62 % 60 = 2 and seconds = 3725 % 60 = 5.
            if (remainingMillis > 0) {
                SystemClock.elapsedRealtime();
                countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        // Locale.CHINA fixes how the numbers are formatted, so the output does not
                        // depend on the device locale.
                        tipView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), hours, minutes, seconds));
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }.start();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Without a path extra, a default SceneAdPath is used, so later getActivityEntrance
            // calls still have an object to read from.
            Parcelable p = intent.getParcelableExtra(StringDecoder.decode(""));
            if (null != p) {
                adPath = (SceneAdPath) p;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            finish();
        }

        // Creates a worker only when none exists yet. The ad is drawn into xmSceneAdContainer,
        // which is a different view from adContainer.
        if (null == adWorker) {
            AdWorkerParams adParam = new AdWorkerParams();
            adParam.setBannerContainer((ViewGroup) (findViewById(R.id.xmSceneAdContainer)));
            SceneAdRequest request = new SceneAdRequest(sceneId, adPath);
            adWorker = new AdWorker(this,
                    request,
                    adParam,
                    new AdInteractionListener() {

                        @Override
                        public void onAdLoaded() {
                            // adWorker is assigned before load() is called, so by the time this
                            // callback runs it normally refers to this worker. The ad is shown
                            // into this activity.
                            if (null != adWorker) {
                                adWorker.show(JddFirstDialog.this);
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onStimulateSuccess() {
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Closing the ad hides adContainer, through the inverted mapping in
                            // setAdContainerVisibility.
                            setAdContainerVisibility(JddFirstDialog.this, View.VISIBLE);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // A load failure takes the same path as a close. The msg text is not
                            // used.
                            setAdContainerVisibility(JddFirstDialog.this, View.VISIBLE);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            for (int i = 0; i < 10; i++) {}
                        }

                        @Override
                        public void onVideoFinish() {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // A failure while showing also hides adContainer, the same as a close
                            // or a load failure.
                            setAdContainerVisibility(JddFirstDialog.this, View.VISIBLE);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    });
            // Starts loading. Display happens only later, in onAdLoaded.
            adWorker.load();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad worker's resources together with the activity.
        if (null != adWorker) {
            adWorker.destroy();
        }

        // Cancelling the timer stops onTick from writing to tipView after the activity is
        // destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        for (int i = 0; i < 10; i++) {}
    }
}
