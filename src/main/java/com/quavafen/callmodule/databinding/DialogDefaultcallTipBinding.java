// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_defaultcall_tip.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Typed access to the four text views of dialog_defaultcall_tip: title, content, confirm and
 * close, under a LinearLayout root.
 */
public final class DialogDefaultcallTipBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Found by the camel-case id titleText. The ids in this layout use camel case, unlike the
   * underscore ids in several sibling bindings.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contentText;

  /**
   * Found by the id confirmButton.
   */
  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * A TextView, not an ImageView, found by the id closeButton.
   */
  @NonNull
  public final android.widget.TextView closeButton;

  private DialogDefaultcallTipBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView contentText, @NonNull android.widget.TextView confirmButton, @NonNull android.widget.TextView closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed for layout params only, because attach is false. The root is added to parent
   * explicitly when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_defaultcall_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects the four children first, then builds the binding. rootView must be this layout's top
   * LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static DialogDefaultcallTipBinding bind(@NonNull View rootView) {
    android.widget.TextView titleText = rootView.findViewById(R.id.titleText);
    android.widget.TextView contentText = rootView.findViewById(R.id.contentText);
    android.widget.TextView confirmButton = rootView.findViewById(R.id.confirmButton);
    android.widget.TextView closeButton = rootView.findViewById(R.id.closeButton);
    return new DialogDefaultcallTipBinding((android.widget.LinearLayout) rootView, titleText, contentText, confirmButton, closeButton);
  }
}
