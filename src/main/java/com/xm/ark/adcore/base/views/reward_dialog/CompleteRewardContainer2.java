/*
 * Second layout for the reward-claimed state: bindData shows the module title, either the coin
 * balance and today's total or two custom text lines from the bean, and the quit banner image.
 * Tapping that image forwards the recommend protocol, dismisses the dialog and reports an event
 * naming the module, reward state, button, recommended module and banner; the close button only
 * dismisses. Unlike CompleteRewardContainer, it does not close the activity. The listener must be
 * a DayRewardDialog.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

/**
 * 奖励领取成功弹框
 */
public class CompleteRewardContainer2 extends BaseRewardContainer implements View.OnClickListener {

    private final TextView titleText;
    private final TextView myCoinText;
    private final TextView todayRewardText;
    private final ImageView recImage;

    /**
     * Holds the last non-null bean bound; click reporting is skipped while it is null.
     */
    private AdModuleExcitationBean rewardBean;

    public CompleteRewardContainer2(Context context, ViewGroup root, RewardActionListener listener) {
        super(context, null, listener);
        titleText = findView(R.id.title);
        myCoinText = findView(R.id.my_coin);
        todayRewardText = findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImage = findView(R.id.rec_img);
        // findView returns null for a missing id, so the layout must contain close_btn and rec_img
        // or construction throws.
        recImage.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        int layoutId = R.layout.scenesdk_day_reward_complete_layout_2;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layoutId;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // A null bean keeps the previous rewardBean and the displayed values.
        if (bean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        rewardBean = bean;
        titleText.setText(String.format(StringDecoder.decode(""), bean.getModuleName()));

        if (TextUtils.isEmpty(rewardBean.getTextLine1())) {
            myCoinText.setText(String.format(StringDecoder.decode(""), AdTextHelper.resolveRewardUnit(), bean.getUserCoin()));
            todayRewardText.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), AdTextHelper.resolveRewardUnit()));
        } else {
            myCoinText.setText(rewardBean.getTextLine1());
            myCoinText.setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(rewardBean.getTextLine2())) {
                todayRewardText.setText(rewardBean.getTextLine2());
            }

            // The custom lines are cleared on the bean after display, so binding the same bean
            // again falls back to the formatted coin texts.
            rewardBean.setTextLine1("");
            rewardBean.setTextLine2("");
        }

        // With no banner URL the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(), recImage, ImageOptionUtils.getDefaultOption());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.close_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).closeDialog();
            }
        } else if (viewId == R.id.rec_img) {
            Context context = v.getContext();
            // A fixed label, sent as the button-name value of the event.
            String buttonName = StringDecoder.decode("");
            if (listener != null) {
                if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
                    ((DayRewardDialog) listener).reportRewardInfo(rewardBean.getRecommendProtocol());
                }
                ((DayRewardDialog) listener).closeDialog();

                // Reported only when both listener and bean are present; besides the fields
                // CompleteRewardContainer sends, it adds the quit banner image name.
                if (rewardBean != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode(""), rewardBean.getModuleName());
                    params.put(StringHelper.buildKey("", params, StringDecoder.decode(""), ""), StringDecoder.decode(((DayRewardDialog) listener).isRewardFinished() ? "" : ""));
                    params.put(StringDecoder.decode(""), buttonName);
                    params.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
                    params.put(StringDecoder.decode(""), rewardBean.getQuitBannerImgName());

                    StatisticsManager.getInstance(context).reportMapEvent(StringDecoder.decode(""), params);
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        // Runs for every click, after the branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
