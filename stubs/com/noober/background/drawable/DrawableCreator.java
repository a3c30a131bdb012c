/*
 * Stand-in for noober Background's DrawableCreator (com.noober.background.drawable), which Maven Central does not
 * serve. Written from the project's calls: a builder of a GradientDrawable with corners, fill, stroke and gradient.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a GradientDrawable from the builder's corners, fill, gradient and stroke. Unlike the
 * library's builder, this stub always draws a rectangle and always runs a gradient left to right,
 * with no setters for shape or gradient angle.
 */
public class DrawableCreator {

    public static class Builder {
        private float[] radii;
        private Integer solidColor;
        private int[] gradientColors;
        private float strokeWidth;
        private int strokeColor;

        /** Corner radii in the order bottom-left, bottom-right, top-left, top-right. */
        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (radii != null) {
                drawable.setCornerRadii(radii);
            }
            if (gradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
