// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_feedback.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_feedback with a close image, two text buttons and a RecyclerView list under a
 * LinearLayout root.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, unlike the two TextView buttons, found by the id btn_close.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The RecyclerView found by the id rv_feedback.
   */
  @NonNull
  public final RecyclerView rvFeedback;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnFeedback, @NonNull TextView btnSubmit, @NonNull RecyclerView rvFeedback) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFeedback = btnFeedback;
    this.btnSubmit = btnSubmit;
    this.rvFeedback = rvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself here; addView runs only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes the four looked-up views in constructor order: close, feedback, submit, list. Each
   * lookup result must be of the declared parameter type. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    return new DialogFeedbackBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_close), rootView.findViewById(R.id.btn_feedback), rootView.findViewById(R.id.btn_submit), rootView.findViewById(R.id.rv_feedback));
  }
}
