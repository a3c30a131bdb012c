// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_mine_notify.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_mine_notify with cancel and confirm text buttons under a LinearLayout root.
 */
public final class DialogMineNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id cancel_button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogMineNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogMineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false in the inflater call, so parent only supplies layout params. addView runs when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogMineNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes the cancel and confirm lookups in the constructor's order. Swapping the two ids would
   * still compile, since both are TextViews, but would bind each field to the other button. The
   * root must be a LinearLayout.
   */
  @NonNull
  public static DialogMineNotifyBinding bind(@NonNull View rootView) {
    return new DialogMineNotifyBinding((LinearLayout) rootView, rootView.findViewById(R.id.cancel_button),
        rootView.findViewById(R.id.confirm_button));
  }
}
