// Hand-written in the style of generated ViewBinding code, for res/layout/dialog_ov_special_permission.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Holds direct references to the views of the dialog_ov_special_permission layout so callers reach
 * them without repeated lookups; the constructor is private, so the static inflate and bind
 * factories are the only ways to get an instance.
 */
public final class DialogOvSpecialPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout's top view, so bind requires that view to be a
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.ImageView ivFlowWindowTodo;

  @NonNull
  public final android.widget.ImageView ivFlowWindowDone;

  @NonNull
  public final android.widget.TextView flowWindowTitle;

  @NonNull
  public final android.widget.TextView flowWindowDesc;

  @NonNull
  public final android.widget.TextView btnFlowWindow;

  @NonNull
  public final android.widget.ImageView ivSystemSettingTodo;

  @NonNull
  public final android.widget.ImageView ivSystemSettingDone;

  @NonNull
  public final android.widget.TextView systemSettingTitle;

  @NonNull
  public final android.widget.TextView systemSettingDesc;

  @NonNull
  public final android.widget.TextView btnSystemSetting;

  /**
   * Stores each view as given and does no lookup or check of its own, so bind is the single place
   * where the ids are resolved.
   */
  private DialogOvSpecialPermissionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView btnClose, @NonNull android.widget.ImageView ivFlowWindowTodo, @NonNull android.widget.ImageView ivFlowWindowDone, @NonNull android.widget.TextView flowWindowTitle, @NonNull android.widget.TextView flowWindowDesc, @NonNull android.widget.TextView btnFlowWindow, @NonNull android.widget.ImageView ivSystemSettingTodo, @NonNull android.widget.ImageView ivSystemSettingDone, @NonNull android.widget.TextView systemSettingTitle, @NonNull android.widget.TextView systemSettingDesc, @NonNull android.widget.TextView btnSystemSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivFlowWindowTodo = ivFlowWindowTodo;
    this.ivFlowWindowDone = ivFlowWindowDone;
    this.flowWindowTitle = flowWindowTitle;
    this.flowWindowDesc = flowWindowDesc;
    this.btnFlowWindow = btnFlowWindow;
    this.ivSystemSettingTodo = ivSystemSettingTodo;
    this.ivSystemSettingDone = ivSystemSettingDone;
    this.systemSettingTitle = systemSettingTitle;
    this.systemSettingDesc = systemSettingDesc;
    this.btnSystemSetting = btnSystemSetting;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and the caller must place it in a window or container.
   */
  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params for the root that fit parent's type, and the attach is
    // then done by the explicit addView below, before bind runs.
    View root = inflater.inflate(R.layout.dialog_ov_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding bind(@NonNull View rootView) {
    // Each explicit cast throws ClassCastException if an id names a view of another type; an
    // absent id gives null from findViewById, and that null is stored as is, so the layout must
    // contain all eleven ids.
    android.widget.ImageView btnClose = (android.widget.ImageView) rootView.findViewById(R.id.btn_close);
    android.widget.ImageView ivFlowWindowTodo = (android.widget.ImageView) rootView.findViewById(R.id.iv_flow_window_todo);
    android.widget.ImageView ivFlowWindowDone = (android.widget.ImageView) rootView.findViewById(R.id.iv_flow_window_done);
    android.widget.TextView flowWindowTitle = (android.widget.TextView) rootView.findViewById(R.id.flow_window_title);
    android.widget.TextView flowWindowDesc = (android.widget.TextView) rootView.findViewById(R.id.flow_window_desc);
    android.widget.TextView btnFlowWindow = (android.widget.TextView) rootView.findViewById(R.id.btn_flow_window);
    android.widget.ImageView ivSystemSettingTodo = (android.widget.ImageView) rootView.findViewById(R.id.iv_system_setting_todo);
    android.widget.ImageView ivSystemSettingDone = (android.widget.ImageView) rootView.findViewById(R.id.iv_system_setting_done);
    android.widget.TextView systemSettingTitle = (android.widget.TextView) rootView.findViewById(R.id.system_setting_title);
    android.widget.TextView systemSettingDesc = (android.widget.TextView) rootView.findViewById(R.id.system_setting_desc);
    android.widget.TextView btnSystemSetting = (android.widget.TextView) rootView.findViewById(R.id.btn_system_setting);
    // Throws ClassCastException unless the layout's top view is a LinearLayout.
    return new DialogOvSpecialPermissionBinding((android.widget.LinearLayout) rootView, btnClose, ivFlowWindowTodo, ivFlowWindowDone, flowWindowTitle, flowWindowDesc, btnFlowWindow, ivSystemSettingTodo, ivSystemSettingDone, systemSettingTitle, systemSettingDesc, btnSystemSetting);
  }
}
