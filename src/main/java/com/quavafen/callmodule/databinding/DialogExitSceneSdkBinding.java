// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_exit_scene_sdk.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_exit_scene_sdk that exposes a single inner FrameLayout beneath a FrameLayout
 * root.
 */
public final class DialogExitSceneSdkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner frame found by the id ad_container. It is separate from the root even though both
   * are FrameLayouts.
   */
  @NonNull
  public final FrameLayout adContainer;

  private DialogExitSceneSdkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogExitSceneSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that parent only shapes layout params. It attaches with addView
   * only when asked, and parent must then be non-null.
   */
  @NonNull
  public static DialogExitSceneSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_scene_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both casts depend on the layout: the root must be a FrameLayout, and the view under
   * ad_container is assigned to a FrameLayout parameter.
   */
  @NonNull
  public static DialogExitSceneSdkBinding bind(@NonNull View rootView) {
    return new DialogExitSceneSdkBinding((FrameLayout) rootView, rootView.findViewById(R.id.ad_container));
  }
}
