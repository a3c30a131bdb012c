/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout); 1.x is not on Maven
 * Central (2.x moved to other packages). Written from the project's calls: a layout with a header above, the content
 * and a footer below. Pulling the content down past the header's height refreshes, pulling it up past the footer's
 * height (or scrolling to its end, when auto load-more is on) loads more; the listener is called, and the header or
 * footer stays open until finishRefresh() / finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator defaultHeaderCreator;
    private static DefaultRefreshFooterCreator defaultFooterCreator;

    private final RefreshKernelImpl kernel = new RefreshKernelImpl();
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshContentWrapper content;
    private boolean headerInitialized;
    private boolean footerInitialized;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private ValueAnimator animator;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging;
    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore = this::loadMoreIfAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        defaultFooterCreator = creator;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        headerInitialized = false;
        addView(header.getView(), 0, layoutParamsOf(header));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        footerInitialized = false;
        enableLoadMore = enableLoadMore || !manualLoadMore;
        addView(footer.getView(), layoutParamsOf(footer));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout autoRefresh() {
        post(() -> {
            if (state == RefreshState.None && enableRefresh && header != null) {
                startRefresh();
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            finish(header, RefreshState.RefreshFinish);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            finish(footer, RefreshState.LoadFinish);
        }
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        finishRefresh();
        finishLoadMore();
        if (state != RefreshState.RefreshFinish && state != RefreshState.LoadFinish) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first child that is not the current header or footer becomes the content, even a
        // view that implements RefreshHeader or RefreshFooter; the library, after inflation, takes
        // such children as its header and footer instead.
        if (content == null && !isEdge(child)) {
            content = new RefreshContentWrapper(child);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && defaultHeaderCreator != null) {
            setRefreshHeader(defaultHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (footer == null && defaultFooterCreator != null) {
            setRefreshFooter(defaultFooterCreator.createRefreshFooter(getContext(), this));
        }
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isEdge(child)) {
                int edgeHeight = child.getLayoutParams().height;
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), edgeHeight > 0
                        ? MeasureSpec.makeMeasureSpec(edgeHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(Math.max(height, 1), MeasureSpec.AT_MOST));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
        int maxDrag = maxDragHeight();
        if (header != null && !headerInitialized) {
            headerInitialized = true;
            header.onInitialized(kernel, header.getView().getMeasuredHeight(), maxDrag);
        }
        if (footer != null && !footerInitialized) {
            footerInitialized = true;
            footer.onInitialized(kernel, footer.getView().getMeasuredHeight(), maxDrag);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(0, -childHeight, child.getMeasuredWidth(), 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, child.getMeasuredWidth(), height + childHeight);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), childHeight);
            }
            child.setTranslationY(spinner);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (state == RefreshState.None && Math.abs(dy) > touchSlop && content != null) {
                    dragging = dy > 0 ? canStartRefresh() && content.canRefresh()
                            : canStartLoadMore() && content.canLoadMore();
                    if (dragging) {
                        downY = event.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    drag((event.getY() - downY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only vertical motion is handled here: onHorizontalDrag is never called, even when
     * isSupportHorizontalDrag() is true, unlike the library, which passes the horizontal drag on
     * to such an edge.
     */
    private void drag(float offset) {
        int maxDrag = maxDragHeight();
        // The pull is clamped linearly to half this layout's height; the library instead damps the
        // pull once it passes the header or footer height, and bounds it by that height times a
        // max-drag rate.
        int target = (int) Math.max(-maxDrag, Math.min(maxDrag, offset));
        if (target > 0 && header != null) {
            int height = header.getView().getHeight();
            setState(target >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            header.onMoving(true, height == 0 ? 0 : (float) target / height, target, height, maxDrag);
        } else if (target < 0 && footer != null) {
            int height = footer.getView().getHeight();
            setState(-target >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            footer.onMoving(true, height == 0 ? 0 : (float) -target / height, -target, height, maxDrag);
        }
        moveSpinner(target);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void startRefresh() {
        int height = header.getView().getHeight();
        header.onReleased(this, height, maxDragHeight());
        setState(RefreshState.Refreshing);
        animateSpinner(height);
        header.onStartAnimator(this, height, maxDragHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footer.getView().getHeight();
        footer.onReleased(this, height, maxDragHeight());
        setState(RefreshState.Loading);
        animateSpinner(-height);
        footer.onStartAnimator(this, height, maxDragHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void loadMoreIfAtEnd() {
        if (enableAutoLoadMore && state == RefreshState.None && canStartLoadMore() && content != null
                && content.canLoadMore() && !content.canRefresh()) {
            startLoadMore();
        }
    }

    private void finish(RefreshInternal edge, RefreshState finishState) {
        setState(finishState);
        int delay = edge == null ? 0 : edge.onFinish(this, true);
        postDelayed(() -> {
            if (state == finishState) {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }, Math.max(0, delay));
    }

    private boolean canStartRefresh() {
        return enableRefresh && header != null;
    }

    private boolean canStartLoadMore() {
        return enableLoadMore && footer != null;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private void animateSpinner(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        // While animating, only the views move: the header and footer get no onMoving call here,
        // unlike the library, which reports each offset change (with isDragging false), so an
        // edge's last known offset is the one from the final finger move.
        animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, header and footer included, is shifted by the same offset whatever
            // getSpinnerStyle() returns; the library moves each edge by its spinner style, so
            // there a header need not simply translate with the content.
            getChildAt(i).setTranslationY(offset);
        }
    }

    private int maxDragHeight() {
        return Math.max(getHeight(), 1) / 2;
    }

    private boolean isEdge(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private static LayoutParams layoutParamsOf(RefreshInternal edge) {
        LayoutParams params = edge.getView().getLayoutParams();
        return params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** The kernel handed to headers and footers. */
    public class RefreshKernelImpl implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    }
}
