// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_float_permission.xml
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
 * Binding for dialog_float_permission whose two public fields are themselves bindings for
 * sub-layouts inside the root FrameLayout, not plain views.
 */
public final class DialogFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by passing the view with the id layout_bottom_guide to
   * IncludeFloatBottomGuideBinding.bind.
   */
  @NonNull
  public final IncludeFloatBottomGuideBinding layoutBottomGuide;

  /**
   * Built by passing the view with the id layout_permission to IncludeFloatPermissionBinding.bind.
   */
  @NonNull
  public final IncludeFloatPermissionBinding layoutPermission;

  private DialogFloatPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeFloatBottomGuideBinding layoutBottomGuide,
      @NonNull IncludeFloatPermissionBinding layoutPermission) {
    this.rootView = rootView;
    this.layoutBottomGuide = layoutBottomGuide;
    this.layoutPermission = layoutPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params, because attach is false. The root is added to parent when
   * attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static DialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_float_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each sub-layout's top view by id, then hands it to the matching nested bind. Both nested
   * bindings are therefore built before the outer one, and the root must be a FrameLayout.
   */
  @NonNull
  public static DialogFloatPermissionBinding bind(@NonNull View rootView) {
    return new DialogFloatPermissionBinding((FrameLayout) rootView,
        IncludeFloatBottomGuideBinding.bind(rootView.findViewById(R.id.layout_bottom_guide)),
        IncludeFloatPermissionBinding.bind(rootView.findViewById(R.id.layout_permission)));
  }
}
