// Hand-written in the style of generated ViewBinding code, for res/layout/activity_new_user_setting.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_new_user_setting. It holds eleven child views under a FrameLayout root,
 * found once in bind and read through the public final fields.
 */
public final class ActivityNewUserSettingBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * One of three FrameLayout children, with adFrameLayout and viewNext. Each is told apart only by
   * its id, not by its type.
   */
  @NonNull
  public final android.widget.FrameLayout flFullContainer;

  /**
   * Typed as LinearLayout, so the cl_content element must be a LinearLayout or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.FrameLayout adFrameLayout;

  @NonNull
  public final android.widget.FrameLayout viewNext;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * From the Lottie library, which must be on the classpath for this class to load.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavClapping;

  @NonNull
  public final android.widget.TextView tvAnimationJump;

  /**
   * rlLoading and rlSettingLoading are two distinct LoadingView instances with separate ids.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView rlLoading;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView rlSettingLoading;

  /**
   * Only bind calls this. Three FrameLayouts, four TextViews and two LoadingViews share types, so
   * a reordered argument would compile but store views under the wrong fields.
   */
  private ActivityNewUserSettingBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout flFullContainer, @NonNull android.widget.LinearLayout clContent, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.FrameLayout adFrameLayout, @NonNull android.widget.FrameLayout viewNext, @NonNull android.widget.TextView tvCountDown, @NonNull android.widget.TextView tvCancel, @NonNull com.airbnb.lottie.LottieAnimationView lavClapping, @NonNull android.widget.TextView tvAnimationJump, @NonNull com.quavafen.callmodule.ui.view.LoadingView rlLoading, @NonNull com.quavafen.callmodule.ui.view.LoadingView rlSettingLoading) {
    this.rootView = rootView;
    this.flFullContainer = flFullContainer;
    this.clContent = clContent;
    this.tvTitle = tvTitle;
    this.adFrameLayout = adFrameLayout;
    this.viewNext = viewNext;
    this.tvCountDown = tvCountDown;
    this.tvCancel = tvCancel;
    this.lavClapping = lavClapping;
    this.tvAnimationJump = tvAnimationJump;
    this.rlLoading = rlLoading;
    this.rlSettingLoading = rlSettingLoading;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; the parent, if any, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_new_user_setting, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants. A missing id yields null, and a view of
    // another class throws ClassCastException at the typed assignment.
    android.widget.FrameLayout flFullContainer = rootView.findViewById(R.id.fl_full_container);
    android.widget.LinearLayout clContent = rootView.findViewById(R.id.cl_content);
    android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
    android.widget.FrameLayout adFrameLayout = rootView.findViewById(R.id.ad_frame_layout);
    android.widget.FrameLayout viewNext = rootView.findViewById(R.id.view_next);
    android.widget.TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
    android.widget.TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    com.airbnb.lottie.LottieAnimationView lavClapping = rootView.findViewById(R.id.lav_clapping);
    android.widget.TextView tvAnimationJump = rootView.findViewById(R.id.tv_animation_jump);
    com.quavafen.callmodule.ui.view.LoadingView rlLoading = rootView.findViewById(R.id.rl_loading);
    com.quavafen.callmodule.ui.view.LoadingView rlSettingLoading = rootView.findViewById(R.id.rl_setting_loading);
    // Fails with ClassCastException unless the layout root is a FrameLayout.
    return new ActivityNewUserSettingBinding((android.widget.FrameLayout) rootView, flFullContainer, clContent, tvTitle, adFrameLayout, viewNext, tvCountDown, tvCancel, lavClapping, tvAnimationJump, rlLoading, rlSettingLoading);
  }
}
