/*
 * Vertical scroll container that decides for itself whether to take a drag away from its children.
 * On a down event it resets the accumulated movement. On each move it sums horizontal and vertical
 * travel and intercepts a mainly vertical drag past the system touch slop, but only in a direction
 * the view can still scroll. Down and every other action fall through to NestedScrollView. The
 * needScroll flag gates interception: setNeedScroll can turn it off, and onMeasure turns it back
 * on whenever the first child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * Coordinates of the previous down or move event, used to compute each per-event step.
     */
    private float lastX;
    private float lastY;
    private int touchSlop;
    /**
     * Cleared by callers through setNeedScroll and restored to true in onMeasure when the content
     * height changes.
     */
    private boolean needScroll = true;
    /**
     * Sums of absolute per-event travel since the last down event, so back-and-forth movement
     * still adds up.
     */
    private float totalDeltaX = 0.0f;
    private float totalDeltaY = 0.0f;
    private int childHeight = 0;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled touch slop in pixels; total vertical travel below it never triggers interception.
        ViewConfiguration configuration = ViewConfiguration.get(context.getApplicationContext());
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = false;
        int action = ev.getAction();
        // 0 is ACTION_DOWN and 2 is ACTION_MOVE; down still reaches super so NestedScrollView can
        // set up its own drag tracking.
        if (action == 0) {
            this.totalDeltaY = 0.0f;
            this.totalDeltaX = 0.0f;
            this.lastX = ev.getX();
            this.lastY = ev.getY();
        } else {
            float dy = 0.0f;
            if (action == 2) {
                float curX = ev.getX();
                float curY = ev.getY();
                float dy2 = curY - this.lastY;
                // Example: moves of (3,5) then (2,6) give totalDeltaX 5 and totalDeltaY 11, so
                // with a slop of 8 the drag counts as vertical.
                this.totalDeltaX += Math.abs(curX - this.lastX);
                this.totalDeltaY += Math.abs(curY - this.lastY);
                this.lastX = curX;
                this.lastY = curY;
                // Intercept only a vertical drag past the touch slop that this view can still scroll
                if (this.totalDeltaX < this.totalDeltaY && this.totalDeltaY >= this.touchSlop && this.needScroll) {
                    // Content above is still reachable and the finger moves down (dy2 > 0), so
                    // this view takes the drag.
                    if (canScrollVertically(-1)) {
                        dy = 0.0f;
                        if (dy2 > 0.0f) {
                            shouldIntercept = true;
                        }
                    }
                    // Content below is still reachable and the finger moves up; dy is 0 on every
                    // path here, so this tests dy2 < 0.
                    if (canScrollVertically(1) && dy2 < dy) {
                        shouldIntercept = true;
                    }
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // Move events return here without calling super, so NestedScrollView's own
                // move-based interception is not consulted.
                return shouldIntercept;
            }
        }
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return onInterceptTouchEvent;
    }

    @Override // androidx.core.widget.NestedScrollView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            int measuredHeight = childView.getMeasuredHeight();
            // A new content height re-enables interception, while an unchanged height keeps
            // whatever setNeedScroll last set.
            if (measuredHeight != this.childHeight) {
                this.childHeight = measuredHeight;
                this.needScroll = true;
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
