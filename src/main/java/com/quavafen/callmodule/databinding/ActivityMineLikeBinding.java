// Hand-written in the style of generated ViewBinding code, for res/layout/activity_mine_like.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quavafen.callmodule.ui.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_mine_like whose FrameLayout root holds an EmptyView and a RecyclerView.
 */
public final class ActivityMineLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * EmptyView is a custom view, so the empty_view element must be that class or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMineLikeBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_mine_like, parent, false);
    if (attachToParent) {
      // NullPointerException here if the flag is true but no parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLikeBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or this cast throws ClassCastException. Both child lookups
    // are cast to their parameter types in order.
    return new ActivityMineLikeBinding((FrameLayout) rootView, rootView.findViewById(R.id.empty_view), rootView.findViewById(R.id.recycler_view));
  }
}
