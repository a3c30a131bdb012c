/*
 * Resizes the activity's first content child when the visible window area shrinks, so the layout
 * fits above the soft keyboard. The constructor takes the android.R.id.content FrameLayout and its
 * first child. It registers a global-layout listener on that child and keeps the child's layout
 * params. On every layout pass, onLayoutChanged compares the visible frame height with the last
 * one and rewrites the params height. The listener stays registered until detach is called.
 */
package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * 布局高度修复,监听Activity主布局高度的变化,适配键盘弹出时布局高度变化带来的问题
 */
public class LayoutHeightFixer {
    private final FrameLayout content;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The visible height at the last resize; it starts at 0, so the first layout pass always
     * adjusts.
     */
    private int lastHeight;


    public LayoutHeightFixer(Activity activity) {
        this.content = (FrameLayout) activity.findViewById(android.R.id.content);
        // The content view must already have a child (setContentView done before construction);
        // otherwise contentChild is null and registering the listener throws NullPointerException.
        this.contentChild = content.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged(LayoutHeightFixer.this);

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The cast holds because the parent is the content FrameLayout; this same params object is
        // changed on every resize.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private int visibleHeight() {
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // This is the height of the window area left uncovered by system bars and the keyboard, as
        // reported for this view's window.
        int height = rect.bottom - rect.top;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return height;
    }

    static void onLayoutChanged(LayoutHeightFixer layoutHeightFixer) {
        int visibleHeight = layoutHeightFixer.visibleHeight();
        if (visibleHeight != layoutHeightFixer.lastHeight) {
            int parentHeight = layoutHeightFixer.content.getMeasuredHeight();
            int diff = parentHeight - visibleHeight;
            // The keyboard counts as shown when it hides more than a quarter of the parent. E.g.
            // with parent 2000 and visible 1200, diff is 800, which is more than 500, so the
            // height becomes the status bar height + 1200. With visible 1800, diff is 200, so the
            // height is reset to 2000.
            if (diff > parentHeight / 4) {
                //键盘弹出，设置高度
                layoutHeightFixer.contentParams.height = StatusBarUtil.getStatusBarHeight(layoutHeightFixer.content.getResources()) + (parentHeight - diff);
            } else {
                //键盘收起，设置为全屏
                layoutHeightFixer.contentParams.height = parentHeight;
            }
            //需要重新请求布局
            layoutHeightFixer.contentChild.requestLayout();

            // Recording the height stops later passes with the same visible height from resizing
            // again, including the pass triggered by requestLayout above.
            layoutHeightFixer.lastHeight = visibleHeight;
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void detach() {
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Nulling the listener makes a second detach do nothing.
            layoutListener = null;
        }
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
