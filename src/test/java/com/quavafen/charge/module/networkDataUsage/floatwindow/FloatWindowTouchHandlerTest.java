/*
 * Drives FloatWindowTouchHandler's shared singleton through showing, dragging, tapping and
 * dismissing a float window, reading the WindowManager.LayoutParams that showFloatWindow sets on
 * the view. Time moves only when idle runs the paused main looper, so a slide finishes only after
 * idling past its duration. Touches go straight to the view's dispatchTouchEvent, so the handler's
 * touch handling sees them without a real screen. Each test uses its own tag because the singleton
 * is shared.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obraren.step_obraren.StringDecoderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTouchHandlerTest {

    /** Answers the window service under the name that the handler asks for (a hidden string here). */
    private final Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        @Override
        public Object getSystemService(String name) {
            // Every other name passes through unchanged, so only the one name that decodeString
            // returns is redirected to the real window service.
            return super.getSystemService(
                    StringDecoderUtil.decodeString("WlBXVF5P").equals(name) ? Context.WINDOW_SERVICE : name);
        }
    };

    @Test
    public void theWindowSlidesInIsDraggedSnapsToTheNearerEdgeAndSlidesOut() {
        FloatWindowTouchHandler handler = FloatWindowTouchHandler.INSTANCE;
        View view = new FrameLayout(context);
        view.setMinimumWidth(60);
        view.setMinimumHeight(40);
        // The false argument slides on x over 300 ms, and the window starts one width (60) off the
        // left edge, so x is -60 before the looper runs.
        handler.showFloatWindow(context, "usage", view, 30, 100, false, 300);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(-60, params.x);
        // 400 ms is past the 300 ms slide, so x has reached its target 30.
        idle(400);
        assertEquals(30, params.x);
        assertTrue(view.isAttachedToWindow());

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The release x, half the screen plus 40, is right of the middle, so the window snaps to
        // the right edge, screenWidth minus its width 60; y moves by the drag's 30 (120 to 150),
        // from 100 to 130.
        drag(view, 40, 120, screenWidth / 2 + 40, 150);
        idle(200);
        assertEquals(screenWidth - 60, params.x);
        assertEquals(130, params.y);

        // Released at x 80, left of the middle, so it snaps to x 0; the drag keeps y at 150, so y
        // stays put.
        drag(view, screenWidth - 20, 150, 80, 150);
        idle(200);
        assertEquals(0, params.x);

        // Dismissal slides back to -60 and then removes the view from the window.
        handler.dismissFloatWindow("usage", false, 300);
        idle(400);
        assertEquals(-60, params.x);
        assertFalse(view.isAttachedToWindow());
    }

    @Test
    public void aVerticalWindowSlidesInAndOutOnY() {
        View view = new FrameLayout(context);
        view.setMinimumHeight(40);
        // true slides on y: the window starts its height (40) above the top, at y -40, and ends at
        // 50.
        FloatWindowTouchHandler.INSTANCE.showFloatWindow(context, "top", view, 10, 50, true, 300);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(-40, params.y);
        idle(400);
        assertEquals(50, params.y);
        FloatWindowTouchHandler.INSTANCE.dismissFloatWindow("top", true, 300);
        idle(400);
        assertFalse(view.isAttachedToWindow());
    }

    @Test
    public void aTapInsideTheWindowClicksItAndATapOutsideDoesNot() {
        View view = new FrameLayout(context);
        view.setMinimumWidth(60);
        view.setMinimumHeight(40);
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        FloatWindowTouchHandler.INSTANCE.showFloatWindow(context, "tap", view, 30, 100, false, 300);
        idle(400);

        // Point (20, 20) is inside the 60 by 40 view and (200, 20) is outside, so only the first
        // tap counts as a click.
        tap(view, 20, 20);
        assertEquals(1, clicks[0]);
        tap(view, 200, 20);
        assertEquals(1, clicks[0]);
    }

    private static void tap(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Down, a move, a rest at the end (so the release is no fling), then up. */
    private static void drag(View view, int fromX, int fromY, int toX, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
