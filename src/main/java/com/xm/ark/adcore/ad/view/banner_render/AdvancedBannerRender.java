/*
 * Shows a native ad inside a banner container and sizes the container or the ad's media view by
 * aspect ratio. When the ad has no advanced view, render builds an ImageView and loads the first
 * image URL through Universal Image Loader. On success the listener posts a BitmapShowTask to the
 * container, which calls back into tryAndShow(Bitmap, ImageView); a failed load goes through
 * checkAndRetry for one more attempt. When the ad has an advanced view, render adds it and
 * attaches a global layout listener chosen by the video mode. Set image style and video mode
 * before render, since render and these callbacks read them when they run.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import unnamed.AppContextHolder;

public class AdvancedBannerRender extends BaseBannerRender {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Compared with mCurrentRetryTimes in checkAndRetry: with 1, a failed load is retried once, so
     * at most two load attempts are made per instance.
     */
    public static final int MAX_RETRY_TIMES = 1;
    /**
     * First URL of the ad's image list, stored by render so that a retry in checkAndRetry reloads
     * the same image; a null or empty value makes startLoadImg do nothing.
     */
    private String mImgUrl;
    protected ViewGroup bannerContainer;
    private boolean mUseCircleImageView;
    private boolean mIsPartCorner;
    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;
    /**
     * Failed-load count; only the constructors reset it to 0, so the retry budget is shared by
     * every render call on one instance.
     */
    private int mCurrentRetryTimes;
    /**
     * Defaults to HORIZONTAL; the sizing code compares only against HORIZONTAL, so UNSPECIFY and
     * VERTICAL lead to the same result.
     */
    @ImageStyle
    private int mImageStyle = 1;
    /**
     * Chooses which layout listener render attaches to an advanced view; values other than
     * DEFAULT_MODE and MODE_1 add the view without any resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Single radius for RoundImageView; constructors that don't take it pass -1, which
     * generateImageView skips because only values above 0 are applied.
     */
    private int mCusRoundCorner;

    /**
     * Set the first time tryAndShow(Bitmap, ImageView) finds a zero container width and never
     * cleared, so at most one layout listener is added per instance.
     */
    private boolean mHasCallPreDraw = false;
    /**
     * Guards the deferred rerun: only the layout callback whose getAndIncrement returns 0 calls
     * tryAndShow again.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView) {
        this(bannerContainer, useCircleImageView, -1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cusRoundCorner) {
        this(bannerContainer, false, cusRoundCorner);
    }

    /**
     * When both a circle and cusRoundCorner are given, generateImageView uses the circle.
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView, int cusRoundCorner) {
        this.bannerContainer = bannerContainer;
        mUseCircleImageView = useCircleImageView;
        mCusRoundCorner = cusRoundCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * Takes corners clockwise from the left top; generateImageView passes them to
     * RoundImageView.setCorners in the order left top, left bottom, right top, right bottom.
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, int leftTopCorner, int rightTopCorner, int rightBottomCorner, int leftBottomCorner) {
        this.bannerContainer = bannerContainer;
        mUseCircleImageView = false;
        mIsPartCorner = true;
        mCusRoundCorner = -1;
        mLeftTopCorner = leftTopCorner;
        mLeftBottomCorner = leftBottomCorner;
        mRightTopCorner = rightTopCorner;
        mRightBottomCorner = rightBottomCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * Called from onLoadingFailed with the same listener, so a retried load reports back here.
     * With MAX_RETRY_TIMES 1, the first failure makes the count 1, which is not above the limit,
     * so the load restarts. A second failure makes it 2 and the method returns without loading,
     * leaving the container with an ImageView that has no bitmap.
     */
    private void checkAndRetry(SimpleImageLoadingListener listener) {
        mCurrentRetryTimes++;
        StringDecoder.decode("");
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        StringDecoder.decode("");

        // 此处暂时做一个重试
        startLoadImg(listener);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Starts an asynchronous load of mImgUrl with the shared default options; when the URL is null
     * or empty nothing is loaded and the callback is not called.
     */
    private void startLoadImg(ImageLoadingListener callback) {
        if (!TextUtils.isEmpty(mImgUrl)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(mImgUrl,
                    ImageOptionUtils.getDefaultOption(),
                    callback);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Picks the view by priority: circle first, then a single radius above 0, then per-corner
     * radii, else a plain ImageView. The CENTER_CROP set here stays unless tryAndShow later
     * switches to FIT_XY.
     */
    protected ImageView generateImageView() {
        ImageView imageView;

        if (mUseCircleImageView) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            imageView = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(mCusRoundCorner);
        } else if (mIsPartCorner) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            imageView = roundImageView;
            roundImageView.setCorners(mLeftTopCorner, mLeftBottomCorner, mRightTopCorner, mRightBottomCorner);
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return imageView;
    }

    /**
     * Returns with no change when the container or ad is null, or when an ad without an advanced
     * view has no image URLs. Each successful call adds one more child to the container; nothing
     * here removes earlier children.
     */
    @Override
    public void render(NativeAd<?> nativeAd) {
        if (bannerContainer == null || nativeAd == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        View advancedView = nativeAd.getAdvancedView();
        if (advancedView == null) {
            List<String> imgList = nativeAd.getImageUrlList();
            if (imgList == null || imgList.size() == 0) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            ImageView imageView = generateImageView();
            mImgUrl = imgList.get(0);

            StringDecoder.decode("");

            startLoadImg(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Posting defers tryAndShow to a later UI message, by which time the ImageView
                    // has been added at the end of render, even if the loader answers at once.
                    bannerContainer.post(new BitmapShowTask(AdvancedBannerRender.this, loadedImage, imageView));
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Passing this same listener makes the retry report to these callbacks, so the
                    // counter in checkAndRetry caps the attempts.
                    checkAndRetry(this);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
            bannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // ViewGroup.addView throws IllegalStateException for a child that still has a parent,
            // so the ad view goes through detachFromParent first.
            AppContextHolder.detachFromParent(advancedView);
            bannerContainer.addView(advancedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (videoMode == VideoMode.DEFAULT_MODE) {
                tryAndShow(advancedView);
            } else if (videoMode == VideoMode.MODE_1) {
                // 这里主要是区分是否需要设置背景
                tryAndShow1(advancedView);
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sets the container height from the bitmap's ratio once the container width is known. Example
     * with a 1080 px container: defaultH is (int)(1080 / 1.777...) = 607. A 1200x600 bitmap (ratio
     * 2.0) gives finalH 540 with FIT_XY. A 600x900 bitmap (ratio 0.667) in HORIZONTAL style stays
     * at 607 with CENTER_CROP.
     */
    protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
        StringDecoder.decode("");
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int containerW = bannerContainer.getWidth();

        if (containerW != 0) {
            int defaultH = (int) (containerW / DEFAULT_RATIO);
            double curRatio = w * 1d / h;
            int finalH;

            // In HORIZONTAL style a tall image, with width at most 0.8 of its height, does not
            // stretch the banner; it keeps the 16:9 height and is cropped.
            if (mImageStyle == ImageStyle.HORIZONTAL && curRatio <= 0.80) {
                StringDecoder.decode("");
                finalH = defaultH;
            } else {
                finalH = (int) (containerW / curRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                StringDecoder.decode("");
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // The height is written on every call, but requestLayout runs only when it differs
            // from the 16:9 default, so a height equal to the default is applied without
            // requesting a new layout.
            bannerContainer.getLayoutParams().height = finalH;
            if (defaultH != finalH) {
                // 只有当两者不相同的时候，再去调整布局
                StringDecoder.decode("");
                StringDecoder.decode("");

                bannerContainer.requestLayout();
            }

        } else {
            // A zero width means the container has no size yet; the listener on the ImageView
            // reruns this method after the ImageView's next layout. If the width is still 0 then,
            // mHasCallPreDraw prevents a second listener and the bitmap is shown without resizing.
            if (!mHasCallPreDraw) {
                StringDecoder.decode("");
                mHasCallPreDraw = true;

                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // Removed before the rerun so this one-shot listener does not fire for
                        // later layouts.
                        imageView.removeOnLayoutChangeListener(this);
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            tryAndShow(bitmap, imageView);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
            }
        }

        // Runs on both branches, so the image appears at once even while resizing waits for
        // layout.
        imageView.setImageBitmap(bitmap);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Resizes the container for an advanced view once that view has a nonzero size. The view's own
     * ratio is used, except that a landscape view in non-HORIZONTAL style counts as 9:16 and a
     * square or portrait view in HORIZONTAL style counts as 16:9. Example with a 1080 px
     * container: a portrait view in HORIZONTAL style gives finalH 607, and a landscape view in
     * VERTICAL style gives 1920.
     */
    protected void tryAndShow(View advancedView) {
        advancedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero height would divide by zero in the ratio, so the listener stays
                // registered until a pass reports both sizes, and only then removes itself.
                if (advancedView.getWidth() == 0 || advancedView.getHeight() == 0) {
                    return;
                }
                advancedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int w = advancedView.getWidth();
                int h = advancedView.getHeight();

                double curRatio = w * 1d / h;

                boolean isHorizontal = mImageStyle == ImageStyle.HORIZONTAL;

                if (h < w) {
                    if (!isHorizontal) {
                        curRatio = 9d / 16d;
                    }
                } else if (isHorizontal) {
                    curRatio = DEFAULT_RATIO;
                }

                int containerW = bannerContainer.getWidth();
                int containerH = bannerContainer.getHeight();

                int finalH = (int) (containerW / curRatio);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (finalH != containerH) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // 和ratio不相等的时候才去调整
                    bannerContainer.getLayoutParams().height = finalH;
                    bannerContainer.requestLayout();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Resizes the ad's media view rather than the container. A landscape media view keeps its
     * ratio at the container width. A square or portrait one is fitted inside a 16:9 box at its
     * own ratio, and the outer view gets a background color. Example with a 1080 px container and
     * a 540x960 media view: finalH (int)(1080 / 1.777...) = 607 and finalW (int)(607 * 0.5625) =
     * 341.
     */
    protected void tryAndShow1(View advancedView) {
        advancedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 如果是mediaViewLayout,直接使用其中的View来处理
                View showingView = advancedView;

                if (advancedView instanceof MediaViewLayout) {
                    showingView = ((MediaViewLayout) advancedView).getMediaViewLayout();
                }

                int w = showingView.getWidth();
                int h = showingView.getHeight();

                if (w == 0 || h == 0) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                double curRatio = w * 1d / h;
                double showRatio;

                boolean needAddBg = false;

                if (h < w) {
                    showRatio = curRatio;
                } else {
                    showRatio = DEFAULT_RATIO;
                    needAddBg = true;
                }

                int containerW = bannerContainer.getWidth();
                int containerH = bannerContainer.getHeight();

                int finalH = (int) (containerW / showRatio);

                int finalW = (int) (finalH * curRatio);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                // The listener is removed only after a change is applied; while the sizes already
                // match it stays registered and recomputes on every global layout pass.
                if (finalH != containerH || finalW != containerW) {

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // 和ratio不相等的时候才去调整
                    showingView.getLayoutParams().height = finalH;
                    // A zero width, as when the container width is 0 and so finalH is 0, is not
                    // written; only the height changes then.
                    if (finalW != 0) {
                        showingView.getLayoutParams().width = finalW;
                    }

                    if (needAddBg) {
                        advancedView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }

                    bannerContainer.requestLayout();

                    advancedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Affects sizing that runs after this call, including a pending bitmap or layout callback,
     * because those read mImageStyle when they run.
     */
    public void setImageStyle(@ImageStyle int style) {
        mImageStyle = style;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Read only in render, so it must be set before render to affect which listener is attached.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public @interface ImageStyle {
        int UNSPECIFY = 0;
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    /**
     * DEFAULT_MODE sizes the container to the ad view; MODE_1 sizes the media view inside it and
     * may add a background.
     */
    public @interface VideoMode {
        int DEFAULT_MODE = 0;
        int MODE_1 = 1;
    }
}
