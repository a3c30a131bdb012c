/*
 * Runs a full-screen sign-in reward screen that reads a QzxSignInDialogBean from the launching
 * Intent and fills one of three layouts: the three-day sign, the new-user sign or the regular
 * thirty-day sign. onCreate binds the views, registers with EventBus, then loads up to three
 * AdWorkers: an optional rewarded ad for doubling, a banner, and an ad shown on close. When the
 * doubling ad's reward finishes, a double request goes out through SignInDialogController, and its
 * result returns as a SignInDataEvent that handleEvent applies to the views. The back key is
 * swallowed and a countdown holds back the "more" button, so the screen closes only through its
 * buttons or the close ad's callbacks.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Field values are shared between the main thread, the countdown Timer thread and the ad listener
 * callbacks; onDestroy releases every worker, the timer and the EventBus registration.
 */
public class QzxSignInDialog extends BaseActivity implements View.OnClickListener {
    public static final String CONFIG = StringDecoder.decode("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");
    private static final String doubleAdPosition = StringDecoder.decode("");
    private static final String bannerAdPosition = StringDecoder.decode("");
    private TickerView rewardTicker;
    private QzxSignInDialogBean signInBean;
    Context context;
    private Timer countdownTimer;
    private Handler uiHandler;
    /**
     * Set to true only by the doubling ad's onAdLoaded; both the double button and the three-day
     * button check it before calling show.
     */
    boolean doubleAdReady;
    /**
     * Set by the close ad's onAdLoaded; when it is still false the close button finishes the
     * screen at once.
     */
    boolean closeAdReady;
    private TextView doubleButton;
    private SceneAdPath adPath;
    private Button moreButton;
    /**
     * Seconds left before the "more" button may close the screen. The first tick runs with no
     * delay and takes 4 down to 3, so the button shows 3, 2 and 1, and its final text comes about
     * three seconds after start.
     */
    private int countdownSeconds = 4;
    private AdWorker doubleAdWorker;
    AdWorker bannerAdWorker;
    private AdWorker closeAdWorker;
    LinearLayout adLayout;

