// Hand-written in the style of generated ViewBinding code, for res/layout/recycle_item_feedback_dialog_item.xml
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
 * Holds the views of one feedback dialog row: a LinearLayout root with a check image and a content
 * text. Instances are made only through bind.
 */
public final class RecycleItemFeedbackDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  private RecycleItemFeedbackDialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemFeedbackDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemFeedbackDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent supplies only layout
    // params. Attaching happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_feedback_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemFeedbackDialogItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout. The lookups are not
    // checked, so an id missing from the layout gives null.
    return new RecycleItemFeedbackDialogItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_check), rootView.findViewById(R.id.tv_content));
  }
}
