/*
 * An AdWorker that checks CommonApp's ad-disabled switch before loading or showing. When ads are
 * disabled, loadInitial reports onAdFailed and showDefault reports onAdShowFailed with an
 * ErrorInfo, both through the wrapped listener, and the base class is not called. Every listener
 * passed in, including the one from the constructor, is wrapped in an AdListenerForwarder, which
 * relays each callback to the original listener when that listener is non-null. The forwarder is
 * an IAdListener2, so error details reach listeners that accept them, and other listeners get the
 * plain onAdShowFailed.
 */
package com.xm.wifi.web.adView;

import android.app.Activity;

import com.quavafen.stepaward.base.utils.CommonApp;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoderUtil;

public class PreLoadAdWorker extends AdWorker {
    /**
     * Message passed to the failure callbacks when ads are disabled.
     */
    protected static final String disabledMessage = StringDecoderUtil.decodeString("");
    /**
     * The forwarder currently installed on the base worker; replaced by every setListener call.
     */
    protected AdListenerForwarder listener;
    public PreLoadAdWorker(Activity activity, SceneAdRequest adRequest,
                       AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, adRequest, adWorkerParams, adListener);

        // Runs after the super constructor so the given listener gets wrapped. Because setListener
        // is overridden, the base worker is handed the forwarder, not the raw listener.
        setListener(adListener);
    }

    @Override
    public void loadInitial() {
        if (CommonApp.getInstance().isAdDisabled()) {
            if (this.listener != null) {
                // No load happens; the failure is delivered at once, inside this call, through the
                // forwarder.
                this.listener.onAdFailed(disabledMessage);
            }
            return;
        }

        super.loadInitial();
    }


    @Override
    public void showDefault(Activity activity) {
        if (CommonApp.getInstance().isAdDisabled()) {
            if (listener != null) {
                // Unlike loadInitial, this failure carries an ErrorInfo. The forwarder passes it
                // on as detail, or reduces it to onAdShowFailed() for listeners that can't take
                // it.
                ErrorInfo error = new ErrorInfo(4, disabledMessage);
                this.listener.onAdShowFailed(error);

            }
            return;
        }

        super.showDefault(activity);
    }
    @Override
    public void setListener(IAdListener listener) {
        // Each call builds a new forwarder around the given listener and hands that forwarder to
        // the base worker.
        this.listener = new AdListenerForwarder(listener, this);
        super.setListener(this.listener);
    }
    public static class AdListenerForwarder implements IAdListener2 {
        private final IAdListener listener;
        private final AdWorker worker;

        /**
         * Either argument may be null; the relayed callbacks skip a null listener.
         */
        public AdListenerForwarder(IAdListener listener, AdWorker worker) {
            this.listener = listener;
            this.worker = worker;
        }

        private void trackShow() {
            if (worker == null) {
                return;
            }
        }

        private void trackClick() {
            if (worker == null) {
                return;
            }
        }

        @Override
        public void onAdLoaded() {
            if(listener !=null) {
                listener.onAdLoaded();
            }
            if (worker == null) {
                return;
            }
        }

        @Override
        public void onAdFailed(String errorInfo) {
            if(listener !=null) {
                listener.onAdFailed(errorInfo);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }

            trackClick();
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShowed();
            }

            trackShow();
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo info) {
            if (listener != null) {
                // Listeners that implement only IAdListener lose the error detail and get the
                // no-argument onAdShowFailed.
                if (listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdShowFailed(info);
                } else {
                    listener.onAdShowFailed();
                }
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }

            if (worker == null) {

                return;
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdExtraReward(AdExtraReward extraReward) {

        }
    }


}
