/*
 * Status bar helpers. They set light or dark icons through StatusBarUtils and let a window draw
 * under a transparent bar. They also read the bar's height to size a placeholder view.
 * setTranslate pairs the transparent window with an icon mode. Since content then starts under the
 * bar, setFadeStatusBarHeight gives a spacer view the bar's height.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.tool.utils.StatusBarUtils;

/** The SDK's status bar calls; the light mode is set by {@link StatusBarUtils}. */
public final class StatusBarUtil {

    public static void enableLightStatusBar(Activity activity) {
        StatusBarUtils.setStatusBarLightMode(activity, true);
    }

    /** Lets the page draw under a transparent status bar, with dark icons when lightMode is set. */
    public static void setTranslate(Activity activity, boolean lightMode) {
        translateDialog(activity.getWindow());
        StatusBarUtils.setStatusBarLightMode(activity, lightMode);
    }

    public static void translateDialog(Window window) {
        // Without this flag the window does not paint the bar background, so the transparent
        // colour set next would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Resources resources) {
        // Reads the platform's own dimension by name, because the bar height has no public
        // constant.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and the height is then reported
        // as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Makes the view as tall as the status bar, to stand in its place. */
    public static void setFadeStatusBarHeight(Context context, View view) {
        // The view must already have layout params, as it does once it sits in a parent; only the
        // height is replaced.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context.getResources());
        view.setLayoutParams(params);
    }
}
