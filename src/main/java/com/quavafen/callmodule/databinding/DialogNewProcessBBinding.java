// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_new_process_b.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quavafen.callmodule.ui.view.ImageTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_new_process_b with a confirm text and a custom ImageTextView under a
 * LinearLayout root.
 */
public final class DialogNewProcessBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmView;

  /**
   * The custom view found by the id dialog_view.
   */
  @NonNull
  public final ImageTextView dialogView;

  private DialogNewProcessBBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmView, @NonNull ImageTextView dialogView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogNewProcessBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attach false during inflation and adds the root itself only when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static DialogNewProcessBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_process_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes the confirm and dialog lookups in constructor order. Each view must match its declared
   * type: TextView, then ImageTextView. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogNewProcessBBinding bind(@NonNull View rootView) {
    return new DialogNewProcessBBinding((LinearLayout) rootView, rootView.findViewById(R.id.confirm_view), rootView.findViewById(R.id.dialog_view));
  }
}
