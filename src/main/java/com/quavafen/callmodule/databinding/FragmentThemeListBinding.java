// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_theme_list.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Exposes the theme list layout's LoadFailView, LoadingView, RecyclerView and SmartRefreshLayout
 * as final fields resolved once from a FrameLayout root. It pairs the load-state views found in
 * the subject list binding with the refresh layout found in the ringtone list binding.
 */
public final class FragmentThemeListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView loadFailView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The argument order is loadFailView, loadingView, recyclerView, refreshLayout, which matches
   * the call in bind.
   */
  private FragmentThemeListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quavafen.callmodule.ui.view.LoadFailView loadFailView, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, because LayoutInflater would otherwise return parent, while bind
    // needs the FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeListBinding bind(@NonNull View rootView) {
    // The order of the lookups only mirrors the field order. Each one is by id anywhere under
    // rootView, so the order has no effect on the result.
    com.quavafen.callmodule.ui.view.LoadFailView loadFailView = rootView.findViewById(R.id.loadFailView);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    // rootView is cast, not searched, so it must itself be the FrameLayout at the top of the
    // layout.
    return new FragmentThemeListBinding((android.widget.FrameLayout) rootView, loadFailView, loadingView, recyclerView, refreshLayout);
  }
}
