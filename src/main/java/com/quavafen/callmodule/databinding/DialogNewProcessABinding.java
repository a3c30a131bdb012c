// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_new_process_a.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quavafen.callmodule.ui.view.GuideShadeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for dialog_new_process_a with a text view, an image view and a custom GuideShadeView
 * under a ConstraintLayout root.
 */
public final class DialogNewProcessABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  /**
   * An ImageView found by the id finger_view.
   */
  @NonNull
  public final ImageView fingerView;

  /**
   * The custom view found by the id guide_shade_view; its lookup result must be a GuideShadeView.
   */
  @NonNull
  public final GuideShadeView guideShadeView;

  private DialogNewProcessABinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView fingerView, @NonNull GuideShadeView guideShadeView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fingerView = fingerView;
    this.guideShadeView = guideShadeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogNewProcessABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater with attach false, so it shapes only layout params. The root is
   * added to parent when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogNewProcessABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_process_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike most sibling bindings, the root here is cast to ConstraintLayout, so the layout's top
   * element must be one. The three lookups are passed in constructor order: content, finger,
   * shade.
   */
  @NonNull
  public static DialogNewProcessABinding bind(@NonNull View rootView) {
    return new DialogNewProcessABinding((ConstraintLayout) rootView, rootView.findViewById(R.id.content_view),
        rootView.findViewById(R.id.finger_view), rootView.findViewById(R.id.guide_shade_view));
  }
}
