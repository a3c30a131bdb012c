// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_check_close_callshow.xml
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
 * Binding for dialog_check_close_callshow that holds nothing but the root FrameLayout.
 */
public final class DialogCheckCloseCallshowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogCheckCloseCallshowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; parent only supplies layout params. Attachment is done
   * explicitly with addView when attachToParent is true, so parent must not be null then.
   */
  @NonNull
  public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_close_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only wraps the view; it must be a FrameLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static DialogCheckCloseCallshowBinding bind(@NonNull View rootView) {
    return new DialogCheckCloseCallshowBinding((FrameLayout) rootView);
  }
}
