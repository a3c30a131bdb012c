// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_new_user_permission.xml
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
 * Binding for dialog_new_user_permission with cancel and confirm text buttons under a LinearLayout
 * root. It uses the same ids as the mine-notify dialog binding but inflates a different layout.
 */
public final class DialogNewUserPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id cancel_button in this layout's subtree.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogNewUserPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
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
   * Inflates without a parent, so no parent is available to build the root's layout params.
   */
  @NonNull
  public static DialogNewUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; parent shapes only layout params. An explicit addView follows
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogNewUserPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cancel then confirm, matching the constructor's parameter order, and casts the root
   * to LinearLayout.
   */
  @NonNull
  public static DialogNewUserPermissionBinding bind(@NonNull View rootView) {
    return new DialogNewUserPermissionBinding((LinearLayout) rootView, rootView.findViewById(R.id.cancel_button), rootView.findViewById(R.id.confirm_button));
  }
}
