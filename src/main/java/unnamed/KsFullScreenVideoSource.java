/*
 * Connects a KsAdSDK full-screen video ad to the ad source framework. requestNextAd waits until
 * the SDK is ready, then loads the ad. A successful load keeps the first ad and its eCPM and
 * reports onAdLoaded; a failure moves on to the next source and records a failure stat. doShow
 * must follow a successful load: it attaches a listener that forwards click, start, skip, end and
 * dismissal events to adListener, then plays the ad in portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoSource extends KuaishouBaseLoader {


    /**
     * Set only by a successful load; doShow and getAdvertisersInformation read it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, posId);
    }

    private void loadFullScreenVideoAd2() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Passes on to the next ad source first, then records the error code and message
                // joined by a decoded separator.
                loadNext();
                loadFailStat(code + StringDecoderUtil.decodeString("AA==") + msg);
            }

            // Left empty; only onFullScreenVideoAdLoad changes state.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // Only the first ad is used; an empty list or a null first entry counts as a
                // failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    if (fullScreenVideoAd.getECPM() > 0) {
                        // A non-positive eCPM leaves the price unset; otherwise it is divided by
                        // 100, so 1500 becomes 15.0.
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100d);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoderUtil.decodeString("xbeO1b6u3YiY0aSy3IGk35yN1piU0YiR1YCC0JqN"));
                }
            }
        });


    }

    @Override
    protected void doShow(Activity activity) {
        // Returns silently, with no listener callback, when no ad is loaded or the SDK reports it
        // as no longer enabled.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable()) {
            return;
        }
        if (activity == null) {
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // Playback errors are not forwarded to adListener.
            @Override
            public void onVideoPlayError(int i, int i1) {
            }

            @Override
            public void onVideoPlayStart() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
        // showLandscape(false) plays the ad in portrait.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        // 0 keeps the SDK's sound default, 1 turns sound off, and any other value turns it on.
        if(mutedConfig != 0){
            playConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }

        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection, using a decoded field name, and
        // casts it to AdInfo. It throws if that field is absent or has another type.
        Field f = fullScreenVideoAd.getClass().getDeclaredField(StringDecoderUtil.decodeString("QHhdeV9eVw=="));//获取某个私有变量的方法
        f.setAccessible(true);
        AdInfo mAd_info = (AdInfo) f.get(fullScreenVideoAd);
        return mAd_info;
    }

    @Override
    protected void requestNextAd() {
        // The load is deferred until the SDK reports ready.
        runIfSdkReady(() -> {
            loadFullScreenVideoAd2();
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Declares an eCPM for this source; the load step sets it from the ad's own value.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
