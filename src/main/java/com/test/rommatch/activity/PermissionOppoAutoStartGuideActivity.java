/*
 * Animated autostart guide that picks a layout by permission type, colours part of the tip text,
 * styles two switches and loops a finger animation that turns the switches on. The loop is chained
 * through the handler: the first AnimatorSet moves the finger; when it ends, switch 2 is checked
 * and animator3 starts 200 ms later. When animator3 ends, switch 3 is checked, a ShowCounter is
 * posted after one second and the sequence restarts after two. onDestroy clears the handler and
 * cancels every animator so that no callback runs after destruction. finish hands the tip text to
 * GuideToastHelper.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;

public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {

    public static final int STATE_IDLE = 0;
    /**
     * Keeps every ObjectAnimator built by startGuideAnimation so that onDestroy can cancel each
     * one and drop its listeners.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>(10);
    ImageView guideFinger;
    Switch switchBtn2;
    Switch switchBtn3;
    private TextView tipsTv1;
    private AnimatorSet animatorSet;
    /**
     * Shared by the move-to-front callback, the delayed animator start, ShowCounter and the loop
     * restart, so one removeCallbacksAndMessages(null) in onDestroy drops them all.
     */
    private Handler handler = new Handler();

    /**
     * Called from the set's end listener; the 200 ms delay leaves switch 2 checked for a moment
     * before animator3 runs.
     */
    static void startAnimatorDelayed(PermissionOppoAutoStartGuideActivity activity, ObjectAnimator animator,
                                     Animator.AnimatorListener listener) {
        activity.handler.postDelayed(new DelayedAnimatorStart(animator, listener), 200);
    }

    @Override
    public void finish() {
        // tipsTv1 is assigned in onCreate, so finishing before onCreate has set it would throw a
        // NullPointerException here.
        GuideToastHelper.showDelayed(tipsTv1.getText(), false);
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 4 has its own layout, types 5 and 6 share one, and every other value uses the
        // default layout.
        int permissionType = AutoPermissionHelper.getInstance().getPermissionType();
        int layoutId;
        switch (permissionType) {
            case 4:
                layoutId = R.layout.activity_permission_open_oppo_autostart_guide_style4;
                break;
            case 5:
            case 6:
                layoutId = R.layout.activity_permission_open_oppo_autostart_guide_style5;
                break;
            default:
                layoutId = R.layout.activity_permission_open_oppo_autostart_guide;
                break;
        }
        setContentView(layoutId);
        int taskId = getTaskId();
        // Posted on this activity's handler so onDestroy can drop it if the screen closes within
        // the 500 ms.
        handler.postDelayed(new MoveTaskToFrontRunnable(this, taskId), 500);
        tipsTv1 = findViewById(R.id.tips_tv1);
        // The span covers characters 2 to 5 (end 6 is exclusive), so the text must be at least six
        // characters long or setSpan throws.
        SpannableString spanText = new SpannableString(StringDecoder.decode(""));
        spanText.setSpan(new ForegroundColorSpan(AdLoaderFactory.getThemeColor(
                AutoPermissionHelper.getInstance().getPermissionType())),
                2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTv1.setText(spanText);
        guideFinger = findViewById(R.id.guide_finger);
        // The finger icon, like the span colour above, is chosen by the same permission type.
        guideFinger.setImageResource(AdLoaderFactory.getFingerIconRes(AutoPermissionHelper.getInstance()
                .getPermissionType()));
        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        // Must stay last, because the animation listeners use guideFinger and both switches, which
        // are assigned above.
        startGuideAnimation();
    }

    private void startGuideAnimation() {
        // The translation is reset on every loop because animator3 leaves the finger 50 dp away
        // from where the next run should begin.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        // The set is built once; later loops only reset the finger and restart the same set, so
        // the animators list stays at three entries.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // animator1 goes from 10 dp to 0 and animator2 from -100 dp to 0, both over 600 ms and
            // played together; animator3 (0 to 50 dp over 500 ms) is not in the set and starts
            // separately after the set ends.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), AdLoaderFactory.dp2px(10), 0);
            animator1.setDuration(600);
            animators.add(animator1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""),
                    -AdLoaderFactory.dp2px(100), 0);
            animator2.setDuration(600);
            animators.add(animator2);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), 0, AdLoaderFactory.dp2px(50));
            animator3.setDuration(500);
            animators.add(animator3);
            animatorSet.play(animator1).with(animator2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The finger becomes visible only once the set actually starts.
                    guideFinger.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // One loop takes about 600 ms for the set, 200 ms of delay, 500 ms for
                    // animator3 and 2000 ms before the restart, roughly 3.3 s in total.
                    switchBtn2.setChecked(true);
                    startAnimatorDelayed(PermissionOppoAutoStartGuideActivity.this, animator3, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);

                            // ShowCounter runs at 1 s, before the restart at 2 s; both go through
                            // the handler so that onDestroy removes whichever is still pending.
                            handler.postDelayed(new ShowCounter(PermissionOppoAutoStartGuideActivity.this), 1000);
                            // Loop the guide animation
                            handler.postDelayed(() -> PermissionOppoAutoStartGuideActivity.this.startGuideAnimation(), 2000);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        // Runs first so that no pending restart or delayed animator start fires once the views are
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            // Listeners are removed before cancel, because AnimatorSet.cancel also calls
            // onAnimationEnd, which would check switch 2 and schedule animator3 again.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (!animators.isEmpty()) {
            // The same order is used for each animator, so no end listener on animator3 can check
            // switch 3 or post another loop while it is being cancelled.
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
