// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_permission_disagree_tips.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_permission_disagree_tips that exposes the LinearLayout root and two
 * TextViews; the private constructor leaves inflate and bind as the only ways to create one.
 */
public final class DialogPermissionDisagreeTipsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView permissionBtn;

  private DialogPermissionDisagreeTipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnConfirm, @NonNull android.widget.TextView permissionBtn) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.permissionBtn = permissionBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller decides where the root goes.
   */
  @NonNull
  public static DialogPermissionDisagreeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDisagreeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by the addView below when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_permission_disagree_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDisagreeTipsBinding bind(@NonNull View rootView) {
    // These ids are btnConfirm and permissionBtn, not the snake_case btn_confirm used by the
    // unlock-success layout, so renaming one layout's ids does not affect the other; an absent id
    // leaves null in the field.
    android.widget.TextView btnConfirm = rootView.findViewById(R.id.btnConfirm);
    android.widget.TextView permissionBtn = rootView.findViewById(R.id.permissionBtn);
    // Throws ClassCastException unless the inflated top view is a LinearLayout.
    return new DialogPermissionDisagreeTipsBinding((android.widget.LinearLayout) rootView, btnConfirm, permissionBtn);
  }
}
