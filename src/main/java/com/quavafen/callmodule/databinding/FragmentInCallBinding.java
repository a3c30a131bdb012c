// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_in_call.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for fragment_in_call with a FrameLayout root holding a CallView and four TextViews; only
 * inflate and bind create it.
 */
public final class FragmentInCallBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as CallView from this module's call package, so the layout must declare that class under
   * R.id.call_view.
   */
  @NonNull
  public final com.quavafen.callmodule.call.CallView callView;

  /**
   * endCallButton and hangUpButton are separate TextViews with separate ids, end_call_button and
   * hang_up_button.
   */
  @NonNull
  public final android.widget.TextView endCallButton;

  @NonNull
  public final android.widget.TextView hangUpButton;

  @NonNull
  public final android.widget.TextView locationView;

  @NonNull
  public final android.widget.TextView nameView;

  private FragmentInCallBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quavafen.callmodule.call.CallView callView, @NonNull android.widget.TextView endCallButton, @NonNull android.widget.TextView hangUpButton, @NonNull android.widget.TextView locationView, @NonNull android.widget.TextView nameView) {
    this.rootView = rootView;
    this.callView = callView;
    this.endCallButton = endCallButton;
    this.hangUpButton = hangUpButton;
    this.locationView = locationView;
    this.nameView = nameView;
  }

  /**
   * getRoot is narrowed to FrameLayout here, unlike the LinearLayout roots of the dialog bindings.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView below attaches when requested, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInCallBinding bind(@NonNull View rootView) {
    // findViewById searches only under rootView, so name_view and location_view resolve within
    // this tree even though FragmentDialBinding uses the same ids; an absent id leaves null.
    com.quavafen.callmodule.call.CallView callView = rootView.findViewById(R.id.call_view);
    android.widget.TextView endCallButton = rootView.findViewById(R.id.end_call_button);
    android.widget.TextView hangUpButton = rootView.findViewById(R.id.hang_up_button);
    android.widget.TextView locationView = rootView.findViewById(R.id.location_view);
    android.widget.TextView nameView = rootView.findViewById(R.id.name_view);
    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new FragmentInCallBinding((android.widget.FrameLayout) rootView, callView, endCallButton, hangUpButton, locationView, nameView);
  }
}
