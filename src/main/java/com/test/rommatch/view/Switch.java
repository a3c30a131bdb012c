/*
 * Draws a pill-shaped switch whose track color and thumb position follow checked. The thumb is
 * either a drawable from setStyle or a plain circle. Every setter calls invalidate, so changes
 * show on the next frame.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 引导页里模仿系统设置的开关（只显示，不响应点击）
 */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private int trackOnColor = 0xFF2F80ED;
    private int trackOffColor = 0xFFBDBDBD;
    private int thumbOnColor = Color.WHITE;
    private int thumbOffColor = Color.WHITE;
    /**
     * Both drawables stay null until setStyle is called; while the current state's drawable is
     * null, onDraw paints a circle in the thumb colors.
     */
    private Drawable thumbOff;
    private Drawable thumbOn;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setColors(int trackOnColor, int trackOffColor, int thumbOnColor, int thumbOffColor) {
        this.trackOnColor = trackOnColor;
        this.trackOffColor = trackOffColor;
        this.thumbOnColor = thumbOnColor;
        this.thumbOffColor = thumbOffColor;
        invalidate();
    }

    /** 用图片画开关的圆钮 */
    public void setStyle(int thumbOffRes, int thumbOnRes, int trackOnColor, int trackOffColor) {
        // Leaves the thumb colors as they are. Once drawables are set, those colors are no longer
        // drawn, and setColors does not clear the drawables.
        thumbOff = ContextCompat.getDrawable(getContext(), thumbOffRes);
        thumbOn = ContextCompat.getDrawable(getContext(), thumbOnRes);
        this.trackOnColor = trackOnColor;
        this.trackOffColor = trackOffColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        // A radius of h/2 rounds the short ends fully, giving a pill for any width at least as
        // large as the height.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // The thumb's center sits one radius from the matching end. For w=100 and h=40, checked
        // gives cx=80 and a thumb spanning 60 to 100, while unchecked gives cx=20.
        float cx = checked ? w - h / 2 : h / 2;
        Drawable thumb = checked ? thumbOn : thumbOff;
        if (thumb != null) {
            thumb.setBounds((int) (cx - h / 2), 0, (int) (cx + h / 2), (int) h);
            thumb.draw(canvas);
        } else {
            paint.setColor(checked ? thumbOnColor : thumbOffColor);
            // The radius is 2 px less than half the height, leaving a ring of track around the
            // circle.
            canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
        }
    }
}
