// Hand-written in the style of generated ViewBinding code, for res/layout/recycle_item_subject_list.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Holds one row of the topic list: a FrameLayout root with an image and a title. Only bind creates
 * instances.
 */
public final class RecycleItemSubjectListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  private RecycleItemSubjectListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view joins it through addView below, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSubjectListBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole tree under the root, and neither result is checked, so a
    // missing id gives null.
    android.widget.ImageView image = rootView.findViewById(R.id.image);
    android.widget.TextView title = rootView.findViewById(R.id.title);
    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new RecycleItemSubjectListBinding((android.widget.FrameLayout) rootView, image, title);
  }
}
