/*
 * Shows a seven-day sign-in reward screen as an activity and runs three ad workers beside it: a
 * reward ad that doubles the reward, a banner ad, and a close ad shown on exit. onCreate reads a
 * SignInDialogBean from the launching intent, fills the views through bindRewardView, starts
 * loading the ads and starts a countdown that keeps the more button inactive at first. A finished
 * reward ad leads to SignInDialogController.postDouble, and a SignInDataEvent on the main thread
 * updates the shown reward. Closing after the countdown goes through hasShowCloseAd, and a
 * SignInShowAdEvent decides between showing the close ad and finishing. The activity registers
 * with EventBus in onCreate, unregisters in onDestroy, and consumes the back key.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.AdTextHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {

    public static final String CONFIG = StringDecoder.decode("");
    public static final String TYPE = StringDecoder.decode("");
    /**
     * CONFIG_STRING and CONFIG_JSON_OBJECT are the intent extras that onCreate reads the sign-in
     * bean from, tried in that order.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");
    /**
     * Ad placement ids; buildAdRequest wraps each one in a SceneAdRequest.
     */
    private static final String flowAdPlacementId = StringDecoder.decode("");
    private static final String bannerAdPlacementId = StringDecoder.decode("");
    private static final String closeAdPlacementId = StringDecoder.decode("");
    private RelativeLayout winningDialogContent;
    private TextView doubleButton;
    AdWorker bannerAdWorker;
    private ImageView headImage;
    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;
    Button moreButton;
    Context context;
    LinearLayout adContainer;
    private SceneAdPath adPath;
    private SignInDialogBean signInBean;

    private TickerView tickerView;
    private View animImage;
    /**
     * Index 0 is a placeholder so that signPointIds[day] matches day numbers 1 to 7;
     * bindRewardView loops over 1 to 6 only, because point 7 is an ImageView handled separately.
     */
    private int[] signPointIds = {0
            , R.id.sign_point1, R.id.sign_point2, R.id.sign_point3
            , R.id.sign_point4, R.id.sign_point5, R.id.sign_point6
            , R.id.sign_point7};

    /**
     * Seconds left before the more button works. The timer thread decrements it, while onClick and
     * the posted runnable read it on the main thread.
     */
    int countdown = 4;
    Timer countdownTimer;
    Handler handler;
    /**
     * adLoaded is set only by the close ad's onAdLoaded and decides what the more button does.
     * doubleAdReady is set only by the reward ad's onAdLoaded. onCreate resets both.
     */
    boolean adLoaded;
    boolean doubleAdReady;

    /**
     * Every request carries the same adPath, either the one passed by the launcher or a default
     * one, so all three placements share it.
     */
    private SceneAdRequest buildAdRequest(String adPlacementId) {
        SceneAdRequest adRequest = new SceneAdRequest(adPlacementId);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    // 0 hides the ad container, any other value shows it
    static void setAdContainerVisibility(ZjtxSignInDialog zjtxSignInDialog, int visibility) {
        // Posting through runOnUiThread lets callers on any thread use this, because the view
        // change must happen on the main thread.
        zjtxSignInDialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                zjtxSignInDialog.adContainer.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * Requires signInBean to be non-null. The reported map pairs the given action type with the
     * reward, coin source and source title from the bean.
     */
    final void trackSignInEvent(String actionType) {
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(""), actionType);
        map.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        map.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        map.put(StringDecoder.decode(""), signInBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMapEvent(StringDecoder.decode(""), map);
    }

    /**
     * Adds one extra field only for one report type. Any exception thrown while building or
     * sending the report is swallowed, so a reporting failure does not propagate into onClick or
     * onCreate.
     */
    private void reportStatistics(String reportType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (reportType.equals(StringDecoder.decode(""))) {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(reportType, jsonObject);
        } catch (Exception e) {}
    }

    // 0 hides the double button, any other value shows it
    static void updateDoubleButton(ZjtxSignInDialog zjtxSignInDialog, int visibility) {
        // Unlike setAdContainerVisibility, this touches the view directly, so callers must already
        // be on the main thread.
        zjtxSignInDialog.doubleButton.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
        zjtxSignInDialog.doubleButton.setText(StringDecoder.decode(""));
    }

    /**
     * Returns after finish when onCreate found no bean. Otherwise it fills the ticker, unit,
     * header image, title text, day points and day-7 gift, starts the sweep animation and reports
     * the window name.
     */
    private void bindRewardView() {
        if (signInBean == null) {
            finish();
            return;
        }
        String rewardText = String.valueOf(signInBean.getReward());
        // The first call has animation off and sets a starting value: 0 formatted with a pattern
        // built around the reward's digit count (3 for a reward of 150). The second call then
        // moves the ticker to the real reward.
        tickerView.setText(String.format(StringDecoder.decode("") + rewardText.length() + StringDecoder.decode(""), 0), false);
        tickerView.setText(rewardText);

        TextView textView = findViewById(R.id.general_winning_unit1);
        if (signInBean.getRewardUnit() != null) {
            textView.setText(signInBean.getRewardUnit());
        } else {
            // When the bean has no unit, the layout text is kept and its placeholders are
            // replaced.
            AdTextHelper.replacePlaceholders(textView);
        }

        // The header image shows the success variant only when the bean allows doubling.
        if (signInBean.showDouble()) {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
        } else {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
        }

        // Days other than 7 show a progress sentence. Day 7 hides that sentence and the ticker row
        // and shows the two day-7 texts instead.
        if (signInBean.getSignDay() != 7) {
            TextView titleTxt1 = (TextView) findViewById(R.id.sceneadsdk_signInTxt);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            // Arguments are the current day, the fixed total of 7, and the rmb text, or a fallback
            // when rmb is null.
            SpannableString spannableString1 = new SpannableString(String.format(StringDecoder.decode(""), signInBean.getSignDay(), 7, signInBean.getRmb() == null ? StringDecoder.decode("") : signInBean.getRmb()));
            // The span offsets are fixed character positions in the formatted sentence. Changing
            // the format or passing a wider day number moves which characters get coloured.
            spannableString1.setSpan(foregroundColorSpan1, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString1.setSpan(foregroundColorSpan2, 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The third span runs from position 10 for the length of rmb, so "0.30" colours
            // positions 10 to 14. It is added only for a real rmb value, never for the fallback.
            if (signInBean.getRmb() != null) {
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), 10, 10 + signInBean.getRmb().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            titleTxt1.setText(spannableString1);
        } else {
            TextView titleTxt1 = findViewById(R.id.sceneadsdk_signInTxt);
            titleTxt1.setVisibility(View.GONE);

            TextView titleTxt2 = findViewById(R.id.sceneadsdk_signIn7Txt);
            titleTxt2.setVisibility(View.VISIBLE);

            TextView titleTxt3 = findViewById(R.id.sceneadsdk_signIn7subTxt);
            titleTxt3.setVisibility(View.VISIBLE);

            View animTickerLayout = findViewById(R.id.sceneAdSdk_ticker_linner_layout);
            animTickerLayout.setVisibility(View.GONE);
        }

        // A point is lit when its day is at or below signDay. For signDay 3, points 1 to 3 are lit
        // and 4 to 6 stay dim.
        for (int index = 1; index <= 6; index++) {
            TextView textBackgroundView = (TextView) findViewById(signPointIds[index]);
            textBackgroundView.setText(String.valueOf(index));

            if (signInBean.getSignDay() >= (index)) {
                textBackgroundView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                textBackgroundView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            } else {
                textBackgroundView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                textBackgroundView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
            }
        }

        // Point 7 shows the remote red-pack image when a URL is given, loaded asynchronously into
        // the view. Without a URL it shows the open gift on day 7 and the closed gift on other
        // days.
        ImageView signPoint7 = findViewById(R.id.sign_point7);
        if (signInBean.getRedPackUrl() != null) {
            ImageLoader.getInstance().loadImage(signInBean.getRedPackUrl(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (signPoint7 != null) {
                        signPoint7.setImageBitmap(loadedImage);
                    }
                }
            });
        } else {
            if (signInBean.getSignDay() == 7) {
                signPoint7.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
            } else {
                signPoint7.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
            }
        }

        // Moves animImage vertically from one parent height above its place to one parent height
        // below over 1.2 s, with no horizontal movement. fillAfter keeps it at the end position.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        translateAnimation.setDuration(1200L);
        translateAnimation.setFillAfter(true);
        animImage.startAnimation(translateAnimation);
        // The window name is reported only when it is non-empty.
        if (!TextUtils.isEmpty(signInBean.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext())
                    .reportSimpleEvent(signInBean.getWindowName());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition. Every close path in this
        // class goes through finish, so none of them animate.
        overridePendingTransition(0, 0);
    }

    /**
     * what 1 hides the progress dialog shown by onRewardFinish, shows twice the reward (50 becomes
     * 100) and changes the more button text. what 2 only hides the dialog. Other values are
     * ignored. context is this activity, so the cast holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }
        int msgType = event.getWhat();
        switch (msgType) {
            case 1:
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(signInBean.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks on the more button do nothing until countdown reaches 0. After that, a loaded
        // close ad sends the request to the controller, otherwise the screen finishes; both paths
        // report the close.
        if (view.getId() == R.id.sceneAdSd_more_btn) {
            if (countdown <= 0) {
                if (adLoaded) {
                    // This branch does not finish. The screen stays open until showCloseAdEvent or
                    // the close ad's onAdClosed calls finish.
                    SignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportStatistics(StringDecoder.decode(""));
                trackSignInEvent(StringDecoder.decode(""));
            }
        } else if (view.getId() == R.id.sceneAdSd_double_btn) {
            trackSignInEvent(StringDecoder.decode(""));
            StatisticsManager.getInstance(this).reportDoubleClick(signInBean.getFromTitle(), StringDecoder.decode(""), "");
            // Without a loaded reward ad, the click only shows a toast; the click is reported
            // either way.
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Runs for every click, including more-button clicks ignored during the countdown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);
        // Reset so that only load callbacks from this creation can enable the double button and
        // the close-ad path.
        doubleAdReady = false;
        adLoaded = false;
        context = this;
        winningDialogContent = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(mTypeface);

        headImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);

        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);

        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);

        // Registered before any ad or controller work starts, so events posted in response are not
        // missed. onDestroy unregisters, even after the early finish in bindRewardView.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();

        // The string extra is parsed as JSON and takes priority over the serializable extra. With
        // neither, a toast is shown, signInBean stays null, and bindRewardView then finishes the
        // activity.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            signInBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING),
                    SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInBean = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // Falls back to an empty SceneAdPath, so buildAdRequest always has a path to set.
        Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (parcelable != null) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }

        bindRewardView();

        // The reward ad loads only when the bean allows doubling. The double button appears only
        // after the ad reports loaded, through updateDoubleButton with 1.
        if (signInBean != null && signInBean.showDouble() && doubleAdWorker == null) {
            doubleAdWorker = new AdWorker(ZjtxSignInDialog.this,
                    buildAdRequest(flowAdPlacementId), null, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdReady = true;
                    updateDoubleButton(ZjtxSignInDialog.this, 1);
                }

                @Override
                public void onAdFailed(String errorMsg) {
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onRewardFinish() {
                    // Hiding the button first prevents a second doubling. The progress dialog
                    // stays up until handleEvent receives the result of postDouble.
                    updateDoubleButton(ZjtxSignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }

                @Override
                public void onAdShowFailed() {
                }

                @Override
                public void onAdClicked() {
                }
            });
            doubleAdWorker.load();
        }
        // The banner is shown as soon as it loads, together with its background animation. A load
        // failure, a show failure or a close hides the whole ad container.
        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(ZjtxSignInDialog.this,
                    buildAdRequest(bannerAdPlacementId), adWorkerParams, new AdInteractionListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(ZjtxSignInDialog.this);
                        openFlowAdAnimation();
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    setAdContainerVisibility(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onAdShowFailed() {
                    setAdContainerVisibility(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdClosed() {
                    setAdContainerVisibility(ZjtxSignInDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    trackSignInEvent(StringDecoder.decode(""));
                }

                @Override
                public void onStimulateSuccess() {
                }
            });
            bannerAdWorker.load();
        }

        // The close ad always loads. Its onAdLoaded switches the more button to the controller
        // path, and its onAdClosed finishes the screen.
        closeAdWorker = new AdWorker(ZjtxSignInDialog.this,
                buildAdRequest(closeAdPlacementId), null, new AdInteractionListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdFailed(String errorMsg) {
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdClicked() {
            }
        });
        closeAdWorker.load();

        // The Timer runs on its own thread. The Handler is created here on the main thread, so
        // posted runnables update the button there.
        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // At 0 the button gets its final text and the timer is cancelled, so
                        // countdown is not decremented again.
                        if (countdown <= 0) {
                            moreButton.setText(StringDecoder.decode(""));
                            countdownTimer.cancel();
                        } else {
                            moreButton.setText(countdown + StringDecoder.decode(""));
                        }
                    }
                });

            }
        };
        // No initial delay, one-second period. The first tick at once makes countdown 3, then 2
        // and 1 follow, and after about three seconds it reaches 0 and the button works.
        countdownTimer.schedule(timerTask, 0, 1000);
        // Reports that the screen was opened.
        reportStatistics(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        // Cancelling the timer stops further ticks from posting button updates to a destroyed
        // activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from the banner's onAdLoaded. It shows the background behind the banner and plays its
     * entry animation.
     */
    public void openFlowAdAnimation() {
        View bgView = findViewById(R.id.sceneAdSd_ad_bg);
        bgView.setVisibility(View.VISIBLE);
        Animation bgAnim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        bgView.startAnimation(bgAnim);
    }

    /**
     * what 1 with isShow 1 shows the close ad and hides the dialog content. isShow with another
     * value, or what 2, finishes at once. Other what values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        int msgType = event.getWhat();
        switch (msgType) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    if (closeAdWorker != null) {
                        closeAdWorker.show(this);
                        // INVISIBLE hides the content but keeps its layout space while the close
                        // ad is shown. The later finish comes from the close ad's onAdClosed.
                        winningDialogContent.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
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
}
