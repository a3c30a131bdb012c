// Hand-written in the style of generated ViewBinding code, for res/layout/activity_call_ended.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Wraps a layout whose root is itself an IdleView and which exposes no child views, so the binding
 * carries nothing but that root.
 */
public final class ActivityCallEndedBinding implements ViewBinding {
  @NonNull
  private final com.quavafen.callmodule.call.IdleView rootView;

  private ActivityCallEndedBinding(@NonNull com.quavafen.callmodule.call.IdleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.quavafen.callmodule.call.IdleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, instead of through the inflater, keeps the returned view
    // the layout root whatever the flag.
    View root = inflater.inflate(R.layout.activity_call_ended, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEndedBinding bind(@NonNull View rootView) {
    // No ids are looked up; bind only casts, so any view that is not an IdleView throws
    // ClassCastException.
    return new ActivityCallEndedBinding((com.quavafen.callmodule.call.IdleView) rootView);
  }
}
