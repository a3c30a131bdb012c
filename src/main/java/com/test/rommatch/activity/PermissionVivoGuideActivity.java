/*
 * Four-step guide screen run on a timer. One second after onCreate, startCountDown starts a 10 s
 * VivoCountDownTimer and shows the first step. Each step moves animationView to its row, shows
 * that step's dashed marker and plays mainAnimatorSet, which scales the click view to 3x while
 * fading it; when the set ends, the finger fade starts. stepIndex counts the steps shown, and
 * after step 3 further calls stop the animations. The countdown view stays disabled until the
 * timer finishes; it and the set button both close the screen, and finish hands the permission
 * name to GuideToastHelper.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.util.TaskUtils;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AppInfoUtils;

public class PermissionVivoGuideActivity extends AppCompatActivity {

    public static final int STATE_IDLE = 0;

    /**
     * Holds the three child animators of mainAnimatorSet so that onDestroy can cancel them one by
     * one.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>(10);

    TextView countDownTv;

    private TextView step3Tv;

    private Switch switchBtn;

    private TextView appNameTv;

    private ImageView appIcon;

    private TextView step4Tv;

    private TextView btnSet;

    private Handler handler = new Handler();

    private ObjectAnimator fingerAnimator;

    /**
     * Index of the next step to show; showNextStep reads it and then increments it, and any value
     * above 3 means every step has been shown.
     */
    private int stepIndex = 0;

    private View dashStep1;

    private View dashStep2;

    private View dashStep3;

    private View dashStep4;

    private View animationView;

    private TextView permissionNameTv;

    private View clickView;

    private AnimatorSet mainAnimatorSet;

    private CountDownTimer countDownTimer;

    /**
     * Builds the 500 ms, 1-to-0 animator on animationView once per activity and restarts it on
     * every call; the animator's end is handled by FingerAnimatorListener.
     */
    static void startFingerAnimator(PermissionVivoGuideActivity activity) {
        if (activity.fingerAnimator == null) {
            activity.fingerAnimator = ObjectAnimator.ofFloat(activity.animationView, StringDecoder.decode(""), 1f, 0f);
            activity.fingerAnimator.setInterpolator(new LinearInterpolator());
            activity.fingerAnimator.setDuration(500);
            activity.fingerAnimator.addListener(new FingerAnimatorListener(activity));
        }
        activity.fingerAnimator.start();
    }

    final void showNextStep() {
        // Calls 1 to 4 show steps 0 to 3 and leave stepIndex at 4, so the fifth call stops both
        // animations and leaves the views fully opaque at normal scale.
        if (stepIndex > 3) {
            if (mainAnimatorSet != null) {
                mainAnimatorSet.cancel();
            }
            if (fingerAnimator != null) {
                fingerAnimator.cancel();
            }
            clickView.setAlpha(1f);
            clickView.setScaleX(1f);
            clickView.setScaleY(1f);
            animationView.setAlpha(1f);
            return;
        }
        // The step shown is the index before incrementing; step 0 keeps the initial layout
        int currentStep = stepIndex++;
        // Steps 1 to 3 move animationView down 130, 250 and 360 dp and show only their own dashed
        // marker; step 0 keeps the layout as inflated.
        switch (currentStep) {
            case 1:
                animationView.setTranslationY(AdLoaderFactory.dp2px(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(AdLoaderFactory.dp2px(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(AdLoaderFactory.dp2px(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Restored on every step because the previous run leaves the click view at 3x scale and
        // the value animated from 1 to 0 at 0.
        clickView.setAlpha(1f);
        clickView.setScaleX(1f);
        clickView.setScaleY(1f);
        animationView.setAlpha(1f);
        // Built once. The set's 1000 ms duration is applied to each child, and repeat count 1
        // makes each child play twice, so one run lasts about 2 s before the finger animator
        // starts.
        if (mainAnimatorSet == null) {
            mainAnimatorSet = new AnimatorSet();
            mainAnimatorSet.setInterpolator(new AccelerateInterpolator());
            mainAnimatorSet.setDuration(1000);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 3f);
            scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleXAnimator.setRepeatCount(1);
            animators.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 3f);
            scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYAnimator.setRepeatCount(1);
            animators.add(scaleYAnimator);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 0);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setRepeatCount(1);
            animators.add(alphaAnimator);
            mainAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
            mainAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startFingerAnimator(PermissionVivoGuideActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        mainAnimatorSet.start();
    }

    @Override
    public void finish() {
        // Needs permissionNameTv from onCreate; the name shown is the intent's value or, without
        // one, the layout's text.
        GuideToastHelper.showDelayed(permissionNameTv.getText(), true);
        super.finish();
    }

    /**
     * The timer is created once, with a 10 s total and 500 ms ticks; each call also advances the
     * guide by one step.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new VivoCountDownTimer(this, 10000, 500);
        }
        countDownTimer.start();
        showNextStep();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        // Unlike the Oppo guide, this screen moves its task forward only when TaskUtils allows it.
        if (TaskUtils.shouldMoveTaskToFront()) {
            int taskId = getTaskId();
            handler.postDelayed(new MoveTaskToFrontRunnable(this, taskId), 500);
        }
        step3Tv = findViewById(R.id.tv_step_3);
        permissionNameTv = findViewById(R.id.tv_permission_name);
        step4Tv = findViewById(R.id.tv_step_4);
        String appName = AppInfoUtils.getAppLabel(this, getPackageName());
        step4Tv.setText(String.format(StringDecoder.decode(""), appName));
        appNameTv = findViewById(R.id.tv_app_name);
        appNameTv.setText(appName);
        appIcon = findViewById(R.id.iv_app_icon);
        Drawable appIconDrawable = AppInfoUtils.getAppIcon(this, getPackageName());
        appIcon.setImageDrawable(appIconDrawable);
        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        switchBtn.setChecked(true);
        btnSet = findViewById(R.id.btn_set);
        // The button and the countdown view share onClick; the countdown view ignores clicks until
        // the timer's onFinish enables it.
        btnSet.setOnClickListener(this::onClick);
        countDownTv = findViewById(R.id.tv_count_down);
        countDownTv.setEnabled(false);
        countDownTv.setOnClickListener(this::onClick);
        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);
        animationView = findViewById(R.id.animation_view);
        findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);
        // Posted on the handler so onDestroy drops it if the screen closes within the first
        // second.
        handler.postDelayed(this::startCountDown, 1000);
        Intent startIntent = getIntent();
        // Only a non-empty extra replaces the step 3 text and the permission name; otherwise both
        // keep their layout text.
        if (startIntent != null) {
            String permissionName = startIntent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(permissionName)) {
                step3Tv.setText(String.format(StringDecoder.decode(""),
                        permissionName));
                permissionNameTv.setText(permissionName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending startCountDown and move-to-front callbacks.
        handler.removeCallbacksAndMessages(null);
        if (mainAnimatorSet != null) {
            // cancel runs before removeAllListeners, so the set's end callback can still start
            // fingerAnimator; the next block cancels that animator.
            mainAnimatorSet.cancel();
            mainAnimatorSet.removeAllListeners();
            mainAnimatorSet = null;
        }
        if (fingerAnimator != null) {
            fingerAnimator.cancel();
            fingerAnimator.removeAllListeners();
            fingerAnimator = null;
        }
        // Cancels the three child animators as well, removing their listeners before each cancel.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }
}
