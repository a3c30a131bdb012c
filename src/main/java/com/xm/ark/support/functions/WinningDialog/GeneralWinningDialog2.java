package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralWinningDialog2 extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String CONFIG = StringDecoder.decode("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");
    private TextView countDownCloseView;
    private AdWorker doubleAdWorker;
    AdWorker afterDoubleAdWorker;
    private AdWorker closeDialogAdWorker;
    boolean closeDialogAdLoaded;
    private TextView numAnimView;
    GeneralWinningDialogBean bean;
    boolean closeAdLoaded;
    ImageView closeBtn;
    private View winningAnimView;
    private TextView doubleBtn;
    TextView viewNowBtn;
    TextView userCoinView;
    private ImageView videoIcon;

    private TextView rewardTipView;

    private Handler handler = new Handler();

    TickerView rewardTicker;
    private TextView tipsView;
    ViewGroup adContainer;
    private Timer timer;
    private int countDown = 3;
    public static final int DOUBLE_CODE = 10004;

    private RelativeLayout contentLayout;
    AdWorker bannerAdWorker;
    private SceneAdPath adPath;
    IGeneralDialogDoubleRequest doubleRequest;
    boolean doubleAdLoaded;
    Context context;
    private Runnable delayedMoreBtnTask = () -> ViewUtils.show(findViewById(R.id.sceneAdSd_more_btn));
    ImageView closeMiddleBtn;
    private TextView countDownMiddleView;
    private CommonRewardGiftView rewardGiftView;

    /**
     * 根据奖励值显示或隐藏滚动数字区域
     *
     * @param reward
     */
    private void toggleTickerLayout(int reward) {
        if (reward == -1) {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 流量相关弹窗上报
     *
     * @param eventId
     */
    final void reportClick(String eventId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put(StringDecoder.decode(""), eventId);
        stringMap.put(StringDecoder.decode(""), String.valueOf(bean.getReward()));
        stringMap.put(StringDecoder.decode(""), bean.getCoinFrom());
        stringMap.put(StringDecoder.decode(""), bean.getFromTitle());
        StatisticsManager.getInstance(this).reportMapEvent(StringDecoder.decode(""), stringMap);

    }

    /**
     * 更新关闭按钮
     *
     * @param closeType 1 为倒计时结束后显示关闭按钮
     */
    final void updateCloseButtons(int closeType, boolean isShowImmediately) {
        if (calculateOpenSimulateClick() && !isShowImmediately) {
            closeBtn.setVisibility(View.GONE);
            return;
        }
        if (closeType == 1) {
            if (bean.isDisplayMiddleCloseBtn()) {
                closeBtn.setVisibility(View.GONE);
                countDownMiddleView.setVisibility(View.VISIBLE);
                closeMiddleBtn.setVisibility(View.GONE);
                countDownMiddleView.setText(String.format(StringDecoder.decode(""), countDown));
            } else {
                countDownCloseView.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.GONE);
                countDownCloseView.setText(String.format(StringDecoder.decode(""), countDown));
            }
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    countDown--;
                    handler.post(new Runnable() {//通过handler切换回主线程
                        @Override
                        public void run() {
                            if (countDown <= 0) {
                                if (bean.isDisplayMiddleCloseBtn()) {
                                    countDownMiddleView.setVisibility(View.GONE);
                                    closeMiddleBtn.setVisibility(View.VISIBLE);
                                } else {
                                    countDownCloseView.setVisibility(View.GONE);
                                    closeBtn.setVisibility(View.VISIBLE);
                                }
                                timer.cancel();
                            } else {
                                if (bean.isDisplayMiddleCloseBtn()) {
                                    countDownMiddleView.setText(String.format(StringDecoder.decode(""), countDown));
                                } else {
                                    countDownCloseView.setText(String.format(StringDecoder.decode(""), countDown));
                                }
                            }
                        }
                    });
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        } else {
            if (bean.isShowMultiple()) {
                if (bean.isDisplayMiddleCloseBtn()) {
                    countDownMiddleView.setVisibility(View.GONE);
                    closeMiddleBtn.setVisibility(View.VISIBLE);
                    closeBtn.setVisibility(View.GONE);
                } else {
                    countDownCloseView.setVisibility(View.GONE);
                    closeBtn.setVisibility(View.VISIBLE);
                }
            } else {
                closeBtn.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 双倍
     *
     * @param activity
     */
    static void doDoubleRequest(GeneralWinningDialog2 activity) {
        activity.doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onSuccess(int reward) {
                if (activity.isDestory()) {
                    return;
                }
                activity.hideDialog();
                if (activity.rewardTicker != null) {
                    activity.rewardTicker.setText(String.valueOf(reward));
                }
            }

            @Override
            public void onFail(String errMsg) {
                activity.hideDialog();
            }
        });
    }

    /**
     * 双倍按钮显示+闪烁
     */
    final void updateDoubleButton(int doubleBtnVisibility) {
        doubleBtn.setVisibility(doubleBtnVisibility == 0 ? View.GONE : View.VISIBLE);
        videoIcon.setVisibility(doubleBtnVisibility == 0 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bean.getDoubleBtnText())) {
            doubleBtn.setText(StringDecoder.decode(""));
        } else {
            doubleBtn.setText(bean.getDoubleBtnText());
        }
        if (bean.isShowMultiple()) {
            //滚转数字
            numAnimView.setVisibility(doubleBtnVisibility == 0 ? View.GONE : View.VISIBLE);
            numAnimView.setText(String.format(StringDecoder.decode(""), bean.getMultiple()));
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_double_btn_tag_anim);
            numAnimView.startAnimation(animation);
        }
    }

    /**
     * 根据当前界面广告图片显示状态更新容器显示状态
     */
    static void setAdImageVisibility(final GeneralWinningDialog2 activity, final int adImageVisibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adContainer.setVisibility(adImageVisibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void updateMoreButton(int isShowMoreBtn, String text) {


    }

    /**
     * 加载翻倍后的广告位
     */
    static void loadAfterDoubleAd(GeneralWinningDialog2 activity) {
        if (activity.bean != null && !TextUtils.isEmpty(activity.bean.getAdPositionAfterDouble())) {
            SceneAdRequest adRequest = new SceneAdRequest(activity.bean.getAdPositionAfterDouble());
            activity.attachAdPath(adRequest);
            activity.afterDoubleAdWorker = new AdWorker(activity, adRequest);
            activity.afterDoubleAdWorker.load();
        }
    }

    private void attachAdPath(SceneAdRequest request) {
        request.setAdPath(adPath);
    }

    /**
     * 初始化弹窗
     */
    private void initData() {
        if (bean == null) {
            finish();
            return;
        }
        GeneralWinningDialogBean dataBean = bean;
        //关闭按钮

        updateCloseButtons(dataBean.getCloseType(), false);

        //更多按钮
        updateMoreButton(dataBean.getIsShowMoreBtn(), dataBean.getMoreBtnText());

        //滚轮数字
        if (dataBean.getThirdPartyDoubleBefore() == null || dataBean.getThirdPartyDoubleBefore() == null) {
            int reward = dataBean.getReward();
            String s = String.valueOf(reward);
            rewardTicker.setText(String.format(StringDecoder.decode("") + s.length() + StringDecoder.decode(""), 0), false);
            rewardTicker.setText(s);
        } else {
            rewardTicker.setText(String.format(StringDecoder.decode("") + dataBean.getThirdPartyDoubleBefore().length() + StringDecoder.decode(""), 0), false);
            rewardTicker.setText(dataBean.getThirdPartyDoubleBefore());
        }

        //展示金额描述
        if (!TextUtils.isEmpty(dataBean.getRewardTip())) {
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTipView.setVisibility(View.VISIBLE);
            rewardTipView.setText(dataBean.getRewardTip());
        }
        //广告
        final int isShowAd = dataBean.getIsShowAd();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer.setVisibility(isShowAd != 0 ? View.VISIBLE : View.GONE);
            }
        });
        toggleTickerLayout(dataBean.getReward());
        if (winningAnimView != null) {
            Animation tipTextAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, -1f,
                    Animation.RELATIVE_TO_PARENT, 1f);
            tipTextAnimation.setDuration(1200);
            tipTextAnimation.setFillAfter(true);
            winningAnimView.startAnimation(tipTextAnimation);
        }

        //展示进入了哪个弹窗
        if (!TextUtils.isEmpty(dataBean.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext()).reportSimpleEvent(dataBean.getWindowName());
        }
    }

    /**
     * 计算是否开启模拟点击
     */
    public boolean calculateOpenSimulateClick() {
        if (bean.getMoreBtnJumpType() == 3) {
            if (bean.getSimulateClick() == null) {
                return false;
            }
            int remainTime = bean.getSimulateClick().getCurrentCount() -
                    bean.getSimulateClick().getAfterHowMannyTimes();
            int returnResult = bean.getSimulateClick().getEveryNumTimes();
            if (remainTime > 0) {
                if (returnResult == 0 || remainTime % returnResult == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 关闭时不使用切换动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent wheelEvent) {
        if (wheelEvent == null) {
            return;
        }
        int what = wheelEvent.getWhat();
        switch (what) {
            case 11:
                hideDialog();
                break;
            case 12:
                hideDialog();
                if (bean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(bean.getThirdParthDoubleAfter());
                } else {
                    int multipleInt = Integer.parseInt(bean.getMultiple());
                    rewardTicker.setText(String.valueOf(bean.getReward() * multipleInt));
                }
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close || v.getId() == R.id.sceneAdSdk_close_middle) {

            if (bean.getCloseDialogPosition() != null && closeDialogAdLoaded) {
                closeDialogAdWorker.show(GeneralWinningDialog2.this);
                contentLayout.setVisibility(View.INVISIBLE);
            } else {

                finish();
            }
            LaunchDispatcher.dispatchLaunch(this, StringDecoder.decode(""));

            reportClick(StringDecoder.decode(""));

        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            if (bean.getMoreBtnJumpType() == -1) {
                String moreBtnText = bean.getMoreBtnText();
                StatisticsManager.getInstance(this).reportButtonClick(bean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                finish();
            } else if (bean.getMoreBtnJumpType() == 1) {
                if (bean.getCloseDialogPosition() != null && closeDialogAdLoaded && closeDialogAdWorker != null) {
                    closeDialogAdWorker.show(GeneralWinningDialog2.this);
                    final String closeAdTip = bean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeAdTip)) {
                        ToastUtils.showSingleToast(GeneralWinningDialog2.this, closeAdTip);
                    }
                } else {
                    finish();
                }
                reportClick(StringDecoder.decode(""));
            } else if (bean.getMoreBtnJumpType() == 0) {
                String moreBtnText = bean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.decode(""));
                reportClick(StringDecoder.decode(""));
                StatisticsManager.getInstance(this).reportButtonClick(bean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                finish();
            } else if (bean.getMoreBtnJumpType() == 2) {

                finish();
            } else if (bean.getMoreBtnJumpType() == 3) {
                if (closeAdLoaded && closeDialogAdLoaded && closeDialogAdWorker != null) {
                    if (rewardGiftView == null) {
                        rewardGiftView = new CommonRewardGiftView(this);
                        final ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
                        contentView.addView(rewardGiftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    rewardGiftView.openGiftAnimation(() -> {
                        if (closeDialogAdWorker != null) {
                            closeDialogAdWorker.show(GeneralWinningDialog2.this);
                        }
                    });
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (bean.getMoreBtnJumpType() == 4) {
                String moreBtnText = bean.getMoreBtnText();
                StatisticsManager.getInstance(this).reportButtonClick(bean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                LaunchDispatcher.dispatchLaunch(this, StringDecoder.decode(""));
                finish();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            reportClick(StringDecoder.decode(""));
            StatisticsManager.getInstance(this).reportButtonClick(bean.getFromTitle(), StringDecoder.decode(""), "");
            if (doubleAdLoaded && doubleAdWorker != null) {
                VideoAdTransitionBean transitionBean = new VideoAdTransitionBean();
                int multiple = Integer.valueOf(bean.getMultiple()) - 1;//倍数为2的话广告后为一倍
                transitionBean.setCoin(bean.getReward() * multiple);

                VideoAdTransitionController.getIns().showTransitionIfNeed(this, transitionBean, () -> {
                    doubleAdWorker.show(GeneralWinningDialog2.this);
                });
            } else {
                String tip = getString(R.string.sceneadsdk_winning_dialog_no_ad_tip);
                ToastUtils.showSingleToast(this, tip);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog_2);
        doubleAdLoaded = false;
        closeDialogAdLoaded = false;
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        countDownCloseView = findViewById(R.id.sceneAdSdk_count_down_close);
        closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);
        timer = new Timer();
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        videoIcon = findViewById(R.id.iv_video);
        viewNowBtn = findViewById(R.id.sceneAdSd_view_now_btn);
        doubleBtn.setOnClickListener(this);
        numAnimView = findViewById(R.id.sceneAdSd_num_anim);
        adContainer = findViewById(R.id.xmSceneAdContainer);

        winningAnimView = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipView = findViewById(R.id.tv_reward_tip);
        tipsView = findViewById(R.id.tv_tips);
        closeMiddleBtn = findViewById(R.id.sceneAdSdk_close_middle);
        closeMiddleBtn.setOnClickListener(this);
        countDownMiddleView = findViewById(R.id.sceneAdSdk_count_down_middle);
        EventBus.getDefault().register(GeneralWinningDialog2.this);
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String config = intent.getStringExtra(CONFIG_STRING);
                bean = JSON.parseObject(config, GeneralWinningDialogBean.class);
            } else {
                if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                    bean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
                } else {
                    ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                }
            }
            Parcelable parcelableExtra = intent.getParcelableExtra(StringDecoder.decode(""));
            if (parcelableExtra != null) {
                adPath = (SceneAdPath) parcelableExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
        }
        if (bean == null) {
            finish();
            return;
        }
        if (bean.getRewardUnit() == null) {
            AdTextHelper.replacePlaceholders((TextView) this.findViewById(R.id.general_winning_unit1));
            AdTextHelper.replacePlaceholders((TextView) this.findViewById(R.id.general_winning_unit2));
        } else {
            ((TextView) this.findViewById(R.id.general_winning_unit1)).setText(bean.getRewardUnit());
        }

        if (!TextUtils.isEmpty(bean.getTips()) && tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(Html.fromHtml(bean.getTips()));
        }

        initData();


        if (bean != null && bean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(bean.getPosition());
            attachAdPath(adRequest);
            doubleAdWorker = new AdWorker(this, adRequest, null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    if (bean != null) {
                        doubleAdLoaded = true;
                        updateDoubleButton(bean.getIsShowDoubleBtn());
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (!bean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        } else {
                            if (calculateOpenSimulateClick()) {
                                if (adContainer.getChildCount() < 1) {
                                    closeBtn.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (!bean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    GeneralWinningDialog2.loadAfterDoubleAd(GeneralWinningDialog2.this);
                }

                @Override
                public void onAdClosed() {
                    if (afterDoubleAdWorker != null) {
                        afterDoubleAdWorker.show(GeneralWinningDialog2.this);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    updateDoubleButton(0);
                    ((BaseActivity) context).showDialog();
                    //双倍
                    if (bean.getRequestDoubleJsonString() != null) {
                        WinningDialogController.getIns(context).thirdPartyDouble(bean.getRequestDoubleJsonString());
                    } else if (doubleRequest != null) {
                        doDoubleRequest(GeneralWinningDialog2.this);
                    } else {
                        WinningDialogController.getIns(context).requestWheelCoinDouble(bean.getCoinDetailId(), bean.getBusinessType(), bean.getCoinDetailType());
                    }
                    if (!bean.isShowMultiple()) {
                        if (!calculateOpenSimulateClick()) {
                            closeBtn.setVisibility(View.VISIBLE);
                        } else {
                            if (calculateOpenSimulateClick()) {
                                if (adContainer.getChildCount() < 1) {
                                    closeBtn.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            });
            doubleAdWorker.load();
        } else {
            if (!bean.isShowMultiple()) {
                if (!calculateOpenSimulateClick()) {
                    closeBtn.setVisibility(View.VISIBLE);
                }
            }
        }

        //打开一个banner广告
        if (bean != null && bean.getIsShowAd() == 1 && bannerAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            SceneAdRequest adRequest = new SceneAdRequest(bean.getFlowPosition());
            attachAdPath(adRequest);
            bannerAdWorker = new AdWorker(this, adRequest, params, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    if (isDestory()) {
                        return;
                    }
                    if (bannerAdWorker != null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        bannerAdWorker.show(GeneralWinningDialog2.this, 14);
                    }

                    if (calculateOpenSimulateClick()) {
                        closeBtn.setVisibility(View.GONE);
                        closeMiddleBtn.setVisibility(View.GONE);
                        viewNowBtn.setVisibility(View.VISIBLE);
                        viewNowBtn.setOnClickListener(v -> {
                            // the simulated click: the ad's first view is clicked before the dialog closes
                            if (adContainer.getChildCount() > 0) {
                                adContainer.getChildAt(0).performClick();
                            }
                            finish();
                        });
                    } else {
                        viewNowBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    GeneralWinningDialog2.setAdImageVisibility(GeneralWinningDialog2.this, 0);
                    if (bean.isDisplayMiddleCloseBtn() && calculateOpenSimulateClick()) {
                        updateCloseButtons(1, true);
                    } else {
                        if (bean.isShowMultiple() && calculateOpenSimulateClick()) {
                            updateCloseButtons(-1, true);
                        }
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    GeneralWinningDialog2.setAdImageVisibility(GeneralWinningDialog2.this, 0);
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    //隐藏广告图空出来的区域
                    GeneralWinningDialog2.setAdImageVisibility(GeneralWinningDialog2.this, 0);
                }

                @Override
                public void onAdClicked() {
                    reportClick(StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onStimulateSuccess() {

                }
            });
            bannerAdWorker.load();
        } else {
            if (bean.isDisplayMiddleCloseBtn() && calculateOpenSimulateClick()) {
                updateCloseButtons(1, true);
            } else {
                if (bean.isShowMultiple() && calculateOpenSimulateClick()) {
                    updateCloseButtons(-1, true);
                }
            }
        }
        if (bean != null && bean.getCloseDialogPosition() != null) {
            SceneAdRequest adRequest = new SceneAdRequest(bean.getCloseDialogPosition());
            attachAdPath(adRequest);
            closeDialogAdWorker = new AdWorker(this, adRequest, null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    closeDialogAdLoaded = true;
                    closeAdLoaded = calculateOpenSimulateClick();
                }

                @Override
                public void onAdFailed(String errMsg) {

                }

                @Override
                public void onAdShowFailed() {

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    finish();
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onStimulateSuccess() {

                }

            });
            closeDialogAdWorker.load();
        }
        long curDelayMoreBtnTime = bean.getDelayDisplayMoreBtnTime();
        if (curDelayMoreBtnTime > 0) {
            ViewUtils.hide(null);

            ThreadUtils.runInUIThreadDelayed(delayedMoreBtnTask, curDelayMoreBtnTime);
        }
        ((TextView) findViewById(R.id.uset_coin_info_unit)).setText(String.format(StringDecoder.decode(""), AdTextHelper.resolveRewardUnit()));
        userCoinView = findViewById(R.id.user_coin_coin_info_num);
        doubleRequest = DoubleRequestSaver.peek();
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userCoinView != null && userInfoBean != null && userInfoBean.getUserCoin() != null) {
                    Spanned text = Html.fromHtml(String.format(StringDecoder.decode(""), userInfoBean.getUserCoin().getCoin(), userInfoBean.getBalance()));
                    userCoinView.setText(text);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdkCore.postSystemEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (timer != null) {
            timer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (closeDialogAdWorker != null) {
            closeDialogAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        doubleRequest = null;

        ThreadUtils.removeFromUiThread(delayedMoreBtnTask);
        EventBus.getDefault().unregister(GeneralWinningDialog2.this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openFlowAdAnimation() {
        View ad_bg = findViewById(R.id.sceneAdSd_ad_bg);
        if (ad_bg != null) {
            ad_bg.setVisibility(View.VISIBLE);
            ad_bg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent signInShowAdEvent) {
        if (signInShowAdEvent == null) {
            return;
        }

        switch (signInShowAdEvent.getWhat()) {
            case 1:
                if (signInShowAdEvent.getData().getIsShow() == 1) {
                    //展示
                    closeDialogAdWorker.show(GeneralWinningDialog2.this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    /**
     * 第三方回调
     *
     * @param thirdPartyDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent thirdPartyDataEvent) {
        if (thirdPartyDataEvent == null) {
            return;
        }

        switch (thirdPartyDataEvent.getWhat()) {
            case 1:
                ((BaseActivity) context).hideDialog();
                if (bean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(bean.getThirdParthDoubleAfter());
                } else {
                    int multipleInt = Integer.parseInt(bean.getMultiple());
                    rewardTicker.setText(String.valueOf(bean.getReward() * multipleInt));
                }
                break;
            case 2:
                finish();
                break;
        }
    }
}
