// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_support_author.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_support_author: an ImageTextView from this module's ui.view package and a
 * TextView under a LinearLayout root, made only through inflate or bind.
 */
public final class DialogSupportAuthorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as the custom ImageTextView, so the layout must declare that class for R.id.goToVideo or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.ImageTextView goToVideo;

  @NonNull
  public final android.widget.TextView notGo;

  private DialogSupportAuthorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.quavafen.callmodule.ui.view.ImageTextView goToVideo, @NonNull android.widget.TextView notGo) {
    this.rootView = rootView;
    this.goToVideo = goToVideo;
    this.notGo = notGo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach.
   */
  @NonNull
  public static DialogSupportAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below handles it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_support_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportAuthorBinding bind(@NonNull View rootView) {
    // An absent id gives null from findViewById, and it is stored as is.
    com.quavafen.callmodule.ui.view.ImageTextView goToVideo = rootView.findViewById(R.id.goToVideo);
    android.widget.TextView notGo = rootView.findViewById(R.id.notGo);
    // Throws ClassCastException unless the root is a LinearLayout.
    return new DialogSupportAuthorBinding((android.widget.LinearLayout) rootView, goToVideo, notGo);
  }
}
