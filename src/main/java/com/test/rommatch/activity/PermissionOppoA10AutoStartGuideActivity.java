/*
 * Shows a two-switch guide with an animated finger that replays in a loop until the screen is
 * destroyed. onCreate brings the activity's task back to the front after a delay, wires a click
 * listener on the second tip and tints part of the first tip. startAnimation plays two animators
 * together, checks switch2, then after a 200 ms pause runs a third step that checks switch3. It
 * then schedules GuideStepTask and a restart of itself. The handler carries every delayed step,
 * and onDestroy empties it and cancels the animators to break the loop.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.RequestResult;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {

   public static final int defaultIndex = 0;

   private TextView tipsTv1;
   ImageView guideFinger;
   Switch switch2;
   Switch switch3;
   private AnimatorSet animatorSet;


   /**
    * Keeps the three animators so onDestroy can cancel the one that runs outside the set.
    */
   private List<ObjectAnimator> animators = new ArrayList<>(10);



   private Handler handler = new Handler();

   /**
    * Serves as both the first run and every repeat. It resets the finger offsets and reuses the
    * set built on the first call.
    */
   private void startAnimation() {
     guideFinger.setTranslationX(0);
      guideFinger.setTranslationY(0);
      if (animatorSet == null) {
         animatorSet = new AnimatorSet();

         animatorSet.setInterpolator(new LinearInterpolator());
         ObjectAnimator moveRight1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoaderFactory.dp2px(10), 0.0f});
         moveRight1.setDuration(600);
         animators.add(moveRight1);
         ObjectAnimator moveLeftAndReset = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{-AdLoaderFactory.dp2px(100), 0.0f});
         moveLeftAndReset.setDuration(600);
         animators.add(moveLeftAndReset);
         ObjectAnimator moveDown3 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{0.0f, AdLoaderFactory.dp2px(50)});
         moveDown3.setDuration(500);
         animators.add(moveDown3);
         // The set holds only these two animators, played together, so it lasts 600 ms.
         animatorSet.play(moveRight1).with(moveLeftAndReset);
         animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {

               // After the pair ends, switch2 is checked and moveDown3 is queued to start 200 ms
               // later.
               switch2.setChecked(true);
               runAfterDelay(PermissionOppoA10AutoStartGuideActivity.this, moveDown3, new AnimatorListenerAdapter() {
                  public void onAnimationEnd(Animator animation) {
                    switch3.setChecked(true);
                     // GuideStepTask runs 1000 ms and the restart 2000 ms after moveDown3 ends.
                     // One cycle therefore takes about 600 + 200 + 500 + 2000 = 3300 ms.
                     handler.postDelayed(new GuideStepTask(PermissionOppoA10AutoStartGuideActivity.this), 1000);
                     handler.postDelayed(() -> startAnimation(), 2000);
                  }
               });
            }

            public void onAnimationStart(Animator animation) {
               // The finger becomes visible only once the set actually starts.
               guideFinger.setVisibility(View.VISIBLE);
            }
         });
      }
      animatorSet.start();
   }

   /**
    * Posts a DelayedAnimatorStart, built from the animator and listener, 200 ms later on this
    * activity's handler.
    */
   static void runAfterDelay(PermissionOppoA10AutoStartGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
       activity.handler.postDelayed(new DelayedAnimatorStart(animator, listener), 200);
   }



   @Override
   public void finish() {
      super.finish();
   }

   @SensorsDataInstrumented
   public void onClick(View v) {
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
      final int taskId = getTaskId();
      // Posts MoveTaskToFrontRunnable with this activity's task id to run 500 ms after creation.
      handler.postDelayed(new MoveTaskToFrontRunnable(this, taskId), 500);
      // Clicks on the second tip are handled by OppoTipsClickListener.
      RequestResult.forView((TextView) findViewById(R.id.tips_tv2)).setListener(new OppoTipsClickListener(this));
      TextView tipsTv1 = (TextView) findViewById(R.id.tips_tv1);
      this.tipsTv1 = tipsTv1;
      SpannableString spannableString = new SpannableString(StringDecoder.decode(""));
      // Colours the four characters at indices 4 to 7.
      spannableString.setSpan(new ForegroundColorSpan(AdLoaderFactory.getThemeColor(AutoPermissionHelper.getInstance().getPermissionType())), 4, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      this.tipsTv1.setText(spannableString);
      guideFinger = (ImageView) findViewById(R.id.guide_finger);
      // The finger image is chosen by the current permission type.
      guideFinger.setImageResource(AdLoaderFactory.getFingerIcon(AutoPermissionHelper.getInstance().getPermissionType()));
      switch2 = (Switch) findViewById(R.id.switch_btn_2);
      switch2.setColors(
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode(""))
      );
      switch3 = (Switch) findViewById(R.id.switch_btn_3);
      switch3.setColors(
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode("")), 
         Color.parseColor(StringDecoder.decode(""))
      );
      startAnimation();
   }

   protected void onDestroy() {
      // Drops pending posts, including the delayed moveDown3 start and the 2000 ms restart, which
      // ends the loop.
      handler.removeCallbacksAndMessages(null);
      if (animatorSet != null) {
         // Listeners are removed before cancel, because cancel reports onAnimationEnd to them and
         // the end callback would otherwise queue the next steps.
         animatorSet.removeAllListeners();
         animatorSet.cancel();
           StringDecoder.decode("");
           StringDecoder.decode("");
      }
      if (!animators.isEmpty()) {
         for (ObjectAnimator animator5 : animators) {
            animator5.removeAllListeners();
            animator5.cancel();
         }
         animators.clear();
          StringDecoder.decode("");
          StringDecoder.decode("");
      }
      super.onDestroy();
   }
}
