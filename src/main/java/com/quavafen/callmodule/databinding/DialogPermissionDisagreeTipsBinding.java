// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_permission_disagree_tips.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

public final class DialogPermissionDisagreeTipsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnConfirm;

  private DialogPermissionDisagreeTipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDisagreeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDisagreeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_disagree_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDisagreeTipsBinding bind(@NonNull View rootView) {
    android.widget.TextView btnConfirm = rootView.findViewById(R.id.btnConfirm);
    return new DialogPermissionDisagreeTipsBinding((android.widget.LinearLayout) rootView, btnConfirm);
  }
}
