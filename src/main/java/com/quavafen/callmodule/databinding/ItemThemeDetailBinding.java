// Hand-written in the style of generated ViewBinding code, for res/layout/item_theme_detail.xml.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binds the theme detail item layout, resolving thirty-two child views under a FrameLayout root in
 * one pass so item code can reach each one as a final field. Fields, constructor parameters and
 * bind's locals all run in the same order. Adding or removing a view means changing all three,
 * plus the final argument list, at the same position.
 */
public final class ItemThemeDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Found by id view_video_item_video_parent. It is one of three FrameLayout children, with
   * viewVideoItemVoiceSwitch and adContainer, so swapping arguments among them would still
   * compile.
   */
  @NonNull
  public final android.widget.FrameLayout viewVideoItemVideoParent;

  @NonNull
  public final android.widget.ImageView coverImage;

  /**
   * blankArea and animBg are plain View fields with no cast in bind, so the layout may use any
   * view type for blank_area and anim_bg.
   */
  @NonNull
  public final android.view.View blankArea;

  @NonNull
  public final android.view.View animBg;

  /**
   * One of eleven TextView fields here. Because they share a type, the constructor cannot tell
   * them apart, and only the positional order in bind keeps each tied to its id.
   */
  @NonNull
  public final android.widget.TextView placeholder;

  /**
   * The module's LoadingView, cast explicitly in bind from loading_view.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.LoadingView loadingView;

  @NonNull
  public final android.widget.ImageView viewVideoItemBack;

  /**
   * One of five ImageViews, with coverImage, viewVideoItemBack, viewVideoItemHangup and
   * viewVideoItemAnswer; these five can be swapped by position without a compile error.
   */
  @NonNull
  public final android.widget.ImageView pauseButton;

  /**
   * One of three LinearLayout children, alongside viewVideoItemHangupAnswer and bottomBar.
   */
  @NonNull
  public final android.widget.LinearLayout infoView;

  @NonNull
  public final android.widget.TextView followButton;

  @NonNull
  public final android.widget.TextView viewVideoItemLike;

  @NonNull
  public final android.widget.TextView likeCount;

  @NonNull
  public final android.widget.FrameLayout viewVideoItemVoiceSwitch;

  @NonNull
  public final android.widget.TextView muteButton;

  @NonNull
  public final android.widget.TextView shareButton;

  @NonNull
  public final android.widget.TextView viewVideoItemDownload;

  @NonNull
  public final android.widget.TextView previewButton;

  /**
   * The only LottieAnimationView here, so no other child can be passed in its slot without a
   * compile error. It could still itself be passed in one of the plain View slots.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView likeAnimation;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * rowA through rowD are four plain View fields with no cast. Any view of this layout could be
   * passed in their slots without a compile error, so their position in bind's argument list is
   * the only guard.
   */
  @NonNull
  public final android.view.View rowA;

  @NonNull
  public final android.view.View rowB;

  @NonNull
  public final android.view.View rowC;

  @NonNull
  public final android.view.View rowD;

  @NonNull
  public final android.widget.LinearLayout viewVideoItemHangupAnswer;

  @NonNull
  public final android.widget.ImageView viewVideoItemHangup;

  @NonNull
  public final android.widget.ImageView viewVideoItemAnswer;

  @NonNull
  public final android.widget.LinearLayout bottomBar;

  @NonNull
  public final android.widget.TextView viewVideoItemWallpaper;

  /**
   * viewWallpaperItem and viewVideoItemSetShowPreview use the module's ImageTextView, while
   * viewVideoItemWallpaper and viewVideoItemRing are plain TextViews resolved from separate ids.
   */
  @NonNull
  public final com.quavafen.callmodule.ui.view.ImageTextView viewWallpaperItem;

  @NonNull
  public final com.quavafen.callmodule.ui.view.ImageTextView viewVideoItemSetShowPreview;

  @NonNull
  public final android.widget.TextView viewVideoItemRing;

  /**
   * Thirty-three positional parameters: the root first, then the children in field order. Since
   * bind is the only caller, the whole mapping from id to field lives in bind's final argument
   * list.
   */
  private ItemThemeDetailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout viewVideoItemVideoParent, @NonNull android.widget.ImageView coverImage, @NonNull android.view.View blankArea, @NonNull android.view.View animBg, @NonNull android.widget.TextView placeholder, @NonNull com.quavafen.callmodule.ui.view.LoadingView loadingView, @NonNull android.widget.ImageView viewVideoItemBack, @NonNull android.widget.ImageView pauseButton, @NonNull android.widget.LinearLayout infoView, @NonNull android.widget.TextView followButton, @NonNull android.widget.TextView viewVideoItemLike, @NonNull android.widget.TextView likeCount, @NonNull android.widget.FrameLayout viewVideoItemVoiceSwitch, @NonNull android.widget.TextView muteButton, @NonNull android.widget.TextView shareButton, @NonNull android.widget.TextView viewVideoItemDownload, @NonNull android.widget.TextView previewButton, @NonNull com.airbnb.lottie.LottieAnimationView likeAnimation, @NonNull android.widget.FrameLayout adContainer, @NonNull android.widget.TextView titleText, @NonNull android.view.View rowA, @NonNull android.view.View rowB, @NonNull android.view.View rowC, @NonNull android.view.View rowD, @NonNull android.widget.LinearLayout viewVideoItemHangupAnswer, @NonNull android.widget.ImageView viewVideoItemHangup, @NonNull android.widget.ImageView viewVideoItemAnswer, @NonNull android.widget.LinearLayout bottomBar, @NonNull android.widget.TextView viewVideoItemWallpaper, @NonNull com.quavafen.callmodule.ui.view.ImageTextView viewWallpaperItem, @NonNull com.quavafen.callmodule.ui.view.ImageTextView viewVideoItemSetShowPreview, @NonNull android.widget.TextView viewVideoItemRing) {
    this.rootView = rootView;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
    this.coverImage = coverImage;
    this.blankArea = blankArea;
    this.animBg = animBg;
    this.placeholder = placeholder;
    this.loadingView = loadingView;
    this.viewVideoItemBack = viewVideoItemBack;
    this.pauseButton = pauseButton;
    this.infoView = infoView;
    this.followButton = followButton;
    this.viewVideoItemLike = viewVideoItemLike;
    this.likeCount = likeCount;
    this.viewVideoItemVoiceSwitch = viewVideoItemVoiceSwitch;
    this.muteButton = muteButton;
    this.shareButton = shareButton;
    this.viewVideoItemDownload = viewVideoItemDownload;
    this.previewButton = previewButton;
    this.likeAnimation = likeAnimation;
    this.adContainer = adContainer;
    this.titleText = titleText;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.rowD = rowD;
    this.viewVideoItemHangupAnswer = viewVideoItemHangupAnswer;
    this.viewVideoItemHangup = viewVideoItemHangup;
    this.viewVideoItemAnswer = viewVideoItemAnswer;
    this.bottomBar = bottomBar;
    this.viewVideoItemWallpaper = viewVideoItemWallpaper;
    this.viewWallpaperItem = viewWallpaperItem;
    this.viewVideoItemSetShowPreview = viewVideoItemSetShowPreview;
    this.viewVideoItemRing = viewVideoItemRing;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // Returns the view that was passed to bind, typed as FrameLayout; every child field is a
    // descendant of it.
    return rootView;
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the root takes its layout params from the parent but stays
    // detached, and bind receives the FrameLayout item root rather than parent.
    View root = inflater.inflate(R.layout.item_theme_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDetailBinding bind(@NonNull View rootView) {
    // Each explicit cast throws ClassCastException if the element for that id has a different
    // type. A type change in item_theme_detail.xml therefore has to be mirrored in the field, the
    // parameter and the cast.
    android.widget.FrameLayout viewVideoItemVideoParent = (android.widget.FrameLayout) rootView.findViewById(R.id.view_video_item_video_parent);
    android.widget.ImageView coverImage = (android.widget.ImageView) rootView.findViewById(R.id.cover_image);
    // Lookups kept as plain View have no cast, so they cannot fail on type.
    android.view.View blankArea = rootView.findViewById(R.id.blank_area);
    android.view.View animBg = rootView.findViewById(R.id.anim_bg);
    android.widget.TextView placeholder = (android.widget.TextView) rootView.findViewById(R.id.placeholder);
    com.quavafen.callmodule.ui.view.LoadingView loadingView = (com.quavafen.callmodule.ui.view.LoadingView) rootView.findViewById(R.id.loading_view);
    android.widget.ImageView viewVideoItemBack = (android.widget.ImageView) rootView.findViewById(R.id.view_video_item_back);
    android.widget.ImageView pauseButton = (android.widget.ImageView) rootView.findViewById(R.id.pause_button);
    android.widget.LinearLayout infoView = (android.widget.LinearLayout) rootView.findViewById(R.id.info_view);
    android.widget.TextView followButton = (android.widget.TextView) rootView.findViewById(R.id.follow_button);
    android.widget.TextView viewVideoItemLike = (android.widget.TextView) rootView.findViewById(R.id.view_video_item_like);
    android.widget.TextView likeCount = (android.widget.TextView) rootView.findViewById(R.id.like_count);
    android.widget.FrameLayout viewVideoItemVoiceSwitch = (android.widget.FrameLayout) rootView.findViewById(R.id.view_video_item_voice_switch);
    android.widget.TextView muteButton = (android.widget.TextView) rootView.findViewById(R.id.mute_button);
    android.widget.TextView shareButton = (android.widget.TextView) rootView.findViewById(R.id.share_button);
    android.widget.TextView viewVideoItemDownload = (android.widget.TextView) rootView.findViewById(R.id.view_video_item_download);
    android.widget.TextView previewButton = (android.widget.TextView) rootView.findViewById(R.id.preview_button);
    com.airbnb.lottie.LottieAnimationView likeAnimation = (com.airbnb.lottie.LottieAnimationView) rootView.findViewById(R.id.like_animation);
    android.widget.FrameLayout adContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.ad_container);
    android.widget.TextView titleText = (android.widget.TextView) rootView.findViewById(R.id.title_text);
    // The four row ids are each looked up on their own; findViewById searches every descendant, so
    // their depth in the layout does not matter.
    android.view.View rowA = rootView.findViewById(R.id.row_a);
    android.view.View rowB = rootView.findViewById(R.id.row_b);
    android.view.View rowC = rootView.findViewById(R.id.row_c);
    android.view.View rowD = rootView.findViewById(R.id.row_d);
    android.widget.LinearLayout viewVideoItemHangupAnswer = (android.widget.LinearLayout) rootView.findViewById(R.id.view_video_item_hangup_answer);
    android.widget.ImageView viewVideoItemHangup = (android.widget.ImageView) rootView.findViewById(R.id.view_video_item_hangup);
    android.widget.ImageView viewVideoItemAnswer = (android.widget.ImageView) rootView.findViewById(R.id.view_video_item_answer);
    android.widget.LinearLayout bottomBar = (android.widget.LinearLayout) rootView.findViewById(R.id.bottom_bar);
    android.widget.TextView viewVideoItemWallpaper = (android.widget.TextView) rootView.findViewById(R.id.view_video_item_wallpaper);
    com.quavafen.callmodule.ui.view.ImageTextView viewWallpaperItem = (com.quavafen.callmodule.ui.view.ImageTextView) rootView.findViewById(R.id.view_wallpaper_item);
    com.quavafen.callmodule.ui.view.ImageTextView viewVideoItemSetShowPreview = (com.quavafen.callmodule.ui.view.ImageTextView) rootView.findViewById(R.id.view_video_item_set_show_preview);
    android.widget.TextView viewVideoItemRing = (android.widget.TextView) rootView.findViewById(R.id.view_video_item_ring);
    // This argument list decides which found view goes to which field. Because many slots share a
    // type, a reordering here would go unnoticed by the compiler.
    return new ItemThemeDetailBinding((android.widget.FrameLayout) rootView, viewVideoItemVideoParent, coverImage, blankArea, animBg, placeholder, loadingView, viewVideoItemBack, pauseButton, infoView, followButton, viewVideoItemLike, likeCount, viewVideoItemVoiceSwitch, muteButton, shareButton, viewVideoItemDownload, previewButton, likeAnimation, adContainer, titleText, rowA, rowB, rowC, rowD, viewVideoItemHangupAnswer, viewVideoItemHangup, viewVideoItemAnswer, bottomBar, viewVideoItemWallpaper, viewWallpaperItem, viewVideoItemSetShowPreview, viewVideoItemRing);
  }
}
