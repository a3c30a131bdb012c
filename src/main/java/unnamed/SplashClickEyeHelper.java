/*
 * Shrinks a splash ad view into a small floating window in the lower corner of a container. attach
 * must run first: it keeps the ad in a SoftReference and records the container size and the target
 * window size, which animateIntoContainer later uses as a fallback and as the destination.
 * animateIntoContainer moves the widget into the container and animates its scale and position.
 * When the animation ends, it re-parents the widget into a new FrameLayout placed where the
 * animation stopped. The visible flag is plain state for callers and is not read by the animation.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed helper to
     * other threads.
     */
    private static volatile SplashClickEyeHelper instance;

    private SoftReference<CSJSplashAd> splashAd;

    // 动画缩小落点元素距离侧边、底边距离
    private int sideMargin;
    private int bottomMargin;
    // 缩小动画时间
    private int animDuration;

    // 前景区域左、右落点
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;

    // 动画缩小方向
    private int alignment;

    // 当前widget位置
    private int[] screenLocation = new int[2];
    // 当前容器大小
    private int containerWidth;
    private int containerHeight;

    // 容器中widget大小
    private int width;
    private int height;
    private boolean visible = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * The margins start as 16 and 100 dp values passed through AppContextHolder.dp2px with the
     * application; the window lands on the right and the animation lasts 300 ms.
     */
    private SplashClickEyeHelper() {
        Application application = AdSdkCore.getApplication();
        sideMargin = AppContextHolder.dp2px(application, 16f);
        bottomMargin = AppContextHolder.dp2px(application, 100f);
        alignment = ALIGN_RIGHT;
        animDuration = 300;
    }

    public static SplashClickEyeHelper getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeHelper.class) {
                if (instance == null) {
                    instance = new SplashClickEyeHelper();
                }
            }
        }
        return instance;
    }


    /**
     * call when splash show
     *
     * @param splashAd        广告对象
     * @param widget          用于记录屏幕位置的视图
     * @param splashContainer 开屏广告容器
     */
    public void attach(CSJSplashAd splashAd, View widget, View splashContainer) {
        this.splashAd = new SoftReference<>(splashAd);
        widget.getLocationOnScreen(screenLocation);

        containerWidth = splashContainer.getWidth();
        containerHeight = splashContainer.getHeight();

        Context context = AdSdkCore.getApplication();
        int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // 未给出尺寸时，按屏幕短边的0.3倍作为宽，高宽比为16:9
        int shortSide = Math.min(height, width);
        // Fallback when there is no ad or no size: on a 1080x2340 screen the short side is 1080,
        // so width is round(1080*0.3)=324 and height is 324*16/9f=576. The multiplication is
        // integer math done before the float division.
        if (this.splashAd == null || this.splashAd.get() == null
                || this.splashAd.get().getSplashClickEyeSizeToDp() == null) {
            this.width = Math.round(shortSide * 0.3f);
            this.height = Math.round(this.width * 16 / 9f);
            return;
        }
        // Otherwise the ad's dp size array supplies the width at index 0 and the height at index
        // 1, each passed through dp2px.
        this.width = AppContextHolder.dp2px(context, this.splashAd.get().getSplashClickEyeSizeToDp()[0]);
        this.height = AppContextHolder.dp2px(context, this.splashAd.get().getSplashClickEyeSizeToDp()[1]);
    }

    public void release() {
        splashAd = null;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 计算窗口内widget size、当前widget真实位置、widget最终落点位置
     *
     * @param widget    进行缩小移动的widget
     * @param container 最终的容器，widget会被添加到这个容器中
     * @param callback  动画开始、结束回调
     */
    public ViewGroup animateIntoContainer(View widget,
                                          ViewGroup container,
                                          AnimationCallback callback) {
        // Returns null without touching either view when an argument is missing, so callers must
        // handle a null parent.
        if (widget == null || container == null) {
            return null;
        }

        // widget当前所在位置，作为translate起点
        int[] location = new int[2];
        widget.getLocationOnScreen(location);

        Context context = container.getContext();
        // 计算widget大小
        int distWidgetWidth = widget.getWidth();
        int distWidgetHeight = widget.getHeight();

        // 最终容器大小
        int finalMaxWidth = container.getWidth();
        int finalMaxHeight = container.getHeight();

        // A container that has not been laid out yet reports 0, so the size captured in attach is
        // used instead.
        if (finalMaxWidth == 0) {
            finalMaxWidth = containerWidth;
        }
        if (finalMaxHeight == 0) {
            finalMaxHeight = containerHeight;
        }

        // 目标widget大小
        int finalWidgetWidth = width;
        int finalWidgetHeight = height;

        // 最终缩放比例
        final float finalScaleX = finalWidgetWidth / (float) distWidgetWidth;
        final float finalScaleY = finalWidgetHeight / (float) distWidgetHeight;

        // 最终落点
        final float finalX;
        if (alignment == ALIGN_LEFT) {
            finalX = sideMargin;
        } else {
            // With right alignment, a 1080 px container, a 48 px side margin and a 324 px window
            // give finalX = 1080 - 48 - 324 = 708.
            finalX = finalMaxWidth - sideMargin - finalWidgetWidth;
        }

        // Likewise, a 2340 px container, a 300 px bottom margin and a 576 px window give finalY =
        // 2340 - 300 - 576 = 1464.
        final float finalY = finalMaxHeight - bottomMargin - finalWidgetHeight;

        // 从原容器脱离
        AppContextHolder.detachFromParent(widget);

        // 将view换个爹，直接放到container上显示
        container.addView(widget, new FrameLayout.LayoutParams(distWidgetWidth, distWidgetHeight));

        // 再创建一个爹，用于动画结束时放入widget
        final ViewGroup widgetParent = new FrameLayout(context);

        // A top-left pivot anchors the scaling at the view's corner, so x and y place that corner
        // exactly at finalX and finalY.
        widget.setPivotX(0);
        widget.setPivotY(0);
        // A tension of 0 gives an ease-out curve that never overshoots the landing point.
        widget.animate().scaleX(finalScaleX).scaleY(finalScaleY).x(finalX)
                .y(finalY).setInterpolator(new OvershootInterpolator(0)).setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 动画结束将widget放入新的父容器，再加入container
                        AppContextHolder.detachFromParent(widget);
                        // Scale and position are reset because the widget now fills widgetParent
                        // at full size; widgetParent is sized to the target window and is
                        // translated instead.
                        widget.setScaleX(1.0f);
                        widget.setScaleY(1.0f);
                        widget.setX(0f);
                        widget.setY(0f);

                        int[] parentLocation = new int[2];

                        // container当前位置
                        container.getLocationOnScreen(parentLocation);
                        // target减去container位置，得到的是container在target位置，对target取反则是target在container内的位置
                        float translateX = finalX - parentLocation[0] + location[0];
                        // When the container and widget both start at the screen origin, the
                        // translation equals the animated landing point, e.g. 708 and 1464.
                        float translateY = finalY - parentLocation[1] + location[1];
                        widgetParent.addView(widget, -1, -1);
                        // 放入container中，并位置跟动画结束后一致
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                        container.addView(widgetParent, params);
                        widgetParent.setTranslationX(translateX);
                        widgetParent.setTranslationY(translateY);
                        if (callback != null) {
                            callback.onEnd();
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        // widgetParent is returned at once but stays empty and detached until the animation-end
        // handler adds it to the container.
        return widgetParent;
    }

    public interface AnimationCallback {
        void onEnd();

        void onStart(int duration);
    }
}
