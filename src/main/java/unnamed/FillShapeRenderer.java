/*
 * Shape renderer base that fills a path with either a solid color or a drawable. On API 18 and up,
 * it clips the canvas to the path inside a save and restore pair. Below API 18, color fills draw
 * the path with the shared paint instead, and drawable fills throw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class FillShapeRenderer extends ShapeBase {
    public FillShapeRenderer(ShapeOptions options, ShapeTarget target) {
        super(options, target);
    }

    private boolean isApi18OrAbove() {
        return DrawUtils.sdkVersion() >= 18;
    }

    protected void fillPath(Canvas canvas, Path path, int color, int alpha) {
        // Keeps the color's RGB and replaces its alpha byte; for example, color 0x80FF0000 with
        // alpha 0x40 gives 0x40FF0000. Alpha is expected in 0 to 255.
        int correctColor = (color & 0xFFFFFF) | (alpha << 24);

        if (isApi18OrAbove()) {
            // Using the convenient method
            int saved = canvas.save();

            canvas.clipPath(path);
            canvas.drawColor(correctColor);

            // Restoring to the saved count removes the clip, so later drawing on this canvas is
            // not confined to the path.
            canvas.restoreToCount(saved);
        } else {
            // Take a short trip to paintland
            Paint.Style previousStyle = paint.getStyle();
            int previousColor = paint.getColor();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(correctColor);

            canvas.drawPath(path, paint);

            // The shared paint's color and style are put back, so other drawing with the same
            // paint sees its earlier settings.
            paint.setColor(previousColor);
            paint.setStyle(previousStyle);
        }
    }

    protected void clipAndDrawDrawable(Canvas canvas, Path path, Drawable drawable) {
        if (isApi18OrAbove()) {
            int previousState = canvas.save();

            canvas.clipPath(path);
            // The drawable is stretched to the shape's bounds, truncated to ints, and the clip
            // then trims it to the path.
            drawable.setBounds((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom());
            drawable.draw(canvas);

            canvas.restoreToCount(previousState);
        } else {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, this code was run on API level " + DrawUtils.sdkVersion() + ".");
        }
    }
}
