// Hand-written in the style of generated ViewBinding code, for res/layout/activity_daily_special_song.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for activity_daily_special_song. It holds sixteen child views plus the FrameLayout root,
 * all found once in bind and then read from the public final fields.
 */
public final class ActivityDailySpecialSongBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Typed as plain View, so the layout may use any view class for this id, but only View methods
   * are reachable through the field.
   */
  @NonNull
  public final android.view.View btnCustomerService;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvDate;

  /**
   * Also typed as View, so any element class in the layout fits this id without a cast failure.
   */
  @NonNull
  public final android.view.View btnPlayAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRingtone;

  @NonNull
  public final android.widget.ImageView ivDisc;

  @NonNull
  public final android.widget.TextView tvSongName;

  /**
   * Custom type from the ringtone widget package. The element with id playProgressView must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView playProgressView;

  @NonNull
  public final android.widget.ImageView ivPrevious;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivNext;

  /**
   * LoadingView and LoadFailView are two separate children with their own ids, so showing or
   * hiding one does not touch the other.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView loadFailView;

  @NonNull
  public final android.view.View settingMask;

  /**
   * Comes from the Lottie library, which must be on the classpath for this binding class to load.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieSetting;

  /**
   * Only bind calls this. Several parameters share a type, such as the three ImageViews
   * ivPrevious, ivPlay and ivNext, so a reordered argument would still compile but store views
   * under the wrong fields.
   */
  private ActivityDailySpecialSongBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.view.View btnCustomerService, @NonNull android.widget.TextView tvDay, @NonNull android.widget.TextView tvDate, @NonNull android.view.View btnPlayAll, @NonNull androidx.recyclerview.widget.RecyclerView rvRingtone, @NonNull android.widget.ImageView ivDisc, @NonNull android.widget.TextView tvSongName, @NonNull com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView playProgressView, @NonNull android.widget.ImageView ivPrevious, @NonNull android.widget.ImageView ivPlay, @NonNull android.widget.ImageView ivNext, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull com.quavafen.callmodule.ui.view.LoadFailView loadFailView, @NonNull android.view.View settingMask, @NonNull com.airbnb.lottie.LottieAnimationView lottieSetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnCustomerService = btnCustomerService;
    this.tvDay = tvDay;
    this.tvDate = tvDate;
    this.btnPlayAll = btnPlayAll;
    this.rvRingtone = rvRingtone;
    this.ivDisc = ivDisc;
    this.tvSongName = tvSongName;
    this.playProgressView = playProgressView;
    this.ivPrevious = ivPrevious;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.loadingView = loadingView;
    this.loadFailView = loadFailView;
    this.settingMask = settingMask;
    this.lottieSetting = lottieSetting;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailySpecialSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySpecialSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach stays false lets the inflater build layout params from it
    // without adding the view.
    View root = inflater.inflate(R.layout.activity_daily_special_song, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailySpecialSongBinding bind(@NonNull View rootView) {
    // These ids are camel case, so each must match the R.id constant exactly as the layout
    // declares it. findViewById returns null when no view carries the id, and that null is passed
    // on unchanged.
    android.widget.ImageView ivBack = rootView.findViewById(R.id.ivBack);
    android.view.View btnCustomerService = rootView.findViewById(R.id.btnCustomerService);
    android.widget.TextView tvDay = rootView.findViewById(R.id.tvDay);
    android.widget.TextView tvDate = rootView.findViewById(R.id.tvDate);
    android.view.View btnPlayAll = rootView.findViewById(R.id.btnPlayAll);
    androidx.recyclerview.widget.RecyclerView rvRingtone = rootView.findViewById(R.id.rvRingtone);
    android.widget.ImageView ivDisc = rootView.findViewById(R.id.ivDisc);
    android.widget.TextView tvSongName = rootView.findViewById(R.id.tvSongName);
    com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView playProgressView = rootView.findViewById(R.id.playProgressView);
    android.widget.ImageView ivPrevious = rootView.findViewById(R.id.ivPrevious);
    android.widget.ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
    android.widget.ImageView ivNext = rootView.findViewById(R.id.ivNext);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    com.quavafen.callmodule.ui.view.LoadFailView loadFailView = rootView.findViewById(R.id.loadFailView);
    android.view.View settingMask = rootView.findViewById(R.id.settingMask);
    com.airbnb.lottie.LottieAnimationView lottieSetting = rootView.findViewById(R.id.lottieSetting);
    // The root cast throws ClassCastException unless the layout root is a FrameLayout.
    return new ActivityDailySpecialSongBinding((android.widget.FrameLayout) rootView, ivBack, btnCustomerService, tvDay, tvDate, btnPlayAll, rvRingtone, ivDisc, tvSongName, playProgressView, ivPrevious, ivPlay, ivNext, loadingView, loadFailView, settingMask, lottieSetting);
  }
}
