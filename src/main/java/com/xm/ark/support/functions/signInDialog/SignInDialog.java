/*
 * Shows a sign-in reward popup as an activity. It reads a SignInDialogBean from the launching
 * intent and draws either a three-day sign-in panel or a seven-day panel, then starts four ad
 * workers: double reward, banner, close and video. threeDaySignCount picks the mode: 1 to 3 means
 * the three-day panel, and any other value means the seven-day panel, whose 4-second countdown
 * gates the more button. Ad callbacks and clicks call SignInDialogController, and EventBus events
 * come back to handleEvent, showCloseAdEvent and showJddAward on the main thread. Ready flags set
 * in load callbacks decide whether a click shows an ad or falls back to a toast or finish.
 */
package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import callshow.common.util.ext.ColorExt;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SignInDialog extends BaseActivity implements View.OnClickListener {
    public static final String CONFIG = StringDecoder.decode("");
    /**
     * Intent extra keys onCreate reads the bean from; the string extra, parsed with fastjson, is
     * tried before the Serializable one.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");

    // 双倍得金币
    private static final String doubleAdKey = StringDecoder.decode("");

    // 横幅
    private static final String bannerAdKey = StringDecoder.decode("");

    // 关闭前广告
    private static final String closeAdKey = StringDecoder.decode("");

    //视频广告key
    private static final String videoAdKey = StringDecoder.decode("");

    /**
     * Set once in onCreate; when neither extra yields a bean, onCreate finishes before any view
     * setup or ad loading.
     */
    private SignInDialogBean signInBean;

    /**
     * Shown only in three-day mode, but the video ad behind it is loaded in both modes.
     */
    TextView videoAdBtn;

    //关闭广告是否加载成功
    boolean closeAdReady;

    // 关闭广告
    private AdWorker closeAdWorker;

    //视频广告
    private AdWorker videoAdWorker;

    // 背景
    private RelativeLayout dialogContent;

    // 头部图
    private ImageView headImage;

    // 小数滚动动画展示View
    private TickerView rewardTicker;

    // 双倍广告
    private AdWorker doubleAdWorker;

    /**
     * Index 0 is a placeholder so that signPointIds[i] matches day i; showSignInPanel reads
     * indexes 1 to 6 only, and day 7 (sign_point7) is set up separately as the gift image.
     */
    private int[] signPointIds = {0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4, R.id.sign_point5,
            R.id.sign_point6, R.id.sign_point7};
    /**
     * Text points for days 1 and 2 of the three-day panel; day 3 is the animated ImageView
     * iv_sign_3day_point3.
     */
    private int[] threeDayPointIds = {R.id.tv_sign_3count_point1, R.id.tv_sign_3count_point2};

    //广告布局容器
    LinearLayout adLayout;

    /**
     * Holds this activity; it is cast to BaseActivity to call showDialog and hideDialog from ad
     * callbacks and event handlers.
     */
    Context context;

    // 飞入的动画Image
    private View animImage;

    // 翻倍按钮
    private TextView doubleBtn;

    // 翻倍广告是否加载成功
    boolean doubleAdReady;

    // 横幅广告
    AdWorker bannerAdWorker;

    // 更多按钮
    Button moreBtn;

    /**
     * handler and countdownTimer are created only by showSignInPanel, so they stay null in
     * three-day mode; countdown then stays 0, which leaves the more button's close branch open at
     * once.
     */
    Handler handler;
    // 自动倒计时
    Timer countdownTimer;
    // 倒计时秒数
    int countdown = 0;

    //连续签到的天数
    private int threeDaySignCount = 0;

    //广告位数据
    private SceneAdPath adPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_sign_in_dialog);
        doubleAdReady = false;
        closeAdReady = false;
        context = this;

        dialogContent = findViewById(R.id.sceneadsdk_generalWinningDialogContent);

        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        rewardTicker.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")));
        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        videoAdBtn = findViewById(R.id.sceneAdSd_video_ad_btn);
        videoAdBtn.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // A string extra takes precedence; if neither extra is present a toast is shown, but
        // signInBean stays null and the check further down ends the activity.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            signInBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInBean = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        // Without a path extra a fresh SceneAdPath is used, so createAdRequest always has a
        // non-null path to attach.
        Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (parcelable != null) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }
        try {
            // Any exception from reading or parsing the count is ignored and leaves
            // threeDaySignCount at 0, which selects the seven-day panel.
            threeDaySignCount = Integer.valueOf(signInBean.getSign3WithCount());
        } catch (Exception e) {
        }

        if (signInBean == null) {
            // onDestroy still runs after this finish and unregisters the EventBus registration
            // made above.
            finish();
            return;
        }

        //奖励
        String rewardStr = String.valueOf(signInBean.getReward());
        // First sets, without animation, 0 formatted by a pattern built around the reward's digit
        // count (3 for a reward of 250); the next call then rolls the ticker from that value up to
        // the reward.
        rewardTicker.setText(String.format(StringDecoder.decode("") + rewardStr.length() + StringDecoder.decode(""), 0), false);
        rewardTicker.setText(rewardStr);

        TextView rewardUnit = (TextView) findViewById(R.id.general_winning_unit1);
        if (this.signInBean.getRewardUnit() != null) {
            rewardUnit.setText(this.signInBean.getRewardUnit());
        } else {
            // With no unit in the bean, placeholders already in the view's layout text are
            // replaced instead.
            AdTextHelper.replacePlaceholders(rewardUnit);
        }

        // Three-day mode; the same 1 to 3 range is tested by isThreeDaySign and reportSignEvent.
        if (threeDaySignCount > 0 && threeDaySignCount <= 3) {
            //上报签到事件
            reportSignEvent(StringDecoder.decode(""), "");
            findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.VISIBLE);

            headImage.setImageResource(threeDaySignCount == 3 ? R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);

            videoAdBtn.setVisibility(View.VISIBLE);
            // The unit for the video button text comes from the SDK's scene params, with a decoded
            // fallback both when the params are null and when their unit is empty.
            String reward = AdSdkCore.getSceneParams() != null ? AdSdkCore.getSceneParams().getRewardUnit() : StringDecoder.decode("");
            videoAdBtn.setText(String.format(StringDecoder.decode(""), TextUtils.isEmpty(reward) ? StringDecoder.decode("") : reward));

            TextView tvSign = (TextView) findViewById(R.id.sceneadsdk_signInTxt);
            // At count 3 the close icon is revealed and wired, and the more button changes role:
            // onClick then launches and finishes instead of running the close flow.
            if (threeDaySignCount == 3) {
                //签到已完成 领取
                tvSign.setText(Html.fromHtml(StringDecoder.decode("")));
                moreBtn.setText(StringDecoder.decode(""));

                View close = findViewById(R.id.iv_dialog_close_btn);
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(this);
            } else {
                String sign = String.format(StringDecoder.decode(""), threeDaySignCount);

                tvSign.setTextSize(13);
                tvSign.setText(Html.fromHtml(sign));
            }
            // Point i is lit when threeDaySignCount >= i + 1; a count of 1 lights only the first
            // point, and 2 or 3 lights both. A colour string that Color.parseColor rejects throws,
            // which is caught and printed, leaving the background already set.
            for (int i = 0; i < threeDayPointIds.length; i++) {
                TextView point = (TextView) findViewById(threeDayPointIds[i]);
                point.setText(String.valueOf(i + 1));
                try {
                    if (threeDaySignCount >= i + 1) {
                        point.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                        point.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    } else {
                        point.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                        point.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageView ivSign3dayPoint3 = findViewById(R.id.iv_sign_3day_point3);
            ivSign3dayPoint3.setBackgroundResource(threeDaySignCount == 3 ? R.mipmap.scenesdk_open_5rmb_redpack : R.mipmap.scenesdk_signin_5yuan_award);

            // Pulses the third-day reward image between 0.9x and 1.2x about its centre, 300 ms
            // each way, reversing forever; setAnimation attaches it rather than starting it
            // explicitly.
            ScaleAnimation animation = new ScaleAnimation(0.9f, 1.2f, 0.9f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            ivSign3dayPoint3.setAnimation(animation);

        } else {
            showSignInPanel();
        }


        // 飞入动画
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 1);
        animation.setDuration(1200);
        animation.setFillAfter(true);
        animImage.startAnimation(animation);

        if (!TextUtils.isEmpty(signInBean.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext()).reportSimpleEvent(signInBean.getWindowName());
        }

        //双倍广告
        if (!isThreeDaySign() && doubleAdWorker == null && signInBean.showDouble()) {
            doubleAdWorker = new AdWorker(this, createAdRequest(doubleAdKey), null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdReady = true;
                    updateDoubleButton(SignInDialog.this, 1);
                }

                @Override
                public void onRewardFinish() {
                    updateDoubleButton(SignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAdWorker.load();
        }

        //横幅广告
        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(this, createAdRequest(bannerAdKey), adWorkerParams, new AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    reportClickEvent(StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    setAdContainerVisible(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowFailed() {
                    setAdContainerVisible(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdLoaded() {
                    //广告请求成功，展示广告
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(SignInDialog.this);
                        openFlowAdAnimation();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    setAdContainerVisible(SignInDialog.this, 0);
                }
            });
            bannerAdWorker.load();
        }

        //关闭广告
        if (closeAdWorker == null) {
            closeAdWorker = new AdWorker(this, createAdRequest(closeAdKey), null, new AdInteractionListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    closeAdReady = true;
                }
            });
            closeAdWorker.load();
        }

        //视频广告
        if (videoAdWorker == null) {
            // The video ad's reward hides the three-day panel, posted to the UI thread, and
            // requests the award; showJddAward then shows the result.
            videoAdWorker = new AdWorker(this, createAdRequest(videoAdKey), null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    videoAdReady = true;
                }

                @Override
                public void onRewardFinish() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.INVISIBLE);
                        }
                    });
                    SignInDialogController.getIns(context).postJddSignInThreeTimesAward();
                }
            });
            videoAdWorker.load();
        }

        // Reported once per creation, only for a dialog that got past the null-bean check.
        reportQzxStatistics(StringDecoder.decode(""));
    }

    private void reportSignEvent(String isFinish, String isSuccess) {
        // A no-op outside three-day mode. Otherwise it packs the day count, isFinish and isSuccess
        // into a JSON object, embeds its text in a formatted launch string and hands that to
        // LaunchDispatcher; a JSONException is only printed.
        if (threeDaySignCount <= 0 || threeDaySignCount > 3) {
            return;
        }
        JSONObject jsPath = new JSONObject();
        try {
            jsPath.put(StringDecoder.decode(""), threeDaySignCount);
            jsPath.put(StringDecoder.decode(""), isFinish);
            jsPath.put(StringDecoder.decode(""), isSuccess);
            LaunchDispatcher.dispatchLaunch(this, String.format(StringDecoder.decode(""), jsPath.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isThreeDaySign() {
        // True for counts 1 to 3. It keeps updateDoubleButton and the double branch of handleEvent
        // inactive in three-day mode.
        boolean isThreeSign = threeDaySignCount > 0 && threeDaySignCount <= 3;
        return isThreeSign;
    }

    // The panel's colours' names and texts are hidden (""): an empty name keeps the view's own colour (ColorExt), and a
    // span past the text's end, which throws, is left out.
    private static void setSpan(SpannableString text, Object span, int start, int end) {
        // Both offsets index the formatted text; start is not checked, only end against the
        // length.
        if (end <= text.length()) {
            text.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    private void showSignInPanel() {
        // Seven-day panel: it sets the header, the progress text, points 1 to 6, the day-7 gift,
        // and the countdown that gates closing.
        findViewById(R.id.sceneadsdk_signIn).setVisibility(View.VISIBLE);

        if (signInBean.showDouble()) {
            headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
        } else {
            headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
        }

        // 设置内容布局
        TextView txt = (TextView) findViewById(R.id.sceneadsdk_signInTxt);
        // Days other than 7 get up to three coloured spans at fixed character offsets into the
        // formatted text: 2 to 3, 8 to 9, and, when rmb is set, 11 to 11 + rmb length. An rmb of
        // "5", for example, colours 11 to 12. Each colour falls back to the view's current text
        // colour.
        if (signInBean.getSignDay() != 7) {
            int color1 = ColorExt.parseColorOr(StringDecoder.decode(""), txt.getCurrentTextColor());
            int color2 = ColorExt.parseColorOr(StringDecoder.decode(""), txt.getCurrentTextColor());
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);
            SpannableString ss = new SpannableString(String.format(Locale.CHINA, StringDecoder.decode(""),
                    signInBean.getSignDay(), 7, signInBean.getRmb() == null ? StringDecoder.decode("") : StringDecoder.decode("") + signInBean.getRmb() + StringDecoder.decode("")));
            setSpan(ss, span1, 2, 3);
            setSpan(ss, span2, 8, 9);
            if (signInBean.getRmb() != null) {
                ForegroundColorSpan span3 = new ForegroundColorSpan(ColorExt.parseColorOr(StringDecoder.decode(""), txt.getCurrentTextColor()));
                setSpan(ss, span3, 11, 11 + signInBean.getRmb().length());
            }
            txt.setText(ss);
        } else {
            int color1 = ColorExt.parseColorOr(StringDecoder.decode(""), txt.getCurrentTextColor());
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            // Day 7 uses a separate format with one span at offsets 5 to 6.
            SpannableString ss = new SpannableString(String.format(Locale.CHINA, StringDecoder.decode(""), 7));
            setSpan(ss, span1, 5, 6);
            txt.setText(ss);
        }

        // 签到点
        for (int i = 1; i <= 6; i++) {
            TextView point = (TextView) findViewById(signPointIds[i]);
            point.setText(String.valueOf(i));
            if (signInBean.getSignDay() >= i) {
                point.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                point.setTextColor(ColorExt.parseColorOr(StringDecoder.decode(""), point.getCurrentTextColor()));
            } else {
                point.setTextColor(ColorExt.parseColorOr(StringDecoder.decode(""), point.getCurrentTextColor()));
                point.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
            }
        }

        //红包或宝箱
        final ImageView giftView = (ImageView) findViewById(R.id.sign_point7);
        // A red-pack URL is loaded asynchronously and set as the image bitmap once complete.
        // Without one, the background shows an open gift on day 7 and a closed gift otherwise.
        if (signInBean.getRedPackUrl() != null) {
            ImageLoader.getInstance().loadImage(signInBean.getRedPackUrl(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (giftView != null) {
                        giftView.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            if (signInBean.getSignDay() == 7) {
                giftView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
            } else {
                giftView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
            }
        }
        // 倒计时设置
        countdown = 4;
        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                handler.post(new CountdownTask(this));
            }
        };
        countdownTimer.schedule(task, 0, 1000);
    }

    private SceneAdRequest createAdRequest(String adId) {
        // Every ad request carries the same adPath, taken from the intent or created empty in
        // onCreate.
        SceneAdRequest adWorkerParams = new SceneAdRequest(adId);
        adWorkerParams.setAdPath(adPath);
        return adWorkerParams;
    }

    private void reportQzxStatistics(String action) {
        // Sends one fixed parameter, plus a second one only for one specific action value. Any
        // exception, including JSON errors, is ignored.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(action, params);
        } catch (Exception e) {
        }
    }

    // 统计
    final void reportClickEvent(String eventName) {
        // Reads signInBean, so it relies on onCreate having passed the null-bean check; callers
        // here are the banner click and button clicks.
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), eventName);
        map.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        map.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        map.put(StringDecoder.decode(""), signInBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMapEvent(StringDecoder.decode(""), map);
    }

    // 关闭时不使用动画
    @Override
    public void finish() {
        // Every exit path, including the close ad's onAdClosed and the event handlers, ends
        // through this override.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent msg) {
        // For what 1 outside three-day mode, the loading dialog is hidden and the ticker rolls to
        // twice the reward (50 becomes 100). In three-day mode it returns without hiding the
        // dialog. What 2 only hides the dialog, and other values are ignored.
        if (msg == null) {
            return;
        }
        switch (msg.getWhat()) {
            case 1:
                if (isThreeDaySign()) {
                    return;
                }
                ((BaseActivity) context).hideDialog();
                rewardTicker.setText(String.valueOf(signInBean.getReward() * 2));
                moreBtn.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are tested in separate ifs rather than else-if, but only one can match a given
        // view.
        final int id = v.getId();
        if (id == R.id.sceneAdSd_double_btn) {
            // 点击双倍按钮
            // 上报点击翻倍
            reportClickEvent(StringDecoder.decode(""));
            StatisticsManager.getInstance(this).reportButtonEvent(signInBean.getFromTitle(), StringDecoder.decode(""), "");
            //如果双倍广告没有请求成功，给出提示
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        if (id == R.id.sceneAdSd_more_btn) {
            // At three-day count 3 the more button reports, launches and finishes. Otherwise it
            // acts only after the countdown: with a loaded close ad it asks the controller, else
            // it finishes directly. Clicks before then do nothing.
            if (threeDaySignCount == 3) {
                reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                LaunchDispatcher.dispatchLaunch(this, StringDecoder.decode(""));
                finish();
            } else if (countdown <= 0) {
                // 倒计时结束后，点击关闭
                if (closeAdReady) {
                    SignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportQzxStatistics(StringDecoder.decode(""));
                reportClickEvent(StringDecoder.decode(""));
                reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if (id == R.id.sceneAdSd_video_ad_btn) {
            // 点击视频按钮
            // 上报点击
            reportClickEvent(StringDecoder.decode(""));
            StatisticsManager.getInstance(this).reportButtonEvent(signInBean.getFromTitle(), StringDecoder.decode(""), "");
            //如果视频广告没有请求成功，给出提示
            if (videoAdReady && videoAdWorker != null) {
                videoAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, StringDecoder.decode(""));
            }

            reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (id == R.id.iv_dialog_close_btn) {
            // The close icon runs the same close flow as the more button, without any countdown
            // check.
            if (closeAdReady) {
                SignInDialogController.getIns(this).hasShowCloseAd(3);
            } else {
                finish();
            }
            reportSignEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks posting to the handler after destruction. The
        // unregister matches the register in onCreate.
        super.onDestroy();
        //销毁广告
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
            doubleAdWorker = null;
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }
        if (videoAdWorker != null) {
            videoAdWorker.destroy();
            videoAdWorker = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    // 拦截返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the dialog can only be left through its buttons or the close ad.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 飞入效果具体实现
     */
    public void openFlowAdAnimation() {
        // Called from the banner's onAdLoaded; it reveals the ad background and plays its
        // animation resource.
        View adBg = findViewById(R.id.sceneAdSd_ad_bg);
        adBg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBg.startAnimation(animation);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent msg) {
        // For what 1, the close ad is shown only when the event data's isShow is 1 and the ad has
        // loaded; the dialog content is then hidden, and the ad's onAdClosed finishes. Every other
        // combination for what 1 finishes straight away, and other values are ignored.
        if (msg == null) {
            return;
        }
        switch (msg.getWhat()) {
            case 1:
                if (msg.getData().getIsShow() == 1 && closeAdReady) {
                    //展示关闭广告
                    if (closeAdWorker != null) {
                        closeAdWorker.show(this);
                        dialogContent.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent msg) {
        // For what 2, null data shows a failure toast. Otherwise, at three-day count 3 a toast
        // with the award is shown, and in any other case the ticker rolls to reward plus award (50
        // + 20 gives 70). What 3 shows a short toast through the application context.
        if (msg == null) {
            return;
        }
        switch (msg.getWhat()) {
            case 2:
                SignInJddAwardBean data = msg.getData();
                if (data == null) {
                    ToastUtils.showSingleToast(SignInDialog.this, StringDecoder.decode(""));
                    return;
                }
                int award = data.getCoinCount();
                if (threeDaySignCount == 3) {
                    ToastUtils.showSingleToast(SignInDialog.this, String.format(StringDecoder.decode(""), award));
                } else {
                    rewardTicker.setText(String.valueOf(signInBean.getReward() + award));
                }
                break;
            case 3:
                Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread through handler. Once countdown reaches 0 it cancels only the
     * TimerTask it was given; the Timer itself stays alive until onDestroy cancels it.
     */
    class CountdownTask implements Runnable {
        TimerTask timerTask;

        CountdownTask(TimerTask task) {
            timerTask = task;
        }

        @Override
        public void run() {
            if (countdown <= 0) {
                timerTask.cancel();
            }
        }
    }

    //视频广告是否加载成功
    boolean videoAdReady;

    // visibility 为 0 时隐藏，其他值显示
    static void setAdContainerVisible(final SignInDialog dialog, final int visibility) {
        // Posts through runOnUiThread so ad callbacks may call it from any thread; in the shown
        // code it is only called with 0, which hides the layout.
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adLayout.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }


    // visibility 为 0 时隐藏，其他值显示
    static void updateDoubleButton(final SignInDialog dialog, final int visibility) {
        // Does nothing in three-day mode. It sets the button text on every call, whether showing
        // (1) or hiding (0).
        if (dialog.isThreeDaySign()) {
            return;
        }
        dialog.doubleBtn.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleBtn.setText(StringDecoder.decode(""));
    }

}
