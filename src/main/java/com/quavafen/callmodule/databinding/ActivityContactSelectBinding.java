// Hand-written in the style of generated ViewBinding code, for res/layout/activity_contact_select.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_contact_select that also nests the binding of an included top bar layout
 * beside its own direct views.
 */
public final class ActivityContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  /**
   * The included layout has its own binding object, so its children are reached through topBar.
   */
  @NonNull
  public final IncludeContactTopBarBinding topBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityContactSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContact, @NonNull IncludeContactTopBarBinding topBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSelectBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right. The view found under top_bar is handed to
    // IncludeContactTopBarBinding.bind as that layout's root and bound in turn. Each generic
    // lookup is cast to its parameter type, and a missing id passes null through unchanged.
    return new ActivityContactSelectBinding((LinearLayout) rootView, rootView.findViewById(R.id.rv_contact),
        IncludeContactTopBarBinding.bind(rootView.findViewById(R.id.top_bar)), rootView.findViewById(R.id.tv_empty));
  }
}
