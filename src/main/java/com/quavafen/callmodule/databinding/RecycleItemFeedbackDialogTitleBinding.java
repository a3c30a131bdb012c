// Hand-written in the style of generated ViewBinding code, for res/layout/recycle_item_feedback_dialog_title.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * The title row of the feedback dialog: a FrameLayout root wrapping one TextView.
 */
public final class RecycleItemFeedbackDialogTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private RecycleItemFeedbackDialogTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemFeedbackDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemFeedbackDialogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attaching separate. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recycle_item_feedback_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemFeedbackDialogTitleBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout for the cast. tvTitle is null if tv_title is absent.
    return new RecycleItemFeedbackDialogTitleBinding((FrameLayout) rootView, rootView.findViewById(R.id.tv_title));
  }
}
