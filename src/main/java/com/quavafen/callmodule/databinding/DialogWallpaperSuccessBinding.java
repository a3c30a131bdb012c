// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_wallpaper_success.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_wallpaper_success: a text view, an ImageTextView button and a FrameLayout
 * container under a LinearLayout root, created only via inflate or bind.
 */
public final class DialogWallpaperSuccessBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView showTxt;

  /**
   * The custom ImageTextView type must match what the layout declares for R.id.okBtn, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.ImageTextView okBtn;

  /**
   * Uses R.id.adContainer, not the ad_container id of the unlock-success dialog.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  private DialogWallpaperSuccessBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView showTxt, @NonNull com.quavafen.callmodule.ui.view.ImageTextView okBtn, @NonNull android.widget.FrameLayout adContainer) {
    this.rootView = rootView;
    this.showTxt = showTxt;
    this.okBtn = okBtn;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false.
   */
  @NonNull
  public static DialogWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_wallpaper_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSuccessBinding bind(@NonNull View rootView) {
    // Each absent id leaves its field null, since the results are stored without a check.
    android.widget.TextView showTxt = rootView.findViewById(R.id.showTxt);
    com.quavafen.callmodule.ui.view.ImageTextView okBtn = rootView.findViewById(R.id.okBtn);
    android.widget.FrameLayout adContainer = rootView.findViewById(R.id.adContainer);
    // Requires a LinearLayout top view, otherwise ClassCastException.
    return new DialogWallpaperSuccessBinding((android.widget.LinearLayout) rootView, showTxt, okBtn, adContainer);
  }
}
