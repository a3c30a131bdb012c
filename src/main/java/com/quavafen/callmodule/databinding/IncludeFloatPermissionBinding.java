// Hand-written in the style of generated ViewBinding code, for res/layout/include_float_permission.xml
package com.quavafen.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binds an included permission panel through bind only, with no inflate. The LinearLayout root
 * doubles as layoutContent, and four TextViews are found beneath it.
 */
public final class IncludeFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnSwitch;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * btnOpen, btnSwitch, tvAppName and tvAppVersion are all TextViews passed by position, so their
   * argument order in bind is what keeps each field tied to its id.
   */
  private IncludeFloatPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
      @NonNull TextView btnSwitch, @NonNull LinearLayout layoutContent, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnSwitch = btnSwitch;
    this.layoutContent = layoutContent;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatPermissionBinding bind(@NonNull View rootView) {
    // The given view must be a LinearLayout; anything else throws ClassCastException before any
    // lookup runs.
    LinearLayout layoutContent = (LinearLayout) rootView;
    return new IncludeFloatPermissionBinding(layoutContent, rootView.findViewById(R.id.btn_open),
        rootView.findViewById(R.id.btn_switch), layoutContent, rootView.findViewById(R.id.tv_app_name),
        rootView.findViewById(R.id.tv_app_version));
  }
}
