package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.List;

public class RewardVideoAdapter extends KuaishouBaseLoader {
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context ctx, AdSource adSource,
                              PositionConfigBean.PositionConfigItem mAdPlatformConfig,
                              IAdListener adListener,
                              AdWorkerParams adWorkerParams,
                              String adSdkSwitcher) {
        super(ctx, adSource, mAdPlatformConfig, adListener, adWorkerParams, adSdkSwitcher);

    }

    private void loadAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String innerMessage = StringDecoderUtil.decodeString("")
                        +code+ StringDecoderUtil.decodeString("")+msg;
                loadNext();
                loadFailStat(code+ StringDecoderUtil.decodeString("")+msg);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                final String innerMessage = StringDecoderUtil.decodeString("");
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    loadNext();
                    loadFailStat(StringDecoderUtil.decodeString(""));
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    protected void requestNextAd() {
        runIfSdkReady(() -> {
            loadAd();
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the SDK keeps the ad info in a private field, read it by reflection
        Field adInfoList = rewardVideoAd.getClass().getDeclaredField(StringDecoderUtil.decodeString(""));
        adInfoList.setAccessible(true);
        AdInfo ecpmInfo = (AdInfo) adInfoList.get(rewardVideoAd);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ecpmInfo;
    }

    @Override
    protected void doShow(Activity act) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && act != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {


                @Override
                public void onAdClicked() {
                    StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onPageDismiss() {
                    StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    String innerMessage = StringDecoderUtil.decodeString("")
                            +code+ StringDecoderUtil.decodeString("")+extra;
                    showFailStat(code+ StringDecoderUtil.decodeString("")+extra);
                    notifyShowFailed(code, StringDecoderUtil.decodeString("")+extra);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    String innerMessage = StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onRewardVerify() {
                    String innerMessage = StringDecoderUtil.decodeString("");
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    String innerMessage = StringDecoderUtil.decodeString("")
                            +rewardType;
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof IAdListener2) {
                            ((IAdListener2) adListener).onAdExtraReward(new AdExtraReward());
                        }
                    } else {
                        innerMessage += StringDecoderUtil.decodeString("");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig videoPlayConfig = builder.showLandscape(false).build();
            if (this.mutedConfig != 0) {
                boolean muted = this.mutedConfig == 1;
                videoPlayConfig.setVideoSoundEnable(!muted);  // 是否有声音
            }
            rewardVideoAd.showRewardVideoAd(act, videoPlayConfig);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    protected void notifyShowFailed(int code, String message) {
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2)this.adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                this.adListener.onAdShowFailed();
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }
}
