// Hand-written in the style of generated ViewBinding code, for res/layout/recycle_item_theme_ad.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Wraps a theme-list row whose FrameLayout root holds bannerContainer, a further FrameLayout that
 * the row's content is placed into.
 */
public final class RecycleItemThemeAdBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  private RecycleItemThemeAdBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemThemeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemThemeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below does the attaching, and only on request.
    View root = inflater.inflate(R.layout.recycle_item_theme_ad, parent, false);
    // true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemThemeAdBinding bind(@NonNull View rootView) {
    // The result is null if the layout has no bannerContainer id; bind does not check it.
    android.widget.FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
    // The cast requires the root to be a FrameLayout.
    return new RecycleItemThemeAdBinding((android.widget.FrameLayout) rootView, bannerContainer);
  }
}
