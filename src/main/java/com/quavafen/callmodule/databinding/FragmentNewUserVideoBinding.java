// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_new_user_video.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for fragment_new_user_video: a FrameLayout root with a FrameLayout container, a cover
 * ImageView and a LoadingView from this module's ui.view package; only inflate and bind create it.
 */
public final class FragmentNewUserVideoBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * The container's children, if any, are not bound here.
   */
  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * Typed as the custom LoadingView, so the layout must declare that class under R.id.loadingView.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  private FragmentNewUserVideoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout videoContainer, @NonNull android.widget.ImageView ivCover, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false.
   */
  @NonNull
  public static FragmentNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserVideoBinding bind(@NonNull View rootView) {
    // Ids mix snake_case and camelCase (video_container, iv_cover, loadingView); an absent one
    // yields null, stored as is.
    android.widget.FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
    android.widget.ImageView ivCover = rootView.findViewById(R.id.iv_cover);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    // Throws ClassCastException unless the root is a FrameLayout.
    return new FragmentNewUserVideoBinding((android.widget.FrameLayout) rootView, videoContainer, ivCover, loadingView);
  }
}
