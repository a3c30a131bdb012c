// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_go_autopermission.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_go_autopermission exposing an animation view, a go button and a container
 * frame under a LinearLayout root.
 */
public final class DialogGoAutopermissionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The Lottie view, found by the camel-case id animationView. This is not the animation_view id
   * used in the success dialogs.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView btnGo;

  /**
   * A FrameLayout found by the id bannerContainer.
   */
  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  private DialogGoAutopermissionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationView, @NonNull android.widget.TextView btnGo, @NonNull android.widget.FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnGo = btnGo;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogGoAutopermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call keeps attach false, so parent affects only layout params. It adds the root
   * to parent afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogGoAutopermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_go_autopermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the three children, then wraps them in constructor order: animation, button,
   * container. The cast to LinearLayout fails for any other root type.
   */
  @NonNull
  public static DialogGoAutopermissionBinding bind(@NonNull View rootView) {
    com.airbnb.lottie.LottieAnimationView animationView = rootView.findViewById(R.id.animationView);
    android.widget.TextView btnGo = rootView.findViewById(R.id.btnGo);
    android.widget.FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
    return new DialogGoAutopermissionBinding((android.widget.LinearLayout) rootView, animationView, btnGo, bannerContainer);
  }
}
