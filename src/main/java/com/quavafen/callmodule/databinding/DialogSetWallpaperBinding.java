// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_set_wallpaper.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_set_wallpaper holding a Lottie animation view, a FrameLayout container and
 * three TextViews under a LinearLayout root; created only through inflate or bind.
 */
public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; this binding only looks it up and neither loads
   * nor starts any animation.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  /**
   * A FrameLayout left for the caller to fill; this class adds no children to it.
   */
  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView dialogLocalBtn;

  private DialogSetWallpaperBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationView, @NonNull android.widget.FrameLayout bannerContainer, @NonNull android.widget.TextView closeButton, @NonNull android.widget.TextView contentText, @NonNull android.widget.TextView dialogLocalBtn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bannerContainer = bannerContainer;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.dialogLocalBtn = dialogLocalBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no parent-derived layout params until the
   * caller attaches it.
   */
  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params for the root; the actual attach is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    // All five lookups use the generic findViewById, so each declared type is checked by the
    // implicit cast at assignment; an absent id yields null, which is stored unchecked.
    com.airbnb.lottie.LottieAnimationView animationView = rootView.findViewById(R.id.animationView);
    android.widget.FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
    android.widget.TextView closeButton = rootView.findViewById(R.id.closeButton);
    android.widget.TextView contentText = rootView.findViewById(R.id.contentText);
    android.widget.TextView dialogLocalBtn = rootView.findViewById(R.id.dialogLocalBtn);
    // Requires the top view of the layout to be a LinearLayout, otherwise ClassCastException.
    return new DialogSetWallpaperBinding((android.widget.LinearLayout) rootView, animationView, bannerContainer, closeButton, contentText, dialogLocalBtn);
  }
}
