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
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdWrapper extends KuaishouBaseLoader {

    private KsFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdWrapper(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem item,
            IAdListener listener, AdWorkerParams adWorkerParams, String adUnitId) {
        super(context, adResource, item, listener, adWorkerParams, adUnitId);
    }

    @Override
    protected void requestNextAd() {
        runIfSdkReady(() -> {
            requestFullScreenAd();
        });
    }

    private void requestFullScreenAd() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String errorMsg = StringDecoderUtil.decodeString("")
                        + code + StringDecoderUtil.decodeString("") + msg;
                loadNext();
                loadFailStat(code + StringDecoderUtil.decodeString("") + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                //全屏视频 result回调
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                StringDecoderUtil.decodeString("");

                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    //加载失败，进行下一个广告的加载
                    loadNext();
                    loadFailStat(StringDecoderUtil.decodeString(""));
                } else {
                    fullScreenAd = adList.get(0);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig config =
                    new KsVideoPlayConfig.Builder().showLandscape(false).build();

            fullScreenAd.setFullScreenVideoAdInteractionListener(
                    new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "");

                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "");

                            if (adListener != null) {
                                adListener.onRewardFinish();
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "");

                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "");

                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "")
                                    + code + StringDecoderUtil.decodeString("") + extra;
                        }

                        @Override
                        public void onVideoPlayStart() {
                            String errorMsg = StringDecoderUtil.decodeString(
                                    "");

                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    });
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field d = fullScreenAd.getClass().getDeclaredField(StringDecoderUtil.decodeString(""));
        d.setAccessible(true);
        return (AdInfo) d.get(fullScreenAd);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
