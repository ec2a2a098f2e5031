// Stand-in support shared by the ad-SDK stand-ins of stubs/ (Baidu, GDT, Kuaishou, Pangle, which
// are not served): answers on the main thread as the SDKs do, a position id that starts with
// "nofill" (or is empty, or 0 for the numeric ids of Kuaishou) gets no ad, and an ad is a plain view; a full-screen ad covers the activity
// with that view and a close button.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {

    public static final String NO_FILL = "nofill";
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MESSAGE = "no fill";
    /** content description of the close button of a full-screen ad */
    public static final String CLOSE = "ad close";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /**
     * Real ad SDKs learn whether there is fill from their servers; here only the id decides, so
     * "nofill_banner", "" and "0" get no ad while "123" gets one.
     */
    public static boolean noFill(String positionId) {
        return TextUtils.isEmpty(positionId) || positionId.startsWith(NO_FILL) || positionId.equals("0");
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** the ad: a plain text view of its position id; a click on it runs onClick */
    public static TextView adView(Context context, String positionId, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD " + positionId);
        view.setContentDescription("ad " + positionId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        return view;
    }

    /** shows the ad over the activity; its close button takes it away and runs onClose */
    public static void showFullScreen(Activity activity, String positionId, Runnable onClick, Runnable onClose) {
        FrameLayout cover = new FrameLayout(activity);
        cover.addView(adView(activity, positionId, onClick), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("X");
        close.setContentDescription(CLOSE);
        close.setOnClickListener(v -> {
            ((ViewGroup) cover.getParent()).removeView(cover);
            onClose.run();
        });
        cover.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** the activity in front, for ads that show without being handed one */
    public static Activity topActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public static void addTo(ViewGroup container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
