// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_is_set_theme.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_is_set_theme with two text buttons under a LinearLayout root.
 */
public final class DialogIsSetThemeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Found by the camel-case id confirmButton.
   */
  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Found by the id dialogSetBtn.
   */
  @NonNull
  public final android.widget.TextView dialogSetBtn;

  private DialogIsSetThemeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView confirmButton, @NonNull android.widget.TextView dialogSetBtn) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogSetBtn = dialogSetBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogIsSetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params here. Attaching is a separate addView, done only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogIsSetThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_is_set_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up both buttons by id and passes them in constructor order: confirm, then set. rootView
   * must be a LinearLayout or the cast throws.
   */
  @NonNull
  public static DialogIsSetThemeBinding bind(@NonNull View rootView) {
    android.widget.TextView confirmButton = rootView.findViewById(R.id.confirmButton);
    android.widget.TextView dialogSetBtn = rootView.findViewById(R.id.dialogSetBtn);
    return new DialogIsSetThemeBinding((android.widget.LinearLayout) rootView, confirmButton, dialogSetBtn);
  }
}
