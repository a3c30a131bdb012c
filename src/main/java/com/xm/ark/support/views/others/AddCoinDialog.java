/*
 * An activity shown as a dialog that counts a coin balance up by a reward amount and hosts a
 * banner ad. open() copies the totals and ad source fields from a JSON object into intent extras,
 * including a SceneAdPath. onCreate reads them back, animates the balance and starts loading an ad
 * through AdWorker, with AdCallback as the listener. If AdCallback has not marked the ad loaded
 * within 5 seconds, the activity finishes. onDestroy releases the AdWorker.
 */
package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class AddCoinDialog extends BaseActivity implements View.OnClickListener {
    /**
     * EXT_DATA and EXT_DATA1 are the keys under which open() stores the total and the change, and
     * under which onCreate reads them back.
     */
    public static final String EXT_DATA = StringDecoder.decode("");
    public static final String EXT_DATA1 = StringDecoder.decode("");
    public static final String EXT_DATA2 = StringDecoder.decode("");
    /**
     * Package-private so that AdCallback can show the ad and set adLoaded directly.
     */
    AdWorker adWorker;
    boolean adLoaded;
    private TextView cashView;
    private TextView countChangeView;
    private FrameLayout adContainer;

    private SceneAdPath adPath;

    /**
     * The null check covers calls made before onCreate assigns cashView.
     */
    private void setCashText(String cash) {
        if (null != cashView) {
            cashView.setText(cash);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void open(Context context, JSONObject ext) {
        // Returns without starting anything when either argument is null.
        if (context == null || ext == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AddCoinDialog.class);

        // optInt yields 0 for a missing key, so an absent total or change is treated as 0.
        int originTotal = ext.optInt(StringDecoder.decode(""));
        int coinChange = ext.optInt(StringDecoder.decode(""));
        String adSourceId = ext.optString(StringDecoder.decode(""));
        String midasSceneCode = ext.optString(StringDecoder.decode(""));

        SceneAdPath adPath = new SceneAdPath(adSourceId, midasSceneCode);
        intent.putExtra(EXT_DATA, originTotal);
        intent.putExtra(EXT_DATA1, coinChange);
        intent.putExtra(StringDecoder.decode(""), adPath);

        // NEW_TASK lets the activity start from a context that is not itself an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Does the same work as the update listener in onCreate: it writes the animator's current
     * integer as the cash text.
     */
    public void onCounterUpdate(ValueAnimator animation) {
        String data = animation.getAnimatedValue().toString();
        setCashText(data);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the finish button closes the dialog, but every click is passed to the tracking
        // helper.
        if (v.getId() == R.id.ll_finish_btn) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_dialog_add_gold_coin_change);
        // The spacer view is sized to the status bar height so the content starts below it.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getResources());
        View barView = findViewById(R.id.view_bar);
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        barView.setLayoutParams(layoutParams);

        cashView = (TextView) findViewById(R.id.tv_add_coin_cash);
        countChangeView = (TextView) findViewById(R.id.tv_add_count_change_count);
        TextView countDwonView = (TextView) findViewById(R.id.tv_add_coin_count_down);
        adContainer = (FrameLayout) findViewById(R.id.dialog_gold_coin_change_xmSceneAdContainer);

        AdTextHelper.replacePlaceholders((TextView) findViewById(R.id.tv_add_coin_cash_unit));
        AdTextHelper.replacePlaceholders((TextView) findViewById(R.id.tv_add_count_change_count_unit));

        Intent dataIntent = getIntent();
        // Both values default to 0 when an extra is missing.
        int originTotal = dataIntent.getIntExtra(EXT_DATA, 0);
        int coinChange = dataIntent.getIntExtra(EXT_DATA1, 0);


        // The balance before the reward. For example, a total of 150 with a change of 30 gives
        // 120, and the counter then runs from 120 to 150 over 1000 ms.
        int i = originTotal - coinChange;
        // Only the starting text is clamped at 0. With a total of 10 and a change of 30, the text
        // shows 0 while i stays -20, and the animator starts from i.
        setCashText(String.valueOf(i < 0 ? 0 : i));


        // Posted on cashView with a 200 ms delay, so the count-up runs on the UI thread shortly
        // after the view is set up.
        cashView.postDelayed(() -> {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(i, originTotal).setDuration(1000);
            valueAnimator.addUpdateListener(animation -> {
                String data = animation.getAnimatedValue().toString();
                setCashText(data);
            });
            valueAnimator.start();
        }, 200L);
        countChangeView.setText(String.format(StringDecoder.decode(""), coinChange));

        // Falls back to a new SceneAdPath when the extra is missing or has another type.
        Parcelable adPathExt = dataIntent.getParcelableExtra(StringDecoder.decode(""));
        if (adPathExt instanceof SceneAdPath) {
            adPath = (SceneAdPath) adPathExt;
        } else {
            adPath = new SceneAdPath();
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The ad is rendered into adContainer from the layout.
        adWorkerParams.setBannerContainer(adContainer);

        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""), adPath);
        // AdCallback holds this activity, so its callbacks can set adLoaded, show the ad and
        // finish the activity.
        adWorker = new AdWorker(this, adRequest, adWorkerParams, new AdCallback(this));

        adWorker.load();

        // Closes the activity if no ad has loaded within 5 seconds of the load starting.
        ThreadUtils.runInUIThreadDelayed(() -> {
            if (!adLoaded) {
                AddCoinDialog.this.finish();
            }
        }, 5000L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the worker that was created in onCreate.
        if (null != adWorker) {
            adWorker.destroy();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
