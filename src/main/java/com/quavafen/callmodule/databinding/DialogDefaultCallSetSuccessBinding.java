// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_default_call_set_success.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_default_call_set_success that exposes an animation view, a countdown text and
 * a dismiss text under a LinearLayout root.
 */
public final class DialogDefaultCallSetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Found by the id countdown_text.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * A TextView found by the id dismiss_view.
   */
  @NonNull
  public final TextView dismissView;

  private DialogDefaultCallSetSuccessBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView countdownText, @NonNull TextView dismissView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.countdownText = countdownText;
    this.dismissView = dismissView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static DialogDefaultCallSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps inflation and attachment apart: parent supplies only layout params, and addView runs
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogDefaultCallSetSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default_call_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children by id and passes them in constructor order: animation, countdown,
   * dismiss. A root that is not a LinearLayout makes the cast throw.
   */
  @NonNull
  public static DialogDefaultCallSetSuccessBinding bind(@NonNull View rootView) {
    return new DialogDefaultCallSetSuccessBinding((LinearLayout) rootView, rootView.findViewById(R.id.animation_view), rootView.findViewById(R.id.countdown_text), rootView.findViewById(R.id.dismiss_view));
  }
}
