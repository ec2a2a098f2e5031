/*
 * Frame drawn over a translucent black backdrop with a centered gift image. openGiftAnimation
 * grows the image from nothing to full size, then runs the caller's action.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.support.R;

/** A gift that opens over a dialog (GeneralWinningDialog) before its close ad shows. */
public class CommonRewardGiftView extends FrameLayout {
    private static final long OPEN_MILLIS = 600L;
    private final ImageView giftImage;

    public CommonRewardGiftView(Context context) {
        super(context);
        // An alpha of 0xB3 makes the black about 70% opaque over what lies beneath.
        setBackgroundColor(0xB3000000);
        giftImage = new ImageView(context);
        giftImage.setImageResource(R.mipmap.sceneadsdk_signin_gift_open);
        // 160 dp in pixels: at density 3.0 the image is 480 px square.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        addView(giftImage, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Opens the gift; onOpened runs when it has opened. */
    public void openGiftAnimation(Runnable onOpened) {
        // Resetting the scale to 0 first makes every call restart the growth from nothing, over
        // OPEN_MILLIS (600 ms).
        giftImage.setScaleX(0f);
        giftImage.setScaleY(0f);
        // withEndAction runs onOpened only if the animation ends normally; a cancelled animation
        // skips it.
        giftImage.animate().scaleX(1f).scaleY(1f).setDuration(OPEN_MILLIS).withEndAction(onOpened).start();
    }
}
