// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_defaultcall_tip.xml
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

public final class DialogDefaultcallTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  private DialogDefaultcallTipBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_defaultcall_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultcallTipBinding bind(@NonNull View rootView) {
    return new DialogDefaultcallTipBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.content_text));
  }
}
