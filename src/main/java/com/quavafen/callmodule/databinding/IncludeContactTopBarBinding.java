// Hand-written in the style of generated ViewBinding code, for res/layout/include_contact_top_bar.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Wraps the contact top bar layout, whose root is a RelativeLayout rather than the FrameLayout
 * used by the fragment bindings, with three TextView children.
 */
public final class IncludeContactTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from id iv_left and typed as TextView, so that element has to be a TextView or one of
   * its subclasses.
   */
  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three children share the TextView type, so the order ivLeft, tvRight, tvTitle is kept only
   * by the argument order in bind.
   */
  private IncludeContactTopBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here, so inflate returns the RelativeLayout itself; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.include_contact_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactTopBarBinding bind(@NonNull View rootView) {
    // Each findViewById result has its generic type inferred as TextView from the constructor
    // parameters, so it is cast implicitly. Only the root is cast explicitly, to RelativeLayout.
    return new IncludeContactTopBarBinding((RelativeLayout) rootView, rootView.findViewById(R.id.iv_left),
        rootView.findViewById(R.id.tv_right), rootView.findViewById(R.id.tv_title));
  }
}
