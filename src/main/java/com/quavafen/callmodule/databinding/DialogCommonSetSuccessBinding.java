// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_common_set_success.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_common_set_success with an action button, a container frame, a Lottie
 * animation view and a message text, all under a LinearLayout root.
 */
public final class DialogCommonSetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * A plain FrameLayout, found by the id ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The Lottie library's view, found by the id animation_view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  private DialogCommonSetSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull FrameLayout adContainer, @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogCommonSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so parent affects only layout params. The root is
   * added to parent afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogCommonSetSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result goes straight into the constructor argument of the matching type.
   * Argument order must match the constructor: action button, container, animation, message. The
   * root must be a LinearLayout.
   */
  @NonNull
  public static DialogCommonSetSuccessBinding bind(@NonNull View rootView) {
    return new DialogCommonSetSuccessBinding((LinearLayout) rootView, rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.ad_container), rootView.findViewById(R.id.animation_view), rootView.findViewById(R.id.message_text));
  }
}
