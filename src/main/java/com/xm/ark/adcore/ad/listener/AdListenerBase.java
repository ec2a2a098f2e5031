/*
 * Fans each ad callback out to a main listener first and then to a list of extra listeners. Every
 * callback rebuilds its targets through targets(), so extra listeners added to the shared list
 * later are included. Once onDestroyed has been called, no callback reaches anyone. A subclass can
 * override a callback and call super to keep the forwarding.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把每个回调转给一个主回调和一组附加回调，覆写时调 super 即可继续转发
 */
public class AdListenerBase implements IAdListener2 {

    private final IAdListener listener;
    private final List<IAdListener> listeners;
    /**
     * Volatile so that a destroy on one thread is seen by callbacks on another; once set it is
     * never cleared.
     */
    private volatile boolean destroyed;

    public AdListenerBase(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * 广告组件已销毁：之后不再转发回调
     */
    public void onDestroyed(ErrorInfo errorInfo) {
        destroyed = true;
    }

    /**
     * 附加回调可在之后加入，每次回调时再取
     */
    private List<IAdListener> targets() {
        // A fresh list per call means that changes to the shared list during a callback do not
        // disturb the loop in progress. Example: a main listener plus two extras gives three
        // targets, while both null gives an empty list and the callback reaches no one.
        List<IAdListener> targets = new ArrayList<>();
        if (destroyed) {
            return targets;
        }
        if (listener != null) {
            targets.add(listener);
        }
        if (listeners != null) {
            targets.addAll(listeners);
        }
        return targets;
    }

    @Override
    public void onAdLoaded() {
        for (IAdListener target : targets()) {
            target.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        for (IAdListener target : targets()) {
            target.onAdFailed(msg);
        }
    }

    @Override
    public void onAdClicked() {
        for (IAdListener target : targets()) {
            target.onAdClicked();
        }
    }

    @Override
    public void onAdShowed() {
        for (IAdListener target : targets()) {
            target.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        for (IAdListener target : targets()) {
            target.onAdShowFailed();
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        for (IAdListener target : targets()) {
            // Listeners that only implement IAdListener get the no-argument form, so the ErrorInfo
            // is lost for them.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdShowFailed(errorInfo);
            } else {
                target.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdClosed() {
        for (IAdListener target : targets()) {
            target.onAdClosed();
        }
    }

    @Override
    public void onVideoFinish() {
        for (IAdListener target : targets()) {
            target.onVideoFinish();
        }
    }

    @Override
    public void onStimulateSuccess() {
        for (IAdListener target : targets()) {
            target.onStimulateSuccess();
        }
    }

    @Override
    public void onRewardFinish() {
        for (IAdListener target : targets()) {
            target.onRewardFinish();
        }
    }

    @Override
    public void onSkippedVideo() {
        for (IAdListener target : targets()) {
            target.onSkippedVideo();
        }
    }

    @Override
    public void onAdExtraReward(AdExtraReward extraReward) {
        for (IAdListener target : targets()) {
            // Plain IAdListener has no extra-reward callback, so those targets are skipped.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdExtraReward(extraReward);
            }
        }
    }
}
