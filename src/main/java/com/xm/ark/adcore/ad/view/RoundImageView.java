/*
 * Clips an image to a circle or to a rounded rectangle with separate corner radii. The setters
 * store the shape and call invalidate, and onDraw rebuilds a clip path from the current size
 * before letting the image draw inside it.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形或圆角的图片
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * When true the circle is drawn and the corner radii are ignored.
     */
    private boolean autoCircle;
    /**
     * 左上、右上、右下、左下的圆角（像素）
     */
    private final float[] corners = new float[4];

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int corner) {
        setPartCorner(corner, corner, corner, corner);
    }

    /**
     * The arguments come in as left, left, right, right, but they are stored clockwise from
     * top-left, the order addRoundRect expects. For example, (8, 0, 8, 0) stores [8, 8, 0, 0] and
     * rounds only the top corners.
     */
    public void setPartCorner(int leftTop, int leftBottom, int rightTop, int rightBottom) {
        corners[0] = leftTop;
        corners[1] = rightTop;
        corners[2] = rightBottom;
        corners[3] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so size changes are picked up without tracking
        // onSizeChanged.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (autoCircle) {
            // The circle uses the shorter side. For 200 by 100 the centre is (100, 50) and the
            // radius is 50.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            float[] radii = new float[8];
            for (int i = 0; i < 4; i++) {
                // Each corner needs an x and a y radius, so [8, 8, 0, 0] becomes [8, 8, 8, 8, 0,
                // 0, 0, 0].
                radii[2 * i] = corners[i];
                radii[2 * i + 1] = corners[i];
            }
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
