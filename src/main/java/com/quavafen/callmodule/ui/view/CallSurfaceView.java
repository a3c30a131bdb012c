/*
 * Sizes a SurfaceView to cover its laid-out area at the video's aspect ratio. A caller reports the
 * video size, which starts a new layout. The measure pass then scales the video size up until both
 * sides reach at least the space the parent gave.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 来电视频的 SurfaceView：视频尺寸变化时按视频比例放大铺满（同 CallTextureView 的 onVideoSizeChanged）
 */
public class CallSurfaceView extends SurfaceView {

    private int videoWidth;
    private int videoHeight;

    public CallSurfaceView(Context context) {
        super(context);
    }

    public CallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Until a video size has arrived, or while the parent gives no space, the view keeps the
        // size the platform measured.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // The larger ratio makes the video cover the area and overflow on one side. For example, a
        // 1080x1920 area and a 1280x720 video give max(0.84, 2.67) = 2.67, so the view becomes
        // 3413x1920.
        float scale = Math.max((float) width / videoWidth, (float) height / videoHeight);
        setMeasuredDimension(Math.round(videoWidth * scale), Math.round(videoHeight * scale));
    }
}
