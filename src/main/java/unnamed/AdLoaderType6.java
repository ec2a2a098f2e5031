/*
 * Loads and shows a reward video through RewardVideoAD, and turns its callbacks into calls on the
 * loader's adListener. requestNextAd builds the ad with the position id and s2sOrderId, then
 * starts the load. When the ad loads, its price and extra info go to the base loader before the
 * listener is told. On error, the loader moves on to the next source. doShow and the bidding win
 * and loss notices use the same rewardVideoAD field, so they do nothing until requestNextAd has
 * run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Map;

/**
 * 优量汇激励视频
 */
public class AdLoaderType6 extends GdtRewardVideoLoader {

    private RewardVideoAD rewardVideoAD;

    public AdLoaderType6(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void requestNextAd() {
        // The callbacks read rewardVideoAD, which this assignment sets before loadAD below starts
        // the request.
        rewardVideoAD = createRewardVideoAd(context, positionId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The ECPM and its level, then the extra info, are handed to the base loader
                // before adListener hears of the load.
                applyEcpmPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyPlacementParams(rewardVideoAD.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Left empty: adListener hears nothing when the video is cached or exposed.
            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
            }

            // The reward map is not read; every reward callback becomes onRewardFinish.
            @Override
            public void onReward(Map<String, Object> map) {
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClose() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // A failure sends a stat, tries the next source and records the reason as the
                // error code followed by the message; adListener is not told here.
                sendStatRequest("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoderUtil.decodeString("") + adError.getErrorMsg());
            }
        }, s2sOrderId);
        rewardVideoAD.loadAD();
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing before requestNextAd has created the ad does nothing.
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(activity);
        }
    }

    /**
     * The win notice sends winEcpm, a field of the base loader, as the price.
     */
    @Override
    protected void reportBiddingWin2() {
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(winEcpm);
        }
    }

    /**
     * The loss notice passes the winner's price and the reason as given, with a fixed 1 between
     * them.
     */
    @Override
    protected void reportBiddingLoss(String reason, int winnerBidEcpm) {
        if (rewardVideoAD != null) {
            rewardVideoAD.sendLossNotification(winnerBidEcpm, 1, reason);
        }
    }
}
