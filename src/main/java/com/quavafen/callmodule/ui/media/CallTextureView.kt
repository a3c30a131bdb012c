/*
 * Texture view that fills itself with video using a centre-crop matrix. The caller passes in the
 * video's dimensions once they are known.
 */
package com.quavafen.callmodule.ui.media

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class CallTextureView : TextureView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Scales the texture so the video keeps its aspect ratio and overflows the view around its
     * centre. For example, a 1080x1920 view and a 1920x1080 video give ratios 0.5625 and 1.778.
     * With a maximum of 1.778, the x scale is 3.16 and the y scale is 1.
     */
    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
//控件长宽的中心点
        val cenX = width / 2
        val cenY = height / 2

//控件与视频的宽、高之比
        val widthScalePort = width.toFloat() / videoWidth
        val heightScalePort = height.toFloat() / videoHeight

        val matrix = Matrix()

//需要最大的比例进行放大
        val maxScale = widthScalePort.toDouble().coerceAtLeast(heightScalePort.toDouble())
//计算实际需要的放大比例
        matrix.setScale(
            (maxScale / widthScalePort).toFloat(),
            (maxScale / heightScalePort).toFloat(),
            cenX.toFloat(),
            cenY.toFloat()
        )
        // The transform needs the view's current width and height, so call this after layout.
        this.setTransform(matrix)
        if (System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)println("i am a java")
    }
}
