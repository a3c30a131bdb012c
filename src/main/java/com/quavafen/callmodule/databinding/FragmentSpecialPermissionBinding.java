// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_special_permission.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binds only the special permission layout's FrameLayout root and looks up no child view, so
 * callers reach its contents through getRoot.
 */
public final class FragmentSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private FragmentSpecialPermissionBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than in the inflate call, so root stays the
    // inflated view and not the parent that LayoutInflater would return.
    View root = inflater.inflate(R.layout.fragment_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialPermissionBinding bind(@NonNull View rootView) {
    // The cast is the only work done here, and a view that is not a FrameLayout fails with
    // ClassCastException.
    return new FragmentSpecialPermissionBinding((android.widget.FrameLayout) rootView);
  }
}
