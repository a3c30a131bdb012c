/*
 * Activity that shows a new-user reward dialog. onCreate reads a ZjtxNewUserDialogBean from the
 * launching Intent, puts its title and button text on screen, and wires the close and open images
 * to onClick. Either image reports a click event with the bean's reward details to
 * StatisticsManager and then closes the activity. The back key is consumed, so the dialog can only
 * be left through a button, and finish is overridden to drop the exit animation.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.zjtxNewUserDialog.data.ZjtxNewUserDialogBean;

import java.util.HashMap;

public class ZjtxNewUserDialog extends BaseActivity implements View.OnClickListener {

    static {
        // decoded before the config keys; the result is not used
        com.quavafen.callshow.StringDecoder.decode("");
    }

    public final static String CONFIG = com.quavafen.callshow.StringDecoder.decode("");
    /**
     * These are the Intent extra keys. A caller passes the bean either as a JSON string under
     * CONFIG_STRING or as a Serializable object under CONFIG_JSON_OBJECT.
     */
    public final static String CONFIG_JSON_OBJECT = com.quavafen.callshow.StringDecoder.decode("");
    public final static String CONFIG_STRING = com.quavafen.callshow.StringDecoder.decode("");

    /**
     * Set at most once, in onCreate. It stays null when neither extra is present, and the activity
     * then finishes.
     */
    private ZjtxNewUserDialogBean rewardBean;

    private ImageView closeButton;

    private ImageView openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, because those ids are looked
        // up in it.
        setContentView(R.layout.sceneadsdk_zjtx_new_user_dialog);

        closeButton = (ImageView) findViewById(R.id.sceneAdSdk_zjtx_new_user_close);
        TextView openButtonText = (TextView) findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange);
        openButton = (ImageView) findViewById(R.id.sceneAdSdk_zjtx_new_user_open);

        Intent intent = getIntent();
        // When both extras are present, the JSON string wins over the Serializable object.
        // fastjson's JSON.parseObject turns that string into the bean.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            rewardBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxNewUserDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            rewardBean = (ZjtxNewUserDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            // With neither extra present, a long toast is shown and rewardBean stays null, so the
            // branch below finishes the activity.
            ToastUtils.makeText(this, com.quavafen.callshow.StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        String brand = android.os.Build.BRAND;
        if (brand.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}

        // Without a bean, finish() is called, but onCreate still runs on and attaches the click
        // listeners. The views exist because the layout was already set.
        if (rewardBean == null) {
            finish();
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("i am a java");}
        } else {

            TextView title = (TextView) findViewById(R.id.sceneadAdSdk_redpack_title);
            title.setText(rewardBean.getRedpackTitle());
            openButtonText.setText(rewardBean.getExchange());

            if (brand.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        }


        // Both images share this activity as their listener, and onClick tells them apart by view
        // id.
        closeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each button is reported under its own name. Any other view id skips the report but still
        // finishes.
        if (view.getId() == R.id.sceneAdSdk_zjtx_new_user_close) {
            reportClick(com.quavafen.callshow.StringDecoder.decode(""));
        } else if (view.getId() == R.id.sceneAdSdk_zjtx_new_user_open) {
            reportClick(com.quavafen.callshow.StringDecoder.decode(""));
        }

        // The dialog closes on every click. The Sensors Data helper then records the click, which
        // the @SensorsDataInstrumented method expects.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it, so back never closes the dialog. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
            return true;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return onKeyDown;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition(0, 0) right after super.finish() removes the exit animation,
        // so the dialog disappears at once.
        overridePendingTransition(0, 0);
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * Builds one map from the button name plus the bean's reward, coinFrom and fromTitle, and
     * sends it as a single map event. rewardBean is dereferenced here, so it must be non-null. The
     * int reward is turned into text with String.valueOf, so 50 becomes "50".
     */
    private void reportClick(String button_name) {
        HashMap<String, String> reportMap=new HashMap<String, String>();
        reportMap.put(com.quavafen.callshow.StringDecoder.decode(""),button_name);
        reportMap.put(com.quavafen.callshow.StringDecoder.decode(""), String.valueOf(rewardBean.getReward()));
        reportMap.put(com.quavafen.callshow.StringDecoder.decode(""), rewardBean.getCoinFrom());
        reportMap.put(com.quavafen.callshow.StringDecoder.decode(""), rewardBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMapEvent(com.quavafen.callshow.StringDecoder.decode(""), reportMap);

        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
    }
}
