// Hand-written in the style of generated ViewBinding code, for res/layout/view_video_player.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Holds the player layout's views: a FrameLayout root with a CallTextureView for the picture and
 * an ImageView for the play button.
 */
public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quavafen.callmodule.ui.media.CallTextureView mTextureView;

  @NonNull
  public final android.widget.ImageView mPlayBtnImg;

  private ViewVideoPlayerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quavafen.callmodule.ui.media.CallTextureView mTextureView, @NonNull android.widget.ImageView mPlayBtnImg) {
    this.rootView = rootView;
    this.mTextureView = mTextureView;
    this.mPlayBtnImg = mPlayBtnImg;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so the parent only provides layout params; addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    // findViewById is generic here, so its result is typed as CallTextureView without a cast. A
    // view of another type under this id would fail at this assignment.
    com.quavafen.callmodule.ui.media.CallTextureView mTextureView = rootView.findViewById(R.id.mTextureView);
    android.widget.ImageView mPlayBtnImg = rootView.findViewById(R.id.mPlayBtnImg);
    // The root must be a FrameLayout, or the cast throws.
    return new ViewVideoPlayerBinding((android.widget.FrameLayout) rootView, mTextureView, mPlayBtnImg);
  }
}
