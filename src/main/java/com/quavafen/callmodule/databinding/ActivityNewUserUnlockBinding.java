// Hand-written in the style of generated ViewBinding code, for res/layout/activity_new_user_unlock.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_new_user_unlock, with a content LinearLayout, two text views and a
 * LoadingView under a FrameLayout root.
 */
public final class ActivityNewUserUnlockBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * The layout_content element must be a LinearLayout or a subclass, matching the type held here.
   */
  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Held as LoadingView, so the element with id lav_loading must be that custom class or a
   * subclass of it.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView lavLoading;

  /**
   * tvCountDown and tvCancel are both TextView, so their order here must match the order used in
   * bind.
   */
  private ActivityNewUserUnlockBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout layoutContent, @NonNull android.widget.TextView tvCountDown, @NonNull android.widget.TextView tvCancel, @NonNull com.quavafen.callmodule.ui.view.LoadingView lavLoading) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvCountDown = tvCountDown;
    this.tvCancel = tvCancel;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root whatever the flag.
    View root = inflater.inflate(R.layout.activity_new_user_unlock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserUnlockBinding bind(@NonNull View rootView) {
    // The typed assignments cast each lookup result. A missing id leaves null, and a wrong class
    // throws ClassCastException.
    android.widget.LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
    android.widget.TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
    android.widget.TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    com.quavafen.callmodule.ui.view.LoadingView lavLoading = rootView.findViewById(R.id.lav_loading);
    // The root cast throws ClassCastException unless the layout root is a FrameLayout.
    return new ActivityNewUserUnlockBinding((android.widget.FrameLayout) rootView, layoutContent, tvCountDown, tvCancel, lavLoading);
  }
}