    /**
     * Ticks once a second on a Timer background thread and hands each text change to uiHandler,
     * since the button may only be touched on the main thread.
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        // Created on the main thread from onCreate, so it posts to the main looper.
        uiHandler = new Handler();
        TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                // 更新倒计时时间
                countdownSeconds--;
                // The value shown is read when the Runnable runs on the main thread, so it matches
                // the number the click check in onClick sees.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the count reaches zero the timer is cancelled here, so no further
                        // ticks take the field below zero.
                        if (countdownSeconds <= 0) {
                            // 倒计时结束
                            moreButton.setText(StringDecoder.decode(""));
                            countdownTimer.cancel();
                        } else {
                            moreButton.setText(countdownSeconds + StringDecoder.decode(""));
                        }
                    }
                });
            }
        };
        // 设置定时器每秒执行 countdownTask 任务
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Builds one analytics map with the event name, the reward, the coin source and the source
     * title, and reports it under a fixed event key. It reads signInBean directly, so it must only
     * run after readIntentExtras has set a bean.
     */
    final void reportEvent(String eventName){
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), eventName);
        map.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        map.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        map.put(StringDecoder.decode(""),signInBean.getFromTitle());
        StatisticsManager.getInstance(QzxSignInDialog.this).reportMapEvent(StringDecoder.decode(""), map);
    }

    /**
     * Posts the change through runOnUiThread so it lands on the main thread whichever thread the
     * ad callback runs on. The value is inverted: View.VISIBLE (0) hides adLayout with GONE and
     * any other value shows it.
     */
    static void postLayoutVisibility(final QzxSignInDialog qzxSignInDialog,final int visibility) {
        qzxSignInDialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qzxSignInDialog.adLayout.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Leaves signInBean null and shows a toast when the bean extra is absent; bindViews and
     * onCreate then end the screen on that null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInBean = (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(QzxSignInDialog.this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        // A missing ad path extra falls back to an empty SceneAdPath, so applyAdPath never sets a
        // null path on a request.
        Parcelable kjExtra = intent.getParcelableExtra(StringDecoder.decode(""));
        if (kjExtra != null) {
            adPath = (SceneAdPath) kjExtra;
        } else {
            adPath = new SceneAdPath();
        }
    }

    private void applyAdPath(SceneAdRequest request) {
        request.setAdPath(adPath);
    }

    /**
     * Also inverted: onAdLoaded passes 1, which is not View.VISIBLE, so the double and three-day
     * buttons become visible; onRewardFinish passes 0 (View.VISIBLE), so both are hidden. The
     * button text is reset on either call.
     */
    static void updateSignViews(final QzxSignInDialog qzxSignInDialog,final int visibility) {
        qzxSignInDialog.doubleButton.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        qzxSignInDialog.doubleButton.setText(StringDecoder.decode(""));
        qzxSignInDialog.findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the event only for three-day or new-user screens, with a mode tag in the JSON; the
     * three-day tag wins when both apply. An empty jumpUrl is swapped for a default, and any JSON
     * or request exception is dropped, so statistics never break the click flow.
     */
    private void reportSignStatistics(String eventType,String jumpUrl) {
        if (jumpUrl.isEmpty()) {
            jumpUrl = StringDecoder.decode("");
        }
        try {
            if (signInBean.getHasSign3DayWithDay() !=0 || signInBean.getIsNewUser()==1) {
                JSONObject jsonObject = new JSONObject();
                if (signInBean.getHasSign3DayWithDay() !=0) {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (signInBean.getIsNewUser()==1) {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Only this one event type carries the jump URL in its payload.
                if(eventType.equals(StringDecoder.decode(""))){
                    jsonObject.put(StringDecoder.decode(""),jumpUrl);
                }
                QzxSignInDialogController.getIns(context).requestQzxStatistics(eventType,jsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs after the view fields in onCreate are set, since it writes into rewardTicker. Image
     * loads are asynchronous and each one writes its bitmap in its listener.
     */
    private void bindViews() {
        QzxSignInDialogBean bean = this.signInBean;
        if (bean == null) {
            finish();
        } else {
            ImageView headImage = findViewById(R.id.sceneadsdk_headImage);
            ImageLoader.getInstance().loadImage(bean.getHeadImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (null != headImage) {
                        headImage.setImageBitmap(loadedImage);
                    }
                }
            });
            // The first call, with false as its second argument, shows a text formatted with the
            // reward's digit count and 0; the second call puts in the real digits. For a reward of
            // 120 the count passed is 3.
            String rewardStr = String.valueOf(bean.getReward());
            int size = rewardStr.length();
            rewardTicker.setText(String.format(StringDecoder.decode("") + size + StringDecoder.decode(""), 0), false);
            rewardTicker.setText(rewardStr);

            // A nonzero three-day day count picks the three-day layout with its own sign button
            // and the close button; otherwise the thirty-day layout is shown.
            if (bean.getHasSign3DayWithDay() !=0 ) {
                View sign3DayBtn = findViewById(R.id.sceneAdSd_activity_3daySignBtn);
                sign3DayBtn.setOnClickListener(this);
                View loutSign3Day = findViewById(R.id.sceneadsdk_3daySign);
                ImageView image3daySign = findViewById(R.id.sceneadsdk_reward_3daySignImage);
                loutSign3Day.setVisibility(View.VISIBLE);
                View signClose = findViewById(R.id.sceneAdSdk_close);
                signClose.setVisibility(View.VISIBLE);

                TextView signInText = findViewById(R.id.sceneadsdk_3daySign_sign);
                TextView signTitle =findViewById(R.id.sceneadsdk_3daySign_title);

                // 设置颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString spannableString = new SpannableString(String.format(StringDecoder.decode(""), bean.getHasSign3DayWithDay()));
                // Colors only the character at index 3 of the formatted text; if that text is
                // shorter than four characters, setSpan throws IndexOutOfBoundsException.
                spannableString.setSpan(colorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                signInText.setText(spannableString);

                signTitle.setText(bean.getSign3DayTitle());

                // The bean supplies a format string and the day number fills it, giving one image
                // URL per day.
                String reward3DayImgUrl = String.format(bean.getSign3DayFormat(), bean.getHasSign3DayWithDay());
                ImageLoader.getInstance().loadImage(reward3DayImgUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (null != image3daySign) {
                            image3daySign.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else {
                View loutSign30Day = findViewById(R.id.sceneadsdk_30daySign);
                loutSign30Day.setVisibility(View.VISIBLE);
                // New users get their own block, an action button wired to onClick and a reward
                // image; other users see the sign-in title, the tip text and the red-pack count.
                if (bean.getIsNewUser()==1) {
                    View newUser = findViewById(R.id.sceneadsdk_oldUser);
                    newUser.setVisibility(View.GONE);
                    newUser = findViewById(R.id.sceneadsdk_newUser);
                    newUser.setVisibility(View.VISIBLE);
                    View seeBtn = findViewById(R.id.sceneAdSd_activity_btn);
                    seeBtn.setOnClickListener(this);
                    View tag1 = findViewById(R.id.sceneadsdk_newUserTag1);
                    tag1.setVisibility(View.VISIBLE);

                    LinearLayout tickerLinnerLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                    // The cast requires the parent to give margin layout params; the 3 is a raw
                    // pixel top margin.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tickerLinnerLayout.getLayoutParams();
                    params.setMargins(0, 3, 0, 0);
                    tickerLinnerLayout.setLayoutParams(params);

                    TextView signTitleDes = findViewById(R.id.sceneadsdk_newUser_rewardTitle);
                    signTitleDes.setText(bean.getRewardTitle());
                    ImageView rewardImage = findViewById(R.id.sceneadsdk_reward_image);
                    String rewardImageUrl = bean.getRewardImageUrl();
                    ImageLoader.getInstance().loadImage(rewardImageUrl, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (null != rewardImage) {
                                rewardImage.setImageBitmap(loadedImage);
                            }
                        }
                    });
                } else {
                    TextView signTitleDes = findViewById(R.id.sceneadsdk_signInTitle);
                    signTitleDes.setText(bean.getSignInTitle());
                    TextView tipText = findViewById(R.id.sceneadsdk_tipText);
                    tipText.setText(highlightNumber(bean.getTipText()));
                    TextView redPackNumber = findViewById(R.id.sceneadsdk_redPageNumber);
                    // A red-pack count of zero hides the label instead of showing a zero.
                    if(bean.getRedPackNumber() !=0){
                        redPackNumber.setText(StringDecoder.decode("") + bean.getRedPackNumber());
                        redPackNumber.setVisibility(View.VISIBLE);
                    } else {
                        redPackNumber.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Passing 0 for both animations makes the screen close with no exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    /**
     * Runs on the main thread, so it can touch views directly. It gets the result of the double
     * request sent from onRewardFinish and hides the loading dialog that was shown there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if(event == null){
            return;
        }
        switch (event.getWhat()) {
            // Success: for a reward of 50 the three-day screen toasts 100 with the reward unit and
            // hides its sign button; the other screens show 100 on the ticker and change the
            // "more" button text.
            case 1:
                ((BaseActivity) context).hideDialog();
                if (signInBean.getHasSign3DayWithDay() !=0) {
                    ToastUtils.makeText(context,  String.format(StringDecoder.decode(""),signInBean.getReward() * 2,
                            AdTextHelper.resolveRewardUnit()), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                } else {
                    // This text change is not held back by the countdown; the Timer can still
                    // write the button until its count reaches zero.
                    rewardTicker.setText(String.valueOf(signInBean.getReward() * 2));
                    moreButton.setText(StringDecoder.decode(""));
                }
                break;
            // Failure: only the three-day screen shows a toast and hides its button. The other
            // screens keep the single reward.
            case 2:
                ((BaseActivity) context).hideDialog();
                if (signInBean.getHasSign3DayWithDay() !=0) {
                    ToastUtils.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns an empty span for null or empty input. Otherwise only the first regex match is
     * colored; its position is taken with indexOf on the matched text, that is, the first place in
     * tipText where that text appears.
     */
    public SpannableString highlightNumber(String tipText) {
        if(tipText == null || tipText.isEmpty()){
            return new SpannableString("");
        }

        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(tipText);

        SpannableString spannableString = new SpannableString(tipText);
        if (matcher.find()) {
            String number = matcher.group();
            int start = tipText.indexOf(number);
            int end = start + number.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Every branch falls through to trackViewOnClick at the end, so each click is tracked even
     * when it does nothing.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSd_more_btn) {
            // Clicks during the countdown are ignored. After it, the statistic is sent before
            // finish, and reportEvent still runs because finish does not stop the current method.
            if (countdownSeconds <= 0) {
                reportSignStatistics(StringDecoder.decode(""),StringDecoder.decode(""));
                finish();
                reportEvent(StringDecoder.decode(""));
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            reportEvent(StringDecoder.decode(""));
            StatisticsManager.getInstance(QzxSignInDialog.this)
                            .reportClick(signInBean.getFromTitle(),StringDecoder.decode(""),"");
            // Shows the doubling ad only once it has loaded; otherwise a "no ad" toast is shown
            // and nothing is doubled.
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(QzxSignInDialog.this, this.getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        } else if (v.getId() == R.id.sceneAdSd_activity_btn) {
            // Wraps the jump URL in an inner JSON object, nests it inside a launch payload and
            // hands the string to LaunchDispatcher. A JSON failure skips the launch, but the
            // statistic and finish below still run.
            try {
                String jumpUrl = signInBean.getJumpUrl();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") + jumpUrl);
                JSONObject jsonNew = new JSONObject();
                jsonNew.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonNew.put(StringDecoder.decode(""), jsonObject);
                LaunchDispatcher.dispatchLaunch(QzxSignInDialog.this, jsonNew.toString());
            } catch (Exception e) {
            }
            reportSignStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        } else if (v.getId() == R.id.sceneAdSd_activity_3daySignBtn) {
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(QzxSignInDialog.this, this.getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportSignStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSdk_close) {
            reportSignStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            // When the close ad is ready, finishing is left to its onAdClosed or onAdShowFailed
            // callback.
            if (closeAdReady && closeAdWorker != null) {
                closeAdWorker.show(this);
            } else {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The order matters: the view fields are found before bindViews writes to them, and EventBus
     * is registered before the double request can post a result. If there is no bean, onCreate
     * returns before any ad, timer or statistic starts; onDestroy copes by checking each for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx_sign_in_dialog);
        doubleAdReady = false;
        context = this;
        // 设置 Ticker 的字体
        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        rewardTicker.setTypeface(typeface);

        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);

        View closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        TextView rewardUnitTv1 = findViewById(R.id.general_winning_unit1);
        AdTextHelper.replacePlaceholders(rewardUnitTv1);
        EventBus.getDefault().register(this);
        readIntentExtras();
        bindViews();
        if (signInBean == null) {
            return;
        }

        // The doubling ad is requested only when the bean asks for it; otherwise doubleAdReady
        // stays false and the double buttons show the "no ad" toast.
        if (signInBean.isShowDouble()) {
            if (null == doubleAdWorker) {
                final SceneAdRequest adRequest = new SceneAdRequest(doubleAdPosition);
                applyAdPath(adRequest);
                // Reward path: onAdLoaded marks the ad ready and shows the buttons; onRewardFinish
                // hides them so the ad is not used twice, shows a loading dialog and asks the
                // controller to double the reward.
                this.doubleAdWorker = new AdWorker(this, adRequest, null, new AdInteractionListener() {
                    @Override
                    public void onAdLoaded() {
                        doubleAdReady = true;
                        updateSignViews(QzxSignInDialog.this,1);
                    }

                    @Override
                    public void onAdShowFailed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdFailed(String errMessage) {
                    }

                    @Override
                    public void onRewardFinish() {
                        updateSignViews(QzxSignInDialog.this,0);
                        ((BaseActivity)context).showDialog();
                        SignInDialogController.getIns(context).postDouble();
                    }

                    @Override
                    public void onVideoFinish() {
                    }

                    @Override
                    public void onAdShowed() {
                    }
                });
                doubleAdWorker.load();
            }
        }

        if (null == bannerAdWorker) {
            final AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest bannerAdRequest = new SceneAdRequest(bannerAdPosition);
            applyAdPath(bannerAdRequest);
            // The banner is shown into xmSceneAdContainer as soon as it loads. When it fails to
            // load, fails to show or is closed, adLayout is hidden through postLayoutVisibility.
            this.bannerAdWorker = new AdWorker(QzxSignInDialog.this, bannerAdRequest, adWorkerParams, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    if(null != bannerAdWorker){
                        bannerAdWorker.show(QzxSignInDialog.this);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    postLayoutVisibility(QzxSignInDialog.this,View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    // A banner click is reported with the same map reportEvent builds for button
                    // clicks.
                    reportEvent(StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(String errMessage) {
                    postLayoutVisibility(QzxSignInDialog.this,View.VISIBLE);
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdClosed() {
                    postLayoutVisibility(QzxSignInDialog.this,View.VISIBLE);
                }
                @Override
                public void onStimulateSuccess() {
                }
            });
            bannerAdWorker.load();
        }

        // The close ad is only loaded here and is shown from the close button. Its show failure
        // and its close both end the screen, so the user is never left on it.
        if (null == closeAdWorker) {
            SceneAdRequest closeAdRequest = new SceneAdRequest(StringDecoder.decode(""));
            applyAdPath(closeAdRequest);
            closeAdWorker = new AdWorker(QzxSignInDialog.this, closeAdRequest, null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    closeAdReady = true;
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
        // Runs outside the null check; in onCreate the worker has just been created, so this
        // starts one load.
        closeAdWorker.load();

        highlightNumber("");
        // Started after all ad loads are under way, and only for screens that have a bean.
        startCountdown();
        reportSignStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Destroys each ad worker, cancels the countdown so no posts reach a closed screen, and
     * removes the EventBus subscriber registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }

        if (closeAdWorker != null) {
            closeAdWorker.destroy();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returning true for the back key consumes it, so the screen can only be left through the
     * "more", action or close buttons or the close ad callbacks; all other keys keep their default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
