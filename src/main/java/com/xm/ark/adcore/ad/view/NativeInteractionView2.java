/*
 * Shows a native ad as an interstitial inside a frame layout. render asks NativeAdLayFactory for a
 * render, lets a subclass wrap it, fills it with the ad and adds its container. It then wires the
 * close button and starts a countdown on the main-thread handler. The close-button setters must be
 * called before render, because render reads errorClickRate and totalCountdownTime when it wires
 * the button. Pending countdown steps are dropped when the view leaves the window.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;

import java.util.Random;

/**
 * 原生插屏：用原生广告数据渲染成插屏，关闭按钮在倒计时结束后出现
 */
public class NativeInteractionView2 extends FrameLayout {

    private final int adStyle;
    private final AdWorkerParams params;
    private final NativeAd<?> nativeAd;
    private final IAdListener listener;
    /**
     * Bound to the main looper, so each countdown step runs on the UI thread. It is cleared in
     * onDetachedFromWindow.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 容错点击率：点关闭时按这个百分比算作点击广告
     */
    private int errorClickRate;
    /**
     * 关闭按钮出现前的倒计时（秒）
     */
    private int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd,
                                  IAdListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.params = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    /**
     * Hook for subclasses; it returns the render unchanged by default.
     */
    protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return render;
    }

    public void render() {
        // The cast assumes the factory returns an IInteractionAdRender, because the close button
        // and click view are needed below.
        IInteractionAdRender render = wrapInteractionRender(
                (IInteractionAdRender) NativeAdLayFactory.getNativeAdRender(adStyle, getContext(), this, nativeAd));
        if (params != null) {
            // With null params the marquee setting is left as the layout defines it.
            render.setDisplayMarquee(params.isDisPlayMarquee());
        }
        render.setNativeDate(nativeAd);
        addView(render.getAdContainer());
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                // nextInt(100) gives 0 to 99, so with errorClickRate 10 the values 0 to 9, one tap
                // in ten, perform a click on the ad instead of closing. A rate of 0 never does
                // this, and 100 or more always does.
                if (new Random().nextInt(100) < errorClickRate) {
                    render.getClickView().performClick();
                    return;
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
            // Only started when the layout has a close button.
            countdown(closeBtn, totalCountdownTime);
        }
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    /**
     * Counts down one second per call through the handler. With 3 seconds, calls for 2, 1 and 0
     * are posted about a second apart, and the call with 0 shows the button after roughly 3
     * seconds. A value of 0 or less shows it at once.
     */
    private void countdown(View closeBtn, int seconds) {
        if (seconds <= 0) {
            ViewUtils.show(closeBtn);
            return;
        }
        handler.postDelayed(() -> countdown(closeBtn, seconds - 1), 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every pending countdown step, so the recursion stops and no longer refers to
        // this view after detach.
        handler.removeCallbacksAndMessages(null);
    }
}
