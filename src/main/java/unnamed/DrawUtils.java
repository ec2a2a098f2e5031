package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class DrawUtils {
    public static final double minPositiveDouble;
    public static final float minPositiveFloat;
    private static final int[] powersOfTen;
    private static int maxFlingVelocity;
    private static Rect drawableBounds;
    private static ChartValueFormatter drawerFactory;
    private static DisplayMetrics displayMetrics;
    private static Rect heightRect;
    private static Rect sizeRect;
    private static int minFlingVelocity;
    private static Paint.FontMetrics fontMetrics;
    private static Paint.FontMetrics fontMetricsCache;
    private static Rect textBoundsCache;

    static {
        maxFlingVelocity = 8000;
        minFlingVelocity = 50;
        minPositiveDouble = Double.longBitsToDouble(1);
        minPositiveFloat = Float.intBitsToFloat(1);
        heightRect = new Rect();
        fontMetrics = new Paint.FontMetrics();
        sizeRect = new Rect();
        powersOfTen = new int[] {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        drawerFactory = createFactory();
        drawableBounds = new Rect();
        textBoundsCache = new Rect();
        fontMetricsCache = new Paint.FontMetrics();
    }

    public static ChartValueFormatter getDrawerFactory() {
        return drawerFactory;
    }

    public static double nextUp(double d) {
        if (d == Double.POSITIVE_INFINITY) {
            return d;
        } else {
            d += 0.0;
            return Double.longBitsToDouble(Double.doubleToRawLongBits(d) + ((d >= 0.0) ? +1 : -1));
        }
    }

    public static int textHeight(Paint paint, String text) {
        Rect rect = heightRect;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    @SuppressLint("NewApi")
    public static void postInvalidate(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.postInvalidateOnAnimation();
        else
            view.postInvalidateDelayed(10);
    }

    public static void initFlingVelocity(Context context) {
        if (context == null) {
            minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }

    public static float getFontHeight(Paint paint) {
        return fontHeight(paint, fontMetrics);
    }

    public static int decimalPlaces(float num) {
        float A = roundSignificant(num);

        if (Float.isInfinite(A) || A == 0) {
            return 0;
        } else {
            return (int) Math.ceil(-Math.log10(A)) + 2;
        }
    }

    public static SizeHolder rotatedBounds(float width, float height, float radians) {
        return SizeHolder.obtain(
                Math.abs(width * (float) Math.cos(radians)) +
                Math.abs(height * (float) Math.sin(radians)),
                Math.abs(width * (float) Math.sin(radians)) +
                Math.abs(height * (float) Math.cos(radians))
        );
    }

    private static ChartValueFormatter createFactory() {
        return new DefaultDrawerFactory(1);
    }

    public static int textWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static float fontHeight(Paint paint, Paint.FontMetrics fm) {
        paint.getFontMetrics(fm);
        return (fm.descent - fm.ascent);
    }

    public static int getMinFlingVelocity() {
        return minFlingVelocity;
    }

    public static float dpToPx(float dp) {
        if (displayMetrics == null) {
            return dp;
        } else
            return dp * displayMetrics.density;
    }


    public static void drawRotatedText(Canvas canvas, String text, float x, float y,
                                       Paint paint, PointHolder fixing, float angleDegrees) {
        float height = paint.getFontMetrics(fontMetricsCache);
        paint.getTextBounds(text, 0, text.length(), textBoundsCache);

        float offsetX = -textBoundsCache.left;
        float offsetY = -fontMetricsCache.ascent;

        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);

        float angle = angleDegrees;

        if (angle != 0) {

            offsetX -= textBoundsCache.width() * 0.5f;
            offsetY -= height * 0.5f;

            if (fixing.x != 0.5f || fixing.y != 0.5f) {
                SizeHolder rotated = rotatedBoundsDegrees(textBoundsCache.width(), height, angle);

                x += -rotated.width * (fixing.x - 0.5f);
                y += -rotated.height * (fixing.y - 0.5f);

                SizeHolder.recycle(rotated);
            }

            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(angle);
            canvas.drawText(text, offsetX, offsetY, paint);
            canvas.restore();
        } else {
            if (fixing.x != 0 || fixing.y != 0) {
                offsetX -= textBoundsCache.width() * fixing.x;
                offsetY += -height * fixing.y;
            }
            canvas.drawText(text, offsetX + x, offsetY + y, paint);
        }

        paint.setTextAlign(align);
    }

    public static float fontAscentHeight(Paint paint, Paint.FontMetrics fm) {
        paint.getFontMetrics(fm);
        return (fm.ascent - fm.top + fm.bottom);
    }

    public static float roundSignificant(double x) {
        if (Double.isInfinite(x) || Double.isNaN(x)) {
            return 0;
        } else if (x == 0) {
            return 0;
        } else {
            double absX = x < 0 ? -x : x;
            float scale = (float) Math.pow(10, 1 - (int) (float) Math.ceil((float) Math.log10(absX)));

            return Math.round(x * scale) / scale;
        }
    }

    public static void measureTextSize(Paint paint, String str, SizeHolder sPoint) {
        Rect rect = sizeRect;
        rect.set(0, 0, 0, 0);

        paint.getTextBounds(str, 0, str.length(), rect);
        sPoint.width = rect.width();
        sPoint.height = rect.height();
    }

    public static SizeHolder measureText(Paint paint, String str) {
        SizeHolder pt = SizeHolder.obtain(0, 0);
        measureTextSize(paint, str, pt);
        return pt;
    }

    public static void resetVelocityIfOpposed(MotionEvent event, VelocityTracker mVelocityTracker) {
        mVelocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

        final int actionIndex = event.getActionIndex();
        final int id = event.getPointerId(actionIndex);

        final float vX = mVelocityTracker.getXVelocity(id);
        final float vY = mVelocityTracker.getYVelocity(id);

        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            if (i == actionIndex) continue;

            final int activePointerId = event.getPointerId(i);
            final float vX2 = mVelocityTracker.getXVelocity(activePointerId);
            final float vY2 = mVelocityTracker.getYVelocity(activePointerId);

            final float dot = vX2 * vX + vY2 * vY;

            if (dot < 0) {
                mVelocityTracker.clear();
                return;
            }
        }
    }

    public static int getMaxFlingVelocity() {
        return maxFlingVelocity;
    }

    public static void offsetPoint(PointHolder center, float radius, float angleDegrees, PointHolder out) {
        out.x = (float) (center.x + radius * Math.cos(Math.toRadians(angleDegrees)));
        out.y = (float) (center.y + radius * Math.sin(Math.toRadians(angleDegrees)));
    }

    public static void drawDrawableCentered(Canvas canvas, Drawable drawable, int cx, int cy, int sizeX, int sizeY) {
        PointHolder point = PointHolder.obtain();
        point.x = cx - sizeX / 2;
        point.y = cy - sizeY / 2;

        drawable.copyBounds(drawableBounds);
        drawable.setBounds(drawableBounds.left, drawableBounds.top, drawableBounds.left + sizeX, drawableBounds.top + sizeY);
        int s = canvas.save();
        canvas.translate(point.x, point.y);
        drawable.draw(canvas);
        canvas.restoreToCount(s);
    }

    public static SizeHolder rotatedBoundsDegrees(float width, float height, float degrees) {
        return rotatedBounds(width, height, degrees * 0.017453292f);
    }

    public static float getFontAscent(Paint paint) {
        return fontAscentHeight(paint, fontMetrics);
    }

    public static float normalizeAngle(float angle) {
        while (angle < 0) {
            angle += 360;
        }

        return angle % 360;
    }
}
