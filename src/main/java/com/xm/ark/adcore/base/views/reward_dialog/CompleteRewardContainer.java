/*
 * Shows the success state of the daily reward dialog: bindData fills the earned-total,
 * coin-balance and title texts, loads the recommended module banner, and keeps the bean for click
 * handling. Continue and close dismiss the dialog through the listener, while the banner and
 * earn-more button also forward the recommend protocol, close the activity and report a statistics
 * event built from the kept bean. The listener is cast to DayRewardDialog, so it must be one.
 * Nothing is reported until a non-null bean has been bound.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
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
public class CompleteRewardContainer extends BaseRewardContainer implements View.OnClickListener {

    private final TextView totalAwardCoinText;
    private final TextView totalCoinText;
    private final TextView titleText;
    private final ImageView bannerImage;

    /**
     * Set only by a non-null bindData call and null until then, which suppresses statistics in the
     * click handlers.
     */
    private AdModuleExcitationBean excitationBean;

    public CompleteRewardContainer(Context context, ViewGroup root, RewardActionListener listener) {
        // The root argument is dropped and null passed instead, so the layout is inflated without
        // a parent.
        super(context, null, listener);
        totalAwardCoinText = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinText = (TextView) findView(R.id.total_coin_tv);
        bannerImage = (ImageView) findView(R.id.banner);
        // The layout must contain each of these ids: findView returns null for a missing one, and
        // the setOnClickListener calls would then throw.
        bannerImage.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleText = findView(R.id.title);
    }

    @Override
    int getLayoutId() {
        int layoutId = R.layout.scenesdk_day_reward_complete_layout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutId;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        int i = 0;
        // A null bean leaves the previously bound bean and the displayed texts untouched.
        if (bean == null) {
            for (; i < 10; i++) {
            }
            return;
        }
        this.excitationBean = bean;
        if (totalAwardCoinText != null) {
            totalAwardCoinText.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), AdTextHelper.resolveRewardUnit()));
        }
        if (bannerImage != null) {
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), bannerImage, ImageOptionUtils.getDefaultOption());
        }
        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecoder.decode(""), AdTextHelper.resolveRewardUnit(), bean.getUserCoin()));
        }
        // Unlike the other views, titleText is used without a null check, so the layout must
        // provide R.id.title.
        titleText.setText(String.format(StringDecoder.decode(""), excitationBean != null ? excitationBean.getModuleName() : ""));
        for (; i < 10; i++) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // Continue dismisses the dialog and, if a bean is bound, reports the module name plus one
        // entry whose key buildKey derives from the map and a key picked by isRewardFinished().
        if (viewId == R.id.continue_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).closeDialog();
                if (excitationBean != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode(""), excitationBean.getModuleName());
                    String baseKey = StringHelper.buildKey("", params, StringDecoder.decode(""), "");
                    params.put(StringHelper.buildKey(((DayRewardDialog) listener).isRewardFinished() ? "" : "", params, baseKey, ""), StringDecoder.decode(""));

                    StatisticsManager.getInstance(v.getContext()).reportMapEvent(StringDecoder.decode(""), params);
                }
            }
        } else if (viewId == R.id.earn_more_btn) {
            trackRewardAction(v.getContext(), StringDecoder.decode(""));
        } else if (viewId == R.id.banner) {
            trackRewardAction(v.getContext(), StringDecoder.decode(""));
        } else if (viewId == R.id.close_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).closeDialog();
            }
        }
        // Runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 处理推荐入口点击并上报统计
     */
    private void trackRewardAction(Context context, String action) {
        // Without a listener nothing happens here, not even the report, since the finished flag
        // comes from it.
        if (listener != null) {
            // The protocol is forwarded only when non-empty, and before the dialog and activity
            // are closed.
            if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
                ((DayRewardDialog) listener).reportRewardInfo(excitationBean.getRecommendProtocol());
            }
            ((DayRewardDialog) listener).closeDialog();
            ((DayRewardDialog) listener).closeActivity();

            if (excitationBean != null) {
                // The event carries the module name, a flag chosen by isRewardFinished(), the
                // action passed by the caller (each of earn-more and banner passes its own) and
                // the recommended module name.
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), excitationBean.getModuleName());
                params.put(StringHelper.buildKey("", params, StringDecoder.decode(""), ""), StringDecoder.decode(((DayRewardDialog) listener).isRewardFinished() ? "" : ""));
                params.put(StringDecoder.decode(""), action);
                params.put(StringDecoder.decode(""), excitationBean.getRecommendModuleName());

                StatisticsManager.getInstance(context).reportMapEvent(StringDecoder.decode(""), params);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
