// Hand-written in the style of generated ViewBinding code, for res/layout/activity_after_call.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Holds direct references to the views of the activity_after_call layout so callers read fields
 * instead of repeating lookups. Instances come only from the static inflate and bind factories,
 * because the constructor is private.
 */
public final class ActivityAfterCallBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnAction;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTime;

  private ActivityAfterCallBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnAction, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.ImageView ivStatus, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvNumber, @NonNull android.widget.TextView tvStatus, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The parent only supplies layout
    // params, and addView does the attaching, so the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_after_call, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterCallBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants. An id absent from the layout yields null,
    // and a view of another class throws ClassCastException at the typed assignment.
    android.widget.TextView btnAction = rootView.findViewById(R.id.btn_action);
    android.widget.ImageView ivClose = rootView.findViewById(R.id.iv_close);
    android.widget.ImageView ivStatus = rootView.findViewById(R.id.iv_status);
    android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
    android.widget.TextView tvNumber = rootView.findViewById(R.id.tv_number);
    android.widget.TextView tvStatus = rootView.findViewById(R.id.tv_status);
    android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
    // If bind is given a view that is not a LinearLayout, this cast throws ClassCastException.
    return new ActivityAfterCallBinding((android.widget.LinearLayout) rootView, btnAction, ivClose, ivStatus, tvName, tvNumber, tvStatus, tvTime);
  }
}
