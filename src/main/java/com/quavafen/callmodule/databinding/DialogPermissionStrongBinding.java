// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_permission_strong.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_permission_strong: a content TextView plus open and close TextViews under a
 * LinearLayout root, created only through inflate or bind.
 */
public final class DialogPermissionStrongBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView btnOpen;

  /**
   * A TextView here, while the field of the same name in DialogOvSpecialPermissionBinding is an
   * ImageView; both look up R.id.btn_close, and each layout decides the view type.
   */
  @NonNull
  public final android.widget.TextView btnClose;

  private DialogPermissionStrongBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView btnOpen, @NonNull android.widget.TextView btnClose) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnOpen = btnOpen;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent-derived layout params are applied.
   */
  @NonNull
  public static DialogPermissionStrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionStrongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_strong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionStrongBinding bind(@NonNull View rootView) {
    // Casts fail with ClassCastException on a type mismatch, and an absent id leaves the field
    // null.
    android.widget.TextView tvContent = (android.widget.TextView) rootView.findViewById(R.id.tv_content);
    android.widget.TextView btnOpen = (android.widget.TextView) rootView.findViewById(R.id.btn_open);
    android.widget.TextView btnClose = (android.widget.TextView) rootView.findViewById(R.id.btn_close);
    // rootView must be the layout's top LinearLayout, or this cast throws.
    return new DialogPermissionStrongBinding((android.widget.LinearLayout) rootView, tvContent, btnOpen, btnClose);
  }
}
