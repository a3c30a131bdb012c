// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_ruyi_setting_success.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_ruyi_setting_success with a LinearLayout root and a single confirm TextView,
 * built only by inflate or bind.
 */
public final class DialogRuyiSettingSuccessBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Bound to R.id.confirmButton; the field name and the id match exactly.
   */
  @NonNull
  public final android.widget.TextView confirmButton;

  private DialogRuyiSettingSuccessBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving placement to the caller.
   */
  @NonNull
  public static DialogRuyiSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuyiSettingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.dialog_ruyi_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuyiSettingSuccessBinding bind(@NonNull View rootView) {
    // The TextView type comes from the generic findViewById assignment, so a view of another type
    // under this id throws ClassCastException, and an absent id leaves null.
    android.widget.TextView confirmButton = rootView.findViewById(R.id.confirmButton);
    return new DialogRuyiSettingSuccessBinding((android.widget.LinearLayout) rootView, confirmButton);
  }
}
