/*
 * Draws a filled, anti-aliased circle centred in the view and sized to its shorter side, using one
 * colour parsed when the paint is built.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;

public class ClickView extends View {

    /**
     * Built once by initPaint and reused on every draw, so onDraw allocates nothing.
     */
    private Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Every constructor calls this, so the paint exists before the first onDraw however the view
     * is created.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // accepts.
        paint.setColor(Color.parseColor(StringDecoder.decode("Dg4Kf3QMD3AE")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division, e.g. a 100x60 view gives radius 30 centred at (50, 30), so the circle
        // touches the top and bottom edges.
        int radius = Math.min(width, height) / 2;
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
