package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

public class FullScreenVideoSource extends BaseAdLoader {

    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                 AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void loadAfterInit() {
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void playCompletion() {
                StringDecoderUtil.decode("");

                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdShow() {
                StringDecoderUtil.decode("");

                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (fullScreenVideoAd != null) {
                    String log = StringDecoderUtil.decode("") + getSource().getSourceType()
                            + StringDecoderUtil.decode("") + positionId
                            + StringDecoderUtil.decode("")
                            + fullScreenVideoAd.getECPMLevel();
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoderUtil.decode("");

                if (isRewardVideo()) {
                    setCurADSourceEcpmPrice(parseEcpm(fullScreenVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoderUtil.decode("");

                loadFailStat(StringDecoderUtil.decode(""));
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoderUtil.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdSkip(float v) {
                StringDecoderUtil.decode("");

                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdFailed(String s) {
                String log = StringDecoderUtil.decode("") + s;

                loadFailStat(s);
                loadNext();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClick() {
                StringDecoderUtil.decode("");

                if (adListener != null) {
                    adListener.onAdClicked();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdClose(float v) {
                StringDecoderUtil.decode("");

                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {}
            }
        }, false);
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);

        if (fullScreenVideoAd != null) {
            String winningECPM = getEcpmTag();
            HashMap bidFailInfo = buildStatisticsMap(adLoader);
            String reportLog = StringDecoderUtil.decode("") + getSource().getSourceType()
                    + StringDecoderUtil.decode("") + positionId
                    + StringDecoderUtil.decode("") + winningECPM
                    + StringDecoderUtil.decode("") + bidFailInfo.toString();
            fullScreenVideoAd.biddingFail(winningECPM, bidFailInfo);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        fullScreenVideoAd.show();
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        Object adInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoderUtil.decode("")).get())
                .field(StringDecoderUtil.decode("")).get();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return supportCalculateECPM;
    }
}
