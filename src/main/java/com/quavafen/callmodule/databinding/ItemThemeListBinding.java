// Hand-written in the style of generated ViewBinding code, for res/layout/item_theme_list.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binds the theme list item layout: a FrameLayout root holding two ImageViews, ivCover and
 * ivBadge, and a LottieAnimationView, lottieView.
 */
public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  /**
   * ivCover and ivBadge share the ImageView type, so their order in bind's call is what keeps each
   * bound to its id. LottieAnimationView is an ImageView subclass, so lottieView would also fit
   * either of their slots.
   */
  private ItemThemeListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.ImageView ivBadge, @NonNull com.airbnb.lottie.LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivBadge = ivBadge;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that the item root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    // These ids are camelCase (ivCover, ivBadge, lottieView), as in the list fragment bindings,
    // unlike the snake_case ids of the theme detail and theme show bindings; R.id names must match
    // the layout exactly.
    android.widget.ImageView ivCover = rootView.findViewById(R.id.ivCover);
    android.widget.ImageView ivBadge = rootView.findViewById(R.id.ivBadge);
    com.airbnb.lottie.LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
    // rootView is cast rather than searched, so it must itself be the layout's FrameLayout root.
    return new ItemThemeListBinding((android.widget.FrameLayout) rootView, ivCover, ivBadge, lottieView);
  }
}
