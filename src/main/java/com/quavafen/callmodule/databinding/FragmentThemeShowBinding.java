// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_theme_show.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binds the theme show layout's FrameLayout root and ten views under it: a RecyclerView, two
 * LoadFailViews, two TextViews, a plain View, a SetShowAnimView, two LottieAnimationViews and a
 * FingerGuideView.
 */
public final class FragmentThemeShowBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as RecyclerView, so the element with id video_home_vp has to be one; otherwise the cast
   * in bind throws.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videoHomeVp;

  /**
   * loadFailView and noDataView share the LoadFailView type but come from separate ids,
   * load_fail_view and no_data_view, so they are two distinct views in the tree.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView loadFailView;

  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadFailView noDataView;

  @NonNull
  public final android.widget.TextView tvVoiceTip;

  /**
   * A plain View, so bind applies no cast and the layout may use any view type for set_show_mask.
   */
  @NonNull
  public final android.view.View setShowMask;

  @NonNull
  public final com.quavafen.callmodule.ui.view.SetShowAnimView setShowAnimView;

  /**
   * lottieSetShow and lottieGuide are both LottieAnimationView, from lottie_set_show and
   * lottie_guide. The constructor takes them by position, so swapping them there would still
   * compile.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieSetShow;

  @NonNull
  public final android.widget.TextView tvSetShowTip;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieGuide;

  @NonNull
  public final com.quavafen.callmodule.ui.view.FingerGuideView guideView;

  /**
   * Eleven positional parameters in field order. The LoadFailView, TextView and
   * LottieAnimationView pairs each share a type, so only the argument order in bind keeps each
   * field tied to its id.
   */
  private FragmentThemeShowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView videoHomeVp, @NonNull com.quavafen.callmodule.ui.view.LoadFailView loadFailView, @NonNull com.quavafen.callmodule.ui.view.LoadFailView noDataView, @NonNull android.widget.TextView tvVoiceTip, @NonNull android.view.View setShowMask, @NonNull com.quavafen.callmodule.ui.view.SetShowAnimView setShowAnimView, @NonNull com.airbnb.lottie.LottieAnimationView lottieSetShow, @NonNull android.widget.TextView tvSetShowTip, @NonNull com.airbnb.lottie.LottieAnimationView lottieGuide, @NonNull com.quavafen.callmodule.ui.view.FingerGuideView guideView) {
    this.rootView = rootView;
    this.videoHomeVp = videoHomeVp;
    this.loadFailView = loadFailView;
    this.noDataView = noDataView;
    this.tvVoiceTip = tvVoiceTip;
    this.setShowMask = setShowMask;
    this.setShowAnimView = setShowAnimView;
    this.lottieSetShow = lottieSetShow;
    this.tvSetShowTip = tvSetShowTip;
    this.lottieGuide = lottieGuide;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so that the returned view is the layout root, not parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_theme_show, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeShowBinding bind(@NonNull View rootView) {
    // Each explicit cast narrows the found view. If the layout's element for any of these ids has
    // another type, ClassCastException is thrown here, before the binding exists.
    androidx.recyclerview.widget.RecyclerView videoHomeVp = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.video_home_vp);
    com.quavafen.callmodule.ui.view.LoadFailView loadFailView = (com.quavafen.callmodule.ui.view.LoadFailView) rootView.findViewById(R.id.load_fail_view);
    com.quavafen.callmodule.ui.view.LoadFailView noDataView = (com.quavafen.callmodule.ui.view.LoadFailView) rootView.findViewById(R.id.no_data_view);
    android.widget.TextView tvVoiceTip = (android.widget.TextView) rootView.findViewById(R.id.tv_voice_tip);
    android.view.View setShowMask = rootView.findViewById(R.id.set_show_mask);
    com.quavafen.callmodule.ui.view.SetShowAnimView setShowAnimView = (com.quavafen.callmodule.ui.view.SetShowAnimView) rootView.findViewById(R.id.set_show_anim_view);
    com.airbnb.lottie.LottieAnimationView lottieSetShow = (com.airbnb.lottie.LottieAnimationView) rootView.findViewById(R.id.lottie_set_show);
    android.widget.TextView tvSetShowTip = (android.widget.TextView) rootView.findViewById(R.id.tv_set_show_tip);
    com.airbnb.lottie.LottieAnimationView lottieGuide = (com.airbnb.lottie.LottieAnimationView) rootView.findViewById(R.id.lottie_guide);
    com.quavafen.callmodule.ui.view.FingerGuideView guideView = (com.quavafen.callmodule.ui.view.FingerGuideView) rootView.findViewById(R.id.guide_view);
    // The root is cast to FrameLayout; a view of another type fails here.
    return new FragmentThemeShowBinding((android.widget.FrameLayout) rootView, videoHomeVp, loadFailView, noDataView, tvVoiceTip, setShowMask, setShowAnimView, lottieSetShow, tvSetShowTip, lottieGuide, guideView);
  }
}
