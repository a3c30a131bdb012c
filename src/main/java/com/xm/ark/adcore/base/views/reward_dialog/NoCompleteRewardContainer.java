/*
 * Shows the unfinished state of the daily reward dialog: bindData renders the module action with
 * its total award count and amount, the remaining usable count, the coin balance, a progress bar
 * of the total and today's award, and the title. The continue button dismisses the dialog and
 * reports an event for the bound module; close only dismisses. The listener must be a
 * DayRewardDialog.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.StringHelper;

/**
 * 奖励未领取完时的操作界面
 */
public class NoCompleteRewardContainer extends BaseRewardContainer implements View.OnClickListener {

    private final TextView playTimeText;
    private final TextView totalCoinText;
    private final TextView remainingTimeText;
    private final DayRewardProgressBar progressBar;
    private final TextView titleText;

    /**
     * Assigned before the null check in bindData, so binding null clears it and later continue
     * clicks report nothing.
     */
    private AdModuleExcitationBean rewardBean;

    public NoCompleteRewardContainer(Context context, ViewGroup root, RewardActionListener listener) {
        // The root argument is ignored; the layout is inflated without a parent.
        super(context, null, listener);
        playTimeText = findView(R.id.play_time_tv);
        totalCoinText = findView(R.id.total_coin_tv);
        progressBar = findView(R.id.reward_progress);
        remainingTimeText = findView(R.id.remaing_time_tv);
        titleText = findView(R.id.title);
        // The layout must contain continue_play_btn and close_btn, since findView returns null for
        // missing ids.
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        int layoutId = R.layout.scenesdk_day_reward_no_complete_layout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutId;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        rewardBean = bean;

        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (playTimeText != null) {
            // Html.fromHtml renders markup in the formatted text, and Locale.CHINESE fixes number
            // formatting whatever the device locale; arguments go in order: action, total award
            // count, total award, reward unit.
            playTimeText.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""),
                    bean.getModuleAction(), bean.getTotalAwardCount(), bean.getTotalAward(), AdTextHelper.resolveRewardUnit())));
        }
        if (remainingTimeText != null) {
            // Only the usable award count is formatted into this text.
            remainingTimeText.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""), bean.getUsableAwardCount())));
        }
        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecoder.decode(""), AdTextHelper.resolveRewardUnit(), bean.getUserCoin()));
        }
        if (progressBar != null) {
            // Passes the total award first and today's award second.
            progressBar.updateProgress(bean.getTotalAward(), bean.getTodayAward());
        }
        titleText.setText(String.format(StringDecoder.decode(""), bean.getModuleName()));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.continue_play_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).closeDialog();
            }
            // Reported even without a listener, and this event does not depend on
            // isRewardFinished(): its key comes from two nested buildKey calls over the map.
            if (rewardBean != null) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), rewardBean.getModuleName());
                params.put(StringHelper.buildKey("", params,
                        StringHelper.buildKey("", params, StringDecoder.decode(""), ""),
                        ""), StringDecoder.decode(""));

                StatisticsManager.getInstance(v.getContext()).reportMapEvent(StringDecoder.decode(""), params);
            }
        } else if (viewId == R.id.close_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).closeDialog();
            }
        }
        // Runs for every click, whichever branch applied.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
