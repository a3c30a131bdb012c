/*
 * Shows a full-screen reward dialog activity. The launching intent supplies a
 * GeneralWinningDialogBean, either as JSON text or as a serialized object. The bean sets up the
 * close control, the reward ticker, the tips, the title image and the buttons, and then up to
 * three ad workers start loading. When the double ad's reward completes, a doubling request goes
 * out by one of three routes. Its result comes back either through an IDoubleListener callback or
 * through EventBus events that rewrite the ticker. EventBus registration in onCreate is paired
 * with unregistration in onDestroy, which also stops the countdown timer and destroys the double
 * and flow workers.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 通用的中奖对话框
 */
public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Compared with the bean's title image value: on a match the title image view is shown with
     * its layout drawable and no URL is loaded.
     */
    private static final String titleImageSkipValue;

    public static final String CONFIG;
    public static final int DOUBLE_CODE = 10004;
    /**
     * Intent extra key for a serialized bean, consulted only when the JSON string extra is absent.
     */
    public static final String CONFIG_JSON_OBJECT;
    /**
     * Intent extra key for the bean as JSON text; it is checked before the serialized-object key.
     */
    public static final String CONFIG_STRING;
    private RelativeLayout contentLayout;
    /**
     * Seconds left before the close button appears when closeType is 1. The timer thread
     * decrements it and the main thread reads it through handler posts.
     */
    int countDown = 3;
    TextView countDownText;
    private CommonRewardGiftView rewardGiftView;
    Timer countDownTimer;
    /**
     * Set only by the double ad's onAdLoaded; a double-button click shows the ad only when this is
     * true.
     */
    boolean doubleAdLoaded;
    /**
     * Set when the close-dialog ad loads; while false, every close path finishes the activity
     * directly instead of showing that ad.
     */
    boolean closeAdLoaded;
    /**
     * Computed once, when the close-dialog ad loads; jump type 3 of the more button plays the gift
     * animation only when this is true.
     */
    boolean simulateClickOpen;
    Context activityContext;
    /**
     * Created during construction on the main thread, so runnables posted from the Timer thread
     * run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Taken from DoubleRequestSaver at the end of onCreate and read only when the double ad's
     * reward finishes, which is after that assignment; cleared in onDestroy.
     */
    IGeneralDialogDoubleRequest doubleRequest;
    GeneralWinningDialogBean dialogBean;
    AdWorker flowAdWorker;
    private AdWorker doubleAdWorker;
    AdWorker afterDoubleAdWorker;
    private AdWorker closeDialogAdWorker;
    private SceneAdPath adPath;
    ImageView closeBtn;
    TickerView tickerView;
    private LinearLayout adContainerLayout;
    private TextView doubleBtn;
    private Button moreBtn;
    private TextView numAnimText;
    private View winningAnimImg;
    private ImageView newUserTag;
    private TextView rewardTipText;
    private TextView tipsText;

    static {
        titleImageSkipValue = StringDecoder.decode("");
        CONFIG = StringDecoder.decode("");
        CONFIG_JSON_OBJECT = StringDecoder.decode("");
        CONFIG_STRING = StringDecoder.decode("");
    }

    /**
     * Builds the whole dialog in one pass. It binds the views, registers with EventBus, reads the
     * bean and the ad path, and applies each bean field to the layout. It then creates and loads
     * the double, flow and close-dialog ad workers. A missing or unparseable bean finishes the
     * activity before any ad is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog);
        // Formatted into a pattern whose middle part is the reward text's length, which gives the
        // ticker a starting value set without animation. The real value is then set on top of it;
        // for a reward of 250 the length part is 3.
        Integer tickerPlaceholderValue = 0;
        doubleAdLoaded = false;
        closeAdLoaded = false;
        activityContext = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        // The ticker's font is loaded from an app asset path.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);
        countDownText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);
        countDownTimer = new Timer();
        newUserTag = findViewById(R.id.sceneAdSdk_newUser);
        numAnimText = findViewById(R.id.sceneAdSd_num_anim);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);

        adContainerLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);

        winningAnimImg = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        EventBus.getDefault().register(this);

        // Any exception while reading extras is swallowed, leaving dialogBean null so the check
        // below finishes the activity.
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String configStr = intent.getStringExtra(CONFIG_STRING);
                dialogBean = JSON.parseObject(configStr,GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra
                        (CONFIG_JSON_OBJECT);
            } else {
                // Neither extra is present: a toast is shown, dialogBean stays null and the
                // activity finishes below.
                ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
            // Ad path forwarded by the caller; a fresh SceneAdPath is used when the extra is
            // absent, so applyAdPath has a value to set.
            Parcelable pathParcel = intent.getParcelableExtra(StringDecoder.decode(""));
            if (pathParcel != null) {
                adPath = (SceneAdPath) pathParcel;
            } else {
                adPath = new SceneAdPath();
            }

        } catch (Exception e) {
        }
        // Returning here skips every later step, including all ad loading.
        if (dialogBean == null) {
            finish();
            return;
        }
        //设置默认单位
        if(dialogBean.getRewardUnit() == null) {
            // Without a unit from the bean, placeholders in both unit views are replaced in place;
            // otherwise only the first unit view receives the bean's unit.
            TextView view = findViewById(R.id.general_winning_unit1);
            AdTextHelper.replacePlaceholders(view);
            view = findViewById(R.id.general_winning_unit2);
            AdTextHelper.replacePlaceholders(view);
        } else {
            ((TextView) findViewById(R.id.general_winning_unit1)).setText(dialogBean.getRewardUnit());
        }
        //设置提示 文字描述可以是HTML
        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            // Tips are rendered as HTML, so markup in the bean's text is interpreted.
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(Html.fromHtml(dialogBean.getTips()));
        }
        if (dialogBean == null) {
            finish();
        } else {
            // closeType -1 hides both close controls, 0 shows the close button at once, 1 shows a
            // countdown first; other values keep the layout's defaults.
            int closeType = dialogBean.getCloseType();
            if (closeType == -1) {
                countDownText.setVisibility(View.GONE);
                closeBtn.setVisibility(View.GONE);
            }
            if (closeType == 0) {
                countDownText.setVisibility(View.GONE);
                closeBtn.setVisibility(View.VISIBLE);
            } else if (closeType == 1) {
                countDownText.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.GONE);
                countDownText.setText(String.format(StringDecoder.decode(""), countDown));
                // First run after 1000 ms, then every 1000 ms. With countDown 3: after 1 s it
                // shows 2, after 2 s it shows 1, and after 3 s the countdown is hidden, the close
                // button is shown and the timer is cancelled.
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countDown--;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (countDown <= 0) {
                                    countDownText.setVisibility(View.GONE);
                                    closeBtn.setVisibility(View.VISIBLE);
                                    countDownTimer.cancel();
                                } else {
                                    countDownText.setText(String.format(StringDecoder.decode("CFNA"), countDown));
                                }
                            }
                        });
                    }
                }, 1000, 1000);
            }
            // newUser 0 hides the tag; 1 shows the new-user image and may add the privacy link;
            // other values leave the layout unchanged.
            int newUser = dialogBean.getNewUser();
            if (newUser == 0) {
                newUserTag.setVisibility(View.GONE);
            } else if (newUser == 1) {
                newUserTag.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
                newUserTag.setVisibility(View.VISIBLE);
                // 产品ID在14000~14499之间时展示用户隐私入口
                boolean showUserPrivate;
                try {
                    // A non-numeric product id throws NumberFormatException and hides the link;
                    // the accepted range is inclusive at both ends.
                    int productId = Integer.valueOf(AdSdkCore.getProductId());
                    showUserPrivate = 14000 <= productId && productId <= 14499;
                } catch (NumberFormatException e) {
                    showUserPrivate = false;
                }
                if (showUserPrivate) {
                    TextView userPrivateText = findViewById(R.id.user_private);
                    userPrivateText.setVisibility(View.VISIBLE);
                    userPrivateText.setText(Html.fromHtml(StringDecoder.decode("")));
                    userPrivateText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The product parameter is substituted into a template string, and the
                            // resulting launch parameters are handed to LaunchDispatcher.
                            String productParam = StringDecoder.decode("")
                                    + AdSdkCore.getProductId();
                            String launchParams = StringDecoder.decode("")
                                    .replace(StringDecoder.decode(""), productParam);
                            LaunchDispatcher.dispatchLaunch(getApplicationContext(), launchParams);
                        }
                    });
                }
            }

            String showTip = dialogBean.getShowTip();
            TextView showTipTextView = findViewById(R.id.sceneadsdk_show_tip);
            // A null or empty tip hides the tip view instead of showing blank text.
            if (showTip == null || showTip.isEmpty()) {
                showTipTextView.setVisibility(View.GONE);
            } else {
                showTipTextView.setText(showTip);
                showTipTextView.setVisibility(View.VISIBLE);
            }

            int hasHideHeadImage = dialogBean.getHasHideHeadImage();
            // A value of 1 removes the background and head images and zeroes the related margins;
            // see applyHeadImageVisibility.
            applyHeadImageVisibility(hasHideHeadImage);
            String titleImageUrl = dialogBean.getHasShowTitleImage();
            final ImageView titleImage = findViewById(R.id.sceneadsdk_title_image);
            // A null value hides the title image. The skip value shows it with its layout
            // drawable. Any other value is treated as an image URL, loaded asynchronously, and the
            // bitmap is set when loading completes.
            if (titleImageUrl == null) {
                titleImage.setVisibility(View.GONE);
            } else {
                if (titleImageUrl.equals(titleImageSkipValue)) {
                    titleImage.setVisibility(View.VISIBLE);
                } else {
                    titleImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(titleImageUrl, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (titleImage != null) {
                                titleImage.setImageBitmap(loadedImage);
                            }
                        }
                    });
                }
            }

            int isShowMoreBtn = dialogBean.getIsShowMoreBtn();
            // Shows or hides the more button and sets its label; a configured delay may hide it
            // again further down.
            updateMoreBtn(isShowMoreBtn, dialogBean.getMoreBtnText());


            //设置额定的获得金币数量
            if(dialogBean.getThirdPartyDoubleBefore()!=null &&
                    dialogBean.getThirdPartyDoubleBefore()!=null){
                // The first, unanimated set gives the ticker a starting value of the same length;
                // the second set then moves it to the third-party pre-double text.
                tickerView.setText(String.format(StringDecoder.decode("") + dialogBean.getThirdPartyDoubleBefore().length()
                        + StringDecoder.decode(""), tickerPlaceholderValue), false);
                tickerView.setText(dialogBean.getThirdPartyDoubleBefore());
            }else {
                // Without pre-double text, the same two-step ticker set uses the numeric reward.
                String rewardCoin = String.valueOf(dialogBean.getReward());
                tickerView.setText(String.format(StringDecoder.decode("") + rewardCoin.length()
                        + StringDecoder.decode(""), tickerPlaceholderValue), false);
                tickerView.setText(rewardCoin);
            }

            // A reward tip swaps the first unit view for the second one and shows the tip text.
            if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
                findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
                findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
                rewardTipText.setVisibility(View.VISIBLE);
                rewardTipText.setText(dialogBean.getRewardTip());
            }
            int isShowAd = dialogBean.getIsShowAd();
            // 0 hides the ad container; any other value shows it.
            setAdContainerVisibility(isShowAd);
            // A reward of -1 hides the whole ticker row.
            if (dialogBean.getReward() == -1) {
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
            }else{
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
            }
            if (winningAnimImg != null) {
                // Slides the image from one parent height above its place to one parent height
                // below over 1200 ms; fillAfter keeps it at the end position.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                        Animation.RELATIVE_TO_PARENT, 1.0f);
                animation.setDuration(1200);
                animation.setFillAfter(true);
                winningAnimImg.startAnimation(animation);
            }
            //统计事件上报
            if(!TextUtils.isEmpty(dialogBean.getWindowName())){
                StatisticsManager.getInstance(getApplicationContext()).reportSimpleEvent(dialogBean.getWindowName());
            }
        }
        // The double ad is created only when the bean asks for the double button; the button
        // itself appears only after the ad loads.
        if (dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
            applyAdPath(adRequest);
            doubleAdWorker = new AdWorker(this, adRequest, null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    if (dialogBean != null) {
                        doubleAdLoaded = true;
                        updateDoubleBtn(dialogBean.getIsShowDoubleBtn());
                    }
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdShowed() {
                    // Preloads the follow-up ad while the double ad is on screen, so it can be
                    // shown as soon as the double ad closes.
                    loadAfterDoubleAd();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowFailed() {
                }

                @Override
                public void onAdClosed() {
                    // The follow-up worker exists only if loadAfterDoubleAd found a position for
                    // it.
                    if (afterDoubleAdWorker != null) {
                        afterDoubleAdWorker.show(GeneralWinningDialog.this);
                    }
                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onRewardFinish() {
                    // Hides the double button, then opens the progress dialog that hideDialog
                    // later closes. The doubling route is chosen in order: third-party JSON first,
                    // then the saved double request, then the wheel-coin double using the coin
                    // detail fields.
                    updateDoubleBtn(0);
                    showDialog();
                    if (dialogBean.getRequestDoubleJsonString() != null) {
                        WinningDialogController.getIns(activityContext)
                                .thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                    } else if (doubleRequest != null) {
                        requestDouble();
                    } else {
                        WinningDialogController.getIns(activityContext)
                                .requestWheelCoinDouble(dialogBean.getCoinDetailId(),
                                        dialogBean.getBusinessType(),
                                        dialogBean.getCoinDetailType());
                    }
                }
            });
            doubleAdWorker.load();
        }
        if (dialogBean != null && dialogBean.getIsShowAd() == 1 && flowAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            // The banner is placed in the dedicated container view, and the flow ad request
            // carries the same ad path as the others.
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            final SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getFlowPosition());
            applyAdPath(adRequest);
            flowAdWorker = new AdWorker(this, adRequest, adWorkerParams, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad as soon as it loads and fades in its background.
                    if (flowAdWorker != null) {
                        flowAdWorker.show(GeneralWinningDialog.this);
                        openFlowAdAnimation();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    // Load failure, show failure and close all hide the ad container, so no empty
                    // space is left.
                    setAdContainerVisibility(0);
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdClicked() {
                    trackClick(StringDecoder.decode(""));
                }

                @Override
                public void onAdShowFailed() {
                    setAdContainerVisibility(0);
                }

                @Override
                public void onAdClosed() {
                    setAdContainerVisibility(0);
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onStimulateSuccess() {

                }
            });
            flowAdWorker.load();
        }
        //对关闭弹窗的广告进行记载
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            final SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            applyAdPath(adRequest);
            closeDialogAdWorker = new AdWorker(this, adRequest, null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                    simulateClickOpen = calculateOpenSimulateClick();
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowFailed() {
                }

                @Override
                public void onAdClosed() {
                    finish();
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
        //对延迟的更多按钮进行处理。
        long moreBtnDelay = dialogBean.getDelayDisplayMoreBtnTime();
        // A positive delay hides the more button now and shows it after that many milliseconds;
        // onDestroy removes the pending task.
        if(moreBtnDelay > 0){
            ViewUtils.hide(moreBtn);
            ThreadUtils.runInUIThreadDelayed(showMoreBtnTask, moreBtnDelay);
        }
        // Stored here and used later by onRewardFinish.
        doubleRequest = DoubleRequestSaver.peek();
    }


    /**
     * 更多按钮跳转类型为3（模拟点击广告）且达到配置的次数时，开启模拟点击
     */
    public boolean calculateOpenSimulateClick() {
        // Example: a current count of 7 after 3 times gives 4, and every 2 times gives 4 % 2 == 0,
        // so it opens. An every-times value of 0 opens for any positive count, and a count of 0 or
        // less never opens. When it opens, the more button's label is also changed.
        boolean simulateClickOpen = false;
        if(dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick()!=null){
            int simulateCount = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int everyTimes = dialogBean.getSimulateClick().getEveryNumTimes();
            if(simulateCount > 0 && (everyTimes == 0 || simulateCount % everyTimes == 0)){
                simulateClickOpen = true;
                moreBtn.setText(StringDecoder.decode(""));
            }
        }
        return simulateClickOpen;
    }

    /**
     * A value of 0 hides the double button and the multiple tag; any other value shows both. The
     * tag text always gets the bean's multiple, and the tag animation starts on every call.
     */
    final void updateDoubleBtn(int currentHour) {
        doubleBtn.setVisibility(currentHour==0?View.GONE:View.VISIBLE);
        doubleBtn.setText(StringDecoder.decode(""));
        numAnimText.setVisibility(currentHour != 0 ? View.VISIBLE : View.GONE);
        numAnimText.setText(String.format(StringDecoder.decode(""),dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(GeneralWinningDialog.this, R.anim.sceneadsdk_double_btn_tag_anim);
        numAnimText.startAnimation(animation);
    }


    /**
     * Every ad request in this activity goes through here, so all of them report the same ad path.
     */
    private void applyAdPath(SceneAdRequest adRequest) {
        adRequest.setAdPath(adPath);
    }

    private void updateMoreBtn(int isShowMoreBtn, String moreBtnText) {
        if (isShowMoreBtn == 1) {
            // A null or empty label falls back to a default text.
            moreBtn.setText(moreBtnText == null || moreBtnText.isEmpty() ? StringDecoder.decode("") : moreBtnText);
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
    }

    private void loadAfterDoubleAd() {
        // Skipped when there is no follow-up position; the worker is built without params or a
        // listener, so only its show call in onAdClosed uses it.
        if (dialogBean != null && !TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
            applyAdPath(adRequest);
            afterDoubleAdWorker = new AdWorker(this, adRequest);
            afterDoubleAdWorker.load();
        }
    }

    private void requestDouble() {
        // Requires doubleRequest to be non-null, which the caller checks. Failure only closes the
        // progress dialog. Success returns early if the activity is already destroyed; otherwise
        // it closes the dialog and writes the returned coins to the ticker.
        doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onFail(String s) {
                hideDialog();
            }

            @Override
            public void onSuccess(int coins) {
                if (isDestory()) {
                    return;
                }
                hideDialog();
                if (tickerView != null) {
                    tickerView.setText(String.valueOf(coins));
                }
            }
        });
    }


    /**
     * Runs on the main thread. what 1 closes the progress dialog and shows the doubled value: the
     * third-party after-text if set, otherwise reward × multiple, e.g. 100 × "2" gives "200". The
     * multiple must parse as an integer. what 2 finishes; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent wheelEvent) {
        if (wheelEvent == null) {
            return;
        }
        switch (wheelEvent.getWhat()) {
            case 1:
                ((BaseActivity) activityContext).hideDialog();
                if(dialogBean.getThirdParthDoubleAfter()!=null){
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                }else {
                    int doubleTime = Integer.parseInt(dialogBean.getMultiple());
                    String loadCoinTemp = String.valueOf(dialogBean.getReward() * doubleTime);
                    tickerView.setText(loadCoinTemp);
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.sceneAdSdk_close) {
            // With no close-ad position or no loaded close ad, the activity finishes. Otherwise
            // the close ad is shown and the content is hidden, and the ad's onAdClosed finishes
            // later. Both branches then dispatch a launch and record the click.
            if (dialogBean.getCloseDialogPosition() == null || !closeAdLoaded) {
                finish();
            }else {
                closeDialogAdWorker.show(this);
                contentLayout.setVisibility(View.INVISIBLE);
            }
            LaunchDispatcher.dispatchLaunch(this, StringDecoder.decode(""));
            trackClick(StringDecoder.decode(""));
        } else if (viewId == R.id.sceneAdSd_more_btn) {
            // Jump types: -1 reports and finishes; 1 acts like the close button plus an optional
            // toast; 0 runs a WechatTaskController task and finishes; 2 finishes; 3 plays the gift
            // animation; 4 dispatches a launch and finishes. Any other value does nothing.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String billEventName = dialogBean.getMoreBtnText();
                StatisticsManager.getInstance(this).reportClick(dialogBean.getFromTitle(),StringDecoder.decode("") + billEventName, "");
                finish();
            } else if(dialogBean.getMoreBtnJumpType() == 1) {
                if (dialogBean.getCloseDialogPosition() == null || !closeAdLoaded) {
                    finish();
                } else {
                    // The loaded flag is set from this worker's own callback, but a null worker
                    // still falls back to finishing.
                    if(closeDialogAdWorker != null) {
                        closeDialogAdWorker.show(this);
                        String ad_tip_content = dialogBean.getCloseAdTip();
                        if (!TextUtils.isEmpty(ad_tip_content)) {
                            ToastUtils.showSingleToast(this, ad_tip_content);
                        }
                    } else {
                        finish();
                    }
                }
                trackClick(StringDecoder.decode(""));
            }else if(dialogBean.getMoreBtnJumpType() == 0){
                String billEventName = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.decode(""));
                trackClick(StringDecoder.decode(""));
                String label = dialogBean.getFromTitle();
                StatisticsManager.getInstance(GeneralWinningDialog.this).reportClick(label,StringDecoder.decode("") + billEventName, "");
                finish();
            }else if(dialogBean.getMoreBtnJumpType() == 2){
                finish();
            }else if(dialogBean.getMoreBtnJumpType() == 3){
                // 模拟点击已开启且关闭弹窗广告已加载时，先播放礼物包动画，结束后展示关闭弹窗广告；否则直接关闭
                if(simulateClickOpen && closeAdLoaded && closeDialogAdWorker!=null) {
                    // The gift view is created once and added full-size to the window's decor view
                    // (-1 is MATCH_PARENT); later clicks reuse it.
                    if (rewardGiftView == null) {
                        rewardGiftView = new CommonRewardGiftView(this);
                        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                        decorView.addView(rewardGiftView, -1, -1);
                    }
                    // The close ad is shown only after the gift animation ends, while the content
                    // is hidden at once.
                    rewardGiftView.openGiftAnimation(new CommonRewardGiftView.IAnimationListener() {
                        @Override
                        public void onEnd() {
                            showCloseAd();
                        }
                    });
                    contentLayout.setVisibility(View.INVISIBLE);
                }else {
                    finish();
                }
            }else if(dialogBean.getMoreBtnJumpType() == 4){
                String billEventName = dialogBean.getMoreBtnText();
                StatisticsManager.getInstance(this).reportClick(dialogBean.getFromTitle(),StringDecoder.decode("") + billEventName, "");
                LaunchDispatcher.dispatchLaunch(this, StringDecoder.decode(""));
                finish();
            }
        } else if (viewId == R.id.sceneAdSd_double_btn) {
            trackClick(StringDecoder.decode(""));
            String label = dialogBean.getFromTitle();
            StatisticsManager.getInstance(GeneralWinningDialog.this).reportClick(label,
                    StringDecoder.decode(""), "");
            //看视频
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
    }

    /**
     * Guards against a missing worker, since the animation callback can fire after any state.
     */
    private void showCloseAd() {
        if (closeDialogAdWorker != null) {
            closeDialogAdWorker.show(this);
        }
    }

    /**
     * Only the value 1 changes anything. It hides the background and head images and zeroes the
     * margins of the background view and the top spacer, so the content moves up.
     */
    private void applyHeadImageVisibility(int hideHeadImage) {
        if (hideHeadImage == 1) {
            findViewById(R.id.bg_view).setVisibility(View.GONE);
            ImageView bgView = findViewById(R.id.bg_view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bgView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            bgView.setLayoutParams(layoutParams);
            findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);
            LinearLayout topSpace = findViewById(R.id.sceneadsdk_top_space);
            ViewGroup.MarginLayoutParams topSpaceLayout = (ViewGroup.MarginLayoutParams) topSpace.getLayoutParams();
            topSpaceLayout.setMargins(0, 0, 0, 0);
            topSpace.setLayoutParams(topSpaceLayout);
        }
    }

    /**
     * Posted with a delay from onCreate and removed in onDestroy, so the more button is not shown
     * after the activity is gone.
     */
    private Runnable showMoreBtnTask = new Runnable() {

        @Override
        public void run() {
            ViewUtils.show(moreBtn);
        }
    };

    /**
     * Posts a system event, stops the countdown timer, destroys the double and flow workers, drops
     * the saved request, cancels the delayed button task and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdSdkCore.postSystemEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (flowAdWorker != null) {
            flowAdWorker.destroy();
        }
        doubleRequest = null;
        ThreadUtils.removeFromUiThread(showMoreBtnTask);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends one map event holding the action name, the reward as text, the coin source and the
     * source title; dialogBean must be non-null.
     */
    final void trackClick(String actionName) {
        HashMap extraBundle = new HashMap<>();
        extraBundle.put(StringDecoder.decode(""), actionName);
        extraBundle.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        extraBundle.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        extraBundle.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMapEvent(StringDecoder.decode(""), extraBundle);
    }

    /**
     * Reveals the ad background view and runs its entry animation; it is called once the flow ad
     * has been shown.
     */
    public void openFlowAdAnimation() {
        View adBgView = findViewById(R.id.sceneAdSd_ad_bg);
        adBgView.setVisibility(View.VISIBLE);
        Animation adBgAnim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBgView.startAnimation(adBgAnim);
    }

    /**
     * Runs on the main thread. what 1 with isShow 1 shows the close ad and hides the content, and
     * any other isShow value finishes. what 2 finishes; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                if(event.getData().getIsShow() == 1){
                    closeDialogAdWorker.show(this);
                    contentLayout.setVisibility(View.INVISIBLE);
                }else  {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Zero enter and exit animations remove the transition, and this applies to every finish
        // path in this activity.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent wheelEvent) {
        if (wheelEvent == null) {
            return;
        }
        switch (wheelEvent.getWhat()) {
            case 11:
                ((BaseActivity) activityContext).hideDialog();
                break;
            case 12:
                ((BaseActivity) activityContext).hideDialog();
                if(dialogBean.getThirdParthDoubleAfter()!=null){
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                }else {
                    int doubleTime = Integer.parseInt(dialogBean.getMultiple());
                    String loadCoinTemp = String.valueOf(dialogBean.getReward() * doubleTime);
                    tickerView.setText(loadCoinTemp);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Ad callbacks can call this from any thread; runOnUiThread runs the change at once when
     * already on the main thread and posts it otherwise. 0 means GONE and anything else means
     * VISIBLE.
     */
    final void setAdContainerVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainerLayout.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The back key is consumed, so the dialog closes only through its own controls or events;
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
