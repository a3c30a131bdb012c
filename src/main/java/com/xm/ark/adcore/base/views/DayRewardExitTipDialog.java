/*
 * Confirmation dialog shown when a user tries to leave a daily reward module early. showTip stores
 * the reward bean and shows the dialog. Its onCreate sizes the window to full screen and fills a
 * title, play count, total reward, progress bar and remaining count from that bean. Each of the
 * three buttons dismisses the dialog and reports an exit statistics event, and only give-up also
 * finishes the activity passed to the constructor.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.utils.StatusBarUtil;

import java.util.HashMap;

public class DayRewardExitTipDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Finished when the user gives up.
     */
    private Activity activity;
    private AdModuleExcitationBean awardBean;

    public DayRewardExitTipDialog(Activity activity) {
        super(activity, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT for both width and height.
        lp.width = -1;
        lp.height = -1;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
        TextView titleTv = findViewById(R.id.title);
        TextView playTimeTv = findViewById(R.id.play_time_tv);
        TextView totalRewardTv = findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView remaingTimeTv = findViewById(R.id.remaing_time_tv);
        View giveUpBtn = findViewById(R.id.give_up_btn);
        giveUpBtn.setOnClickListener(this);
        View continuePlayBtn = findViewById(R.id.continue_play_btn);
        continuePlayBtn.setOnClickListener(this);
        View closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        // Without a bean the texts keep their layout defaults, but the buttons are still wired
        // above.
        if (awardBean != null) {
            titleTv.setText(String.format(StringDecoder.decode(""), awardBean.getModuleName()));
            // Combines the module action, total award count and the resolved reward unit into one
            // formatted line.
            playTimeTv.setText(String.format(StringDecoder.decode(""), awardBean.getModuleAction(), awardBean.getTotalAwardCount(), AdTextHelper.resolveRewardUnit()));
            totalRewardTv.setText(String.valueOf(awardBean.getTotalAward()));
            // Fills the bar from the total award and today's award.
            progressBar.updateProgress(awardBean.getTotalAward(), awardBean.getTodayAward());
            remaingTimeTv.setText(String.format(StringDecoder.decode(""), awardBean.getUsableAwardCount()));
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Give-up dismisses and finishes the host activity, then reports one exit type. Close and
        // continue only dismiss and report another, so the user stays in the module.
        if (id == R.id.give_up_btn) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
            reportExitEvent(StringDecoder.decode(""));
        } else if (id == R.id.close_btn || id == R.id.continue_play_btn) {
            dismiss();
            reportExitEvent(StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i=0; i<10; i++) {
        }
    }

    /**
     * The bean must be set before super.show(), because onCreate reads it on the first show only.
     * A second showTip on the same instance does not refresh the texts.
     */
    public void showTip(AdModuleExcitationBean awardBean) {
        this.awardBean = awardBean;
        super.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Nothing is reported without a bean.
     */
    private void reportExitEvent(String exitType) {
        if (awardBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), awardBean.getModuleName());
            params.put(StringDecoder.decode(""), exitType);
            // Number of awards already used, e.g. total 5 and usable 2 gives 3.
            params.put(StringDecoder.decode(""), awardBean.getTotalAwardCount() - awardBean.getUsableAwardCount());
            StatisticsManager.getInstance(getContext()).reportMapEvent(StringDecoder.decode(""), params);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
