// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_subject_list.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Gives typed access to the subject list layout: a RecyclerView plus the module's LoadingView and
 * LoadFailView, all found under one FrameLayout root.
 */
public final class FragmentSubjectListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView loadFailView;

  /**
   * The constructor is private and only bind calls it, so the three views always come from lookups
   * on the same root.
   */
  private FragmentSubjectListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull com.quavafen.callmodule.ui.view.LoadFailView loadFailView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.loadFailView = loadFailView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // done separately below so that bind receives the inflated view.
    View root = inflater.inflate(R.layout.fragment_subject_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectListBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants, so these ids may sit at any depth of
    // the layout.
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    com.quavafen.callmodule.ui.view.LoadFailView loadFailView = rootView.findViewById(R.id.loadFailView);
    return new FragmentSubjectListBinding((android.widget.FrameLayout) rootView, recyclerView, loadingView, loadFailView);
  }
}
