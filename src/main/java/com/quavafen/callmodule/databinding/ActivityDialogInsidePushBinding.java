// Hand-written in the style of generated ViewBinding code, for res/layout/activity_dialog_inside_push.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_dialog_inside_push, with four child views under a LinearLayout root.
 */
public final class ActivityDialogInsidePushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the btn_close element must be a TextView or a subclass of it, such as
   * Button.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityDialogInsidePushBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogInsidePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogInsidePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attaching happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.activity_dialog_inside_push, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogInsidePushBinding bind(@NonNull View rootView) {
    // Each generic lookup is cast to its constructor parameter type in argument order. tv_content
    // and tv_title are both TextView, so swapping those two arguments would compile but store each
    // view under the other's field.
    return new ActivityDialogInsidePushBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_close),
        rootView.findViewById(R.id.iv_icon), rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_title));
  }
}
