/*
 * Shows a guide screen that walks the user through a row of switches with an animated finger,
 * using the app's own label and icon. onCreate fills the tips texts, tinting parts of them in the
 * theme colour for the current permission type. It sets the first of four switches on and the rest
 * off, then builds and starts the finger animation. The AnimatorSet plays only two animators.
 * HwGuideAnimatorListener receives the remaining five, and runAfterDelay lets later steps start
 * through the shared handler. onDestroy empties that handler and cancels every animator so no step
 * runs after the screen is gone.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AppInfoUtils;

public class PermissionHwGuideActivity extends AppCompatActivity {

   private TextView tipsTv1;
   private TextView tipsTv2;
   ImageView guideFinger;
   Switch switch1;
   Switch switch2;
   Switch switch3;
   Switch switch4;
   AnimatorSet animatorSet;


   /**
    * Holds every animator built in onCreate, including the five that run outside animatorSet, so
    * onDestroy can cancel each of them.
    */
   private List<ObjectAnimator> animators = new ArrayList<>(10);



   /**
    * Created along with the activity, so it posts to the looper of the thread that constructed it.
    * It carries the delayed animation steps and is emptied in onDestroy.
    */
   Handler handler = new Handler();

   /**
    * Static helper that posts a DelayedAnimatorStart, built from the given animator and listener,
    * to run 200 ms later on the activity's handler. Anything still pending is dropped in
    * onDestroy.
    */
   static void runAfterDelay(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
       activity.handler.postDelayed(new DelayedAnimatorStart(animator, listener), 200);
   }

   @Override
   public void finish() {
      // Every way out of the screen, including onClick, passes through here, so the delayed guide
      // toast is queued on each exit.
      GuideToastHelper.showDelayed(StringDecoder.decode(""), false);
      super.finish();
   }

   @SensorsDataInstrumented
   public void onClick(View v) {
      // The screen finishes first and the click is reported to the analytics helper afterwards.
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_permission_hw_guide);

      String appName = AppInfoUtils.getAppLabel(getApplicationContext(),getPackageName());
      Drawable icon = AppInfoUtils.getAppIcon(getApplicationContext(),getPackageName());


      tipsTv1 = (TextView) findViewById(R.id.tips_tv1);
      String tips1 = StringDecoder.decode("") + appName + StringDecoder.decode("");
      // Both markers are found by their first occurrence, which can fall inside the inserted app
      // name.
      int startPos = tips1.indexOf(StringDecoder.decode(""));
      int endPos = tips1.indexOf(StringDecoder.decode(""));
      if (startPos >= 0 && endPos >= 0) {
         SpannableString spannableString = new SpannableString(tips1);
         // The span runs from one past the start marker up to, but not including, the end marker.
         // For example, markers at 2 and 9 colour characters 3 to 8 and leave both markers plain.
         spannableString.setSpan(new ForegroundColorSpan(AdLoaderFactory.getThemeColor(AutoPermissionHelper.getInstance().getPermissionType())), startPos + 1, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         tipsTv1.setText(spannableString);
      } else {
         // If either marker is missing, the tip is shown with no colouring.
         tipsTv1.setText(tips1);
      }

      String tips2 = StringDecoder.decode("");
      tipsTv2 = (TextView) findViewById(R.id.tips_tv2);
      SpannableString string = new SpannableString(tips2);
      // Colours exactly one character, the one at index 8. The text must therefore be at least
      // nine characters long, or setSpan throws.
      string.setSpan(new ForegroundColorSpan(AdLoaderFactory.getThemeColor(AutoPermissionHelper.getInstance().getPermissionType())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      tipsTv2.setText(string);

      TextView appNameView = (TextView) findViewById(R.id.tv_app_name);
      ImageView appIconView = (ImageView) findViewById(R.id.iv_app_icon);
      appNameView.setText(appName);
      appIconView.setImageDrawable(icon);

      guideFinger = (ImageView)findViewById(R.id.guide_finger);
      switch1 = (Switch)findViewById(R.id.switch_btn_1);
      // Only the first switch starts checked. The other three start off for the animation to walk
      // over.
      switch1.setChecked(true);
      switch1.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
      switch2 = (Switch)findViewById(R.id.switch_btn_2);
      switch2.setChecked(false);
      switch2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
      switch3 = (Switch)findViewById(R.id.switch_btn_3);
      switch3.setChecked(false);
      switch3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
      switch4 = (Switch)findViewById(R.id.switch_btn_4);
      switch4.setChecked(false);
      switch4.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));

      // If the activity is already finishing or destroyed, the animation is never built or
      // started.
      if (isDestroyed() || isFinishing()) {
         return;
      }

      // Offsets are reset so each start begins from the finger's resting position.
      guideFinger.setTranslationX(0);
      guideFinger.setTranslationY(0);
      // The animators are built only once; a later start reuses the same set and listener.
      if (animatorSet == null) {
         animatorSet = new AnimatorSet();

         animatorSet.setInterpolator(new LinearInterpolator());
         ObjectAnimator moveRight1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoaderFactory.dp2px(10), 0.0f});
         moveRight1.setDuration(600);
         animators.add(moveRight1);
         ObjectAnimator moveLeftAndReset = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{-AdLoaderFactory.dp2px(100), 0.0f});
         moveLeftAndReset.setDuration(600);
         animators.add(moveLeftAndReset);
         ObjectAnimator moveRight = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{0.0f, AdLoaderFactory.dp2px(142)});
         moveRight.setDuration(1000);
         animators.add(moveRight);
         ObjectAnimator moveDown1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoaderFactory.dp2px(138), AdLoaderFactory.dp2px(182)});
         moveDown1.setDuration(500);
         animators.add(moveDown1);
         ObjectAnimator moveDown2 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoaderFactory.dp2px(182), AdLoaderFactory.dp2px(227)});
         moveDown2.setDuration(500);
         animators.add(moveDown2);
         ObjectAnimator moveDown3 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoaderFactory.dp2px(227), AdLoaderFactory.dp2px(274)});
         moveDown3.setDuration(500);
         animators.add(moveDown3);
         ObjectAnimator moveUpAndReset = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{0.0f, -AdLoaderFactory.dp2px(100)});
         moveUpAndReset.setDuration(500);
         animators.add(moveUpAndReset);
         // Only these two animators are in the set, played together, so the set lasts 600 ms. The
         // other five are handed to the listener for it to run afterwards.
         animatorSet.play(moveRight1).with(moveLeftAndReset);
         animatorSet.addListener(new HwGuideAnimatorListener(this, moveRight, moveDown1, moveDown2, moveDown3, moveUpAndReset, moveRight1, moveLeftAndReset));
      }
      animatorSet.start();
   }

   @Override
   protected void onDestroy() {
      // Drops every pending post, including delayed animator starts queued by runAfterDelay.
      handler.removeCallbacksAndMessages(null);
      if (animatorSet != null) {
         // Listeners are removed before cancel because cancel reports onAnimationCancel and
         // onAnimationEnd to them, which would otherwise start follow-up steps.
         animatorSet.removeAllListeners();
         animatorSet.cancel();
         StringDecoder.decode("");
         StringDecoder.decode("");
      }
      if (!animators.isEmpty()) {
         // Each animator is cancelled on its own, since most of them run outside animatorSet.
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
