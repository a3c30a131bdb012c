// Hand-written in the style of generated ViewBinding code, for res/layout/activity_subject_detail.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Gives typed access to the views of the activity_subject_detail layout. Instances come only from
 * inflate or bind, since the constructor is private, and every field is filled once, when the
 * object is built.
 */
public final class ActivitySubjectDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind casts whatever view it receives to
   * FrameLayout, so this layout's top element must be a FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvThemes;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView loadFailView;

  /**
   * Only stores the views that bind has already looked up; it performs no lookups or checks of its
   * own.
   */
  private ActivitySubjectDetailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvDesc, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvThemes, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull com.quavafen.callmodule.ui.view.LoadFailView loadFailView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.refreshLayout = refreshLayout;
    this.rvThemes = rvThemes;
    this.loadingView = loadingView;
    this.loadFailView = loadFailView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent from which to
   * build layout params for the root view.
   */
  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater but always with attach set to false, so parent only supplies the
   * root's layout params. Attaching happens afterwards through addView when attachToParent is
   * true, which requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by its id inside rootView's subtree and passes all of them to the private
   * constructor. rootView must be the top FrameLayout of this layout, or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySubjectDetailBinding bind(@NonNull View rootView) {
    android.widget.ImageView ivBack = rootView.findViewById(R.id.iv_back);
    android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
    android.widget.TextView tvDesc = rootView.findViewById(R.id.tv_desc);
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    androidx.recyclerview.widget.RecyclerView rvThemes = rootView.findViewById(R.id.rv_themes);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    com.quavafen.callmodule.ui.view.LoadFailView loadFailView = rootView.findViewById(R.id.loadFailView);
    return new ActivitySubjectDetailBinding((android.widget.FrameLayout) rootView, ivBack, tvTitle, tvDesc, refreshLayout, rvThemes, loadingView, loadFailView);
  }
}
