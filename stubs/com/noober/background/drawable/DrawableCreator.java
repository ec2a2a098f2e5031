/*
 * Each call applies at once in this stub, so setStrokeColor uses only a width set before it, and
 * build returns the same drawable every time.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for noober background's DrawableCreator (refused): the Builder members that
 * unnamed/ViewStyleUtils.kt calls, building a GradientDrawable.
 */
public class DrawableCreator {

    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private int strokeWidth;

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            drawable.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = (int) width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            drawable.setStroke(strokeWidth, color);
            return this;
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            drawable.setColors(new int[] {startColor, endColor});
            return this;
        }

        public Drawable build() {
            return drawable;
        }
    }
}
