/*
 * Clips its image to a circle or a rounded rectangle at draw time. The setters only store the
 * shape and invalidate; onDraw rebuilds the clip path from the current size each time.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image clipped to rounded corners: a circle, one radius for every corner, or one radius for each corner (px).
 */
public class RoundImageView extends ImageView {

    private boolean autoCircle;
    /**
     * Holds eight values, an x and a y radius per corner, in the order Path.addRoundRect reads
     * them: top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int corner) {
        setCorners(corner, corner, corner, corner);
    }

    public void setCorners(int leftTop, int leftBottom, int rightTop, int rightBottom) {
        // Reorders the arguments into that order: setCorners(10, 0, 20, 0) gives radii {10, 10,
        // 20, 20, 0, 0, 0, 0}.
        float[] each = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = each[i];
            radii[2 * i + 1] = each[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // The circle fits the shorter side: a 100 by 60 view gets centre (50, 30) and radius
            // 30.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
