// Hand-written in the style of generated ViewBinding code, for res/layout/activity_new_user_video.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_new_user_video, with a close image, a ViewPager2, a custom page indicator
 * and two text views under a LinearLayout root.
 */
public final class ActivityNewUserVideoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * A ViewPager2 from androidx, so the view_pager element must be exactly that class, since
   * ViewPager2 is final.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * A custom view from the guide video package; the page_indicator element must be that class or a
   * subclass for the cast in bind.
   */
  @NonNull
  public final com.quavafen.callmodule.guide.video.VideoIndicatorView pageIndicator;

  @NonNull
  public final android.widget.TextView rewardButton;

  @NonNull
  public final android.widget.TextView rewardTip;

  /**
   * rewardButton and rewardTip are both TextView, so the positional order here and in bind must
   * agree.
   */
  private ActivityNewUserVideoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull com.quavafen.callmodule.guide.video.VideoIndicatorView pageIndicator, @NonNull android.widget.TextView rewardButton, @NonNull android.widget.TextView rewardTip) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.rewardButton = rewardButton;
    this.rewardTip = rewardTip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_new_user_video, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserVideoBinding bind(@NonNull View rootView) {
    // Each lookup walks rootView's subtree. A missing id yields null, and a mismatched class
    // throws ClassCastException at this typed assignment.
    android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
    androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
    com.quavafen.callmodule.guide.video.VideoIndicatorView pageIndicator = rootView.findViewById(R.id.page_indicator);
    android.widget.TextView rewardButton = rootView.findViewById(R.id.reward_button);
    android.widget.TextView rewardTip = rootView.findViewById(R.id.reward_tip);
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ActivityNewUserVideoBinding((android.widget.LinearLayout) rootView, closeButton, viewPager, pageIndicator, rewardButton, rewardTip);
  }
}
