// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_unlock_success.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_unlock_success with a confirm TextView and a FrameLayout container under a
 * LinearLayout root; only inflate and bind create it.
 */
public final class DialogUnlockSuccessBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * Bound to the snake_case R.id.ad_container, whereas DialogWallpaperSuccessBinding binds its
   * field of the same name to R.id.adContainer; the two are separate ids.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  private DialogUnlockSuccessBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnConfirm, @NonNull android.widget.FrameLayout adContainer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and false.
   */
  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView below attaches when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSuccessBinding bind(@NonNull View rootView) {
    // No null check follows these lookups, so both ids must exist in the layout.
    android.widget.TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
    android.widget.FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
    return new DialogUnlockSuccessBinding((android.widget.LinearLayout) rootView, btnConfirm, adContainer);
  }
}
