// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_ringtone_list.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Holds the ringtone list layout's FrameLayout root, its SmartRefreshLayout and its RecyclerView,
 * looked up once in bind so callers can use fields instead of calling findViewById again.
 */
public final class FragmentRingtoneListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  private FragmentRingtoneListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvContent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_ attributes on the root are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted: with attach true, LayoutInflater returns the
    // parent rather than the inflated view. The parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_ringtone_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneListBinding bind(@NonNull View rootView) {
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    androidx.recyclerview.widget.RecyclerView rvContent = rootView.findViewById(R.id.rvContent);
    // The view passed in must be a FrameLayout, such as the root inflated above; any other type
    // throws ClassCastException at this cast.
    return new FragmentRingtoneListBinding((android.widget.FrameLayout) rootView, refreshLayout, rvContent);
  }
}
