// Hand-written in the style of generated ViewBinding code, for res/layout/activity_setting_success_preview.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_setting_success_preview, with a video container, two text buttons, an app
 * name label and a LoadingView under a FrameLayout root.
 */
public final class ActivitySettingSuccessPreviewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the root; the video_container element must be a FrameLayout
   * or subclass.
   */
  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.widget.TextView tvAppName;

  /**
   * LoadingView is a custom view, so the loading_view element must be that class or a subclass of
   * it.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * tvAppName, closeButton and confirmButton are all TextView, so only argument position decides
   * which field each view lands in.
   */
  private ActivitySettingSuccessPreviewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout videoContainer, @NonNull android.widget.TextView tvAppName, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull android.widget.TextView closeButton, @NonNull android.widget.TextView confirmButton) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.tvAppName = tvAppName;
    this.loadingView = loadingView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_setting_success_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding bind(@NonNull View rootView) {
    // These explicit casts behave like the implicit ones in the other bindings. A wrong class
    // throws ClassCastException, and a null from a missing id passes through the cast unchanged.
    android.widget.FrameLayout videoContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.video_container);
    android.widget.TextView tvAppName = (android.widget.TextView) rootView.findViewById(R.id.tv_app_name);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = (com.quavafen.callmodule.ui.view.LoadingView) rootView.findViewById(R.id.loading_view);
    android.widget.TextView closeButton = (android.widget.TextView) rootView.findViewById(R.id.close_button);
    android.widget.TextView confirmButton = (android.widget.TextView) rootView.findViewById(R.id.confirm_button);
    // The root cast throws ClassCastException unless the layout root is a FrameLayout.
    return new ActivitySettingSuccessPreviewBinding((android.widget.FrameLayout) rootView, videoContainer, tvAppName, loadingView, closeButton, confirmButton);
  }
}
