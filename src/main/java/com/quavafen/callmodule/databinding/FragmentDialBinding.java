// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_dial.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for fragment_dial: five TextViews and a FrameLayout under a LinearLayout root, created
 * only through inflate or bind; several of its ids also appear in FragmentInCallBinding.
 */
public final class FragmentDialBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView counterView;

  /**
   * A TextView bound to R.id.hang_up_button, the same id FragmentInCallBinding uses; each lookup
   * is scoped to the rootView passed to bind, so each binding gets the view from its own tree.
   */
  @NonNull
  public final android.widget.TextView hangUpButton;

  /**
   * A FrameLayout whose children, if any, are not bound here; this class adds nothing to it.
   */
  @NonNull
  public final android.widget.FrameLayout inCallContainer;

  @NonNull
  public final android.widget.TextView locationView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView statusView;

  private FragmentDialBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView counterView, @NonNull android.widget.TextView hangUpButton, @NonNull android.widget.FrameLayout inCallContainer, @NonNull android.widget.TextView locationView, @NonNull android.widget.TextView nameView, @NonNull android.widget.TextView statusView) {
    this.rootView = rootView;
    this.counterView = counterView;
    this.hangUpButton = hangUpButton;
    this.inCallContainer = inCallContainer;
    this.locationView = locationView;
    this.nameView = nameView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false.
   */
  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialBinding bind(@NonNull View rootView) {
    // Ids mix snake_case (counter_view, hang_up_button) with camelCase inCallContainer; a lookup
    // with an absent id returns null, which is kept as is.
    android.widget.TextView counterView = rootView.findViewById(R.id.counter_view);
    android.widget.TextView hangUpButton = rootView.findViewById(R.id.hang_up_button);
    android.widget.FrameLayout inCallContainer = rootView.findViewById(R.id.inCallContainer);
    android.widget.TextView locationView = rootView.findViewById(R.id.location_view);
    android.widget.TextView nameView = rootView.findViewById(R.id.name_view);
    android.widget.TextView statusView = rootView.findViewById(R.id.status_view);
    // Throws ClassCastException unless the root is a LinearLayout.
    return new FragmentDialBinding((android.widget.LinearLayout) rootView, counterView, hangUpButton, inCallContainer, locationView, nameView, statusView);
  }
}
