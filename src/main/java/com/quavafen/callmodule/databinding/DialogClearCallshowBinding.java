// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_clear_callshow.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Typed access to the two text buttons of dialog_clear_callshow, found under a LinearLayout root.
 */
public final class DialogClearCallshowBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Looked up by the id clearSetButton inside the root's subtree.
   */
  @NonNull
  public final android.widget.TextView clearSetButton;

  /**
   * Looked up by the id setOnlyButton.
   */
  @NonNull
  public final android.widget.TextView setOnlyButton;

  private DialogClearCallshowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView clearSetButton, @NonNull android.widget.TextView setOnlyButton) {
    this.rootView = rootView;
    this.clearSetButton = clearSetButton;
    this.setOnlyButton = setOnlyButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's XML layout params have no parent from which to be
   * built.
   */
  @NonNull
  public static DialogClearCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params, since attach is false in the inflater call. It then adds
   * the root itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogClearCallshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds both buttons before building the binding. rootView has to be the LinearLayout at the top
   * of this layout for the cast to succeed.
   */
  @NonNull
  public static DialogClearCallshowBinding bind(@NonNull View rootView) {
    android.widget.TextView clearSetButton = rootView.findViewById(R.id.clearSetButton);
    android.widget.TextView setOnlyButton = rootView.findViewById(R.id.setOnlyButton);
    return new DialogClearCallshowBinding((android.widget.LinearLayout) rootView, clearSetButton, setOnlyButton);
  }
}
