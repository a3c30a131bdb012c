// Hand-written in the style of generated ViewBinding code, for res/layout/activity_modify_contact.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_modify_contact, with two text views, a RelativeLayout and a RecyclerView
 * under a LinearLayout root.
 */
public final class ActivityModifyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRingSetting;

  @NonNull
  public final TextView btnThemeSetting;

  /**
   * The rlyt_notify element must be a RelativeLayout or a subclass, since only that type is held
   * here.
   */
  @NonNull
  public final RelativeLayout rlytNotify;

  /**
   * Typed as RecyclerView, so the viewpager_theme element in the layout must be a RecyclerView or
   * a subclass of it.
   */
  @NonNull
  public final RecyclerView viewpagerTheme;

  /**
   * btnRingSetting and btnThemeSetting share a type, so their order here and in bind must agree.
   */
  private ActivityModifyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRingSetting, @NonNull TextView btnThemeSetting, @NonNull RelativeLayout rlytNotify, @NonNull RecyclerView viewpagerTheme) {
    this.rootView = rootView;
    this.btnRingSetting = btnRingSetting;
    this.btnThemeSetting = btnThemeSetting;
    this.rlytNotify = rlytNotify;
    this.viewpagerTheme = viewpagerTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_modify_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyContactBinding bind(@NonNull View rootView) {
    // Arguments are matched to parameters by position. Each generic lookup is cast to that
    // parameter's type, and a missing id passes null through.
    return new ActivityModifyContactBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_ring_setting), rootView.findViewById(R.id.btn_theme_setting), rootView.findViewById(R.id.rlyt_notify), rootView.findViewById(R.id.viewpager_theme));
  }
}
