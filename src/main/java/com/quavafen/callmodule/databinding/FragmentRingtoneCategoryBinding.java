// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_ringtone_category.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for fragment_ringtone_category with a FrameLayout root and twelve child fields: a tab
 * view, a ViewPager2, cover, title, progress and previous, play-pause and next controls, and a
 * loading mask with a Lottie view; only inflate and bind create it.
 */
public final class FragmentRingtoneCategoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as RingtoneTabView from the ringtone.widget package, so the layout must declare that
   * class under R.id.tabView.
   */
  @NonNull
  public final com.quavafen.callmodule.ringtone.widget.RingtoneTabView tabView;

  /**
   * Typed as plain View, so the layout may use any widget class here; callers get View methods
   * such as click listeners and visibility without a cast.
   */
  @NonNull
  public final android.view.View btnOpenRingtone;

  /**
   * A ViewPager2; this binding sets no adapter, so paging content comes from the caller.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Also a plain View; findViewById searches the whole tree under rootView, so ivCover and the
   * other controls resolve from the root whether or not they sit inside this view.
   */
  @NonNull
  public final android.view.View layoutPlayerBar;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvRingtoneName;

  /**
   * Typed as RingtonePlayProgressView from the ringtone.widget package; a different class under
   * R.id.progressView makes bind throw ClassCastException.
   */
  @NonNull
  public final com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView progressView;

  @NonNull
  public final android.widget.ImageView ivPrevious;

  @NonNull
  public final android.widget.ImageView ivPlayPause;

  @NonNull
  public final android.widget.ImageView ivNext;

  /**
   * This class changes no visibility, so showing or hiding loadingMask and loadingView is up to
   * the caller.
   */
  @NonNull
  public final android.view.View loadingMask;

  /**
   * A LottieAnimationView named loadingView, while the field of the same name in
   * FragmentNewUserVideoBinding is the module's LoadingView; code that uses both must not mix up
   * the types.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingView;

  private FragmentRingtoneCategoryBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quavafen.callmodule.ringtone.widget.RingtoneTabView tabView, @NonNull android.view.View btnOpenRingtone, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull android.view.View layoutPlayerBar, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.TextView tvRingtoneName, @NonNull com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView progressView, @NonNull android.widget.ImageView ivPrevious, @NonNull android.widget.ImageView ivPlayPause, @NonNull android.widget.ImageView ivNext, @NonNull android.view.View loadingMask, @NonNull com.airbnb.lottie.LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.tabView = tabView;
    this.btnOpenRingtone = btnOpenRingtone;
    this.viewPager = viewPager;
    this.layoutPlayerBar = layoutPlayerBar;
    this.ivCover = ivCover;
    this.tvRingtoneName = tvRingtoneName;
    this.progressView = progressView;
    this.ivPrevious = ivPrevious;
    this.ivPlayPause = ivPlayPause;
    this.ivNext = ivNext;
    this.loadingMask = loadingMask;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false.
   */
  @NonNull
  public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ringtone_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneCategoryBinding bind(@NonNull View rootView) {
    // Ids here are camelCase and match the field names, so R.id.ivCover is a different id from
    // iv_cover in the new-user video layout; every lookup returns null for an absent id and
    // nothing checks it.
    com.quavafen.callmodule.ringtone.widget.RingtoneTabView tabView = rootView.findViewById(R.id.tabView);
    android.view.View btnOpenRingtone = rootView.findViewById(R.id.btnOpenRingtone);
    androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
    android.view.View layoutPlayerBar = rootView.findViewById(R.id.layoutPlayerBar);
    android.widget.ImageView ivCover = rootView.findViewById(R.id.ivCover);
    android.widget.TextView tvRingtoneName = rootView.findViewById(R.id.tvRingtoneName);
    com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView progressView = rootView.findViewById(R.id.progressView);
    android.widget.ImageView ivPrevious = rootView.findViewById(R.id.ivPrevious);
    android.widget.ImageView ivPlayPause = rootView.findViewById(R.id.ivPlayPause);
    android.widget.ImageView ivNext = rootView.findViewById(R.id.ivNext);
    android.view.View loadingMask = rootView.findViewById(R.id.loadingMask);
    com.airbnb.lottie.LottieAnimationView loadingView = rootView.findViewById(R.id.loadingView);
    // Throws ClassCastException unless the root is a FrameLayout.
    return new FragmentRingtoneCategoryBinding((android.widget.FrameLayout) rootView, tabView, btnOpenRingtone, viewPager, layoutPlayerBar, ivCover, tvRingtoneName, progressView, ivPrevious, ivPlayPause, ivNext, loadingMask, loadingView);
  }
}
