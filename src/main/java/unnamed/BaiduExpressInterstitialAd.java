package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

public class BaiduExpressInterstitialAd extends BaseAdLoader {
    public BaiduExpressInterstitialAd(Context application, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String source) {
        super(application, adSource, positionConfigItem, adListener, adWorkerParams, source);
    }

    private ExpressInterstitialAd expressAd;

    @Override
    protected void loadAfterInit() {
        expressAd = new ExpressInterstitialAd(application, positionId);

        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoderUtil.decodeString("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdCacheFailed() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecoderUtil.decodeString("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onAdClick() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdClicked();
                }
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADExposed() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecoderUtil.decodeString("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdShowed();
                }


                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADExposureFailed() {
                notifyShowFailed(-100, StringDecoderUtil.decodeString(""));
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClose() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (adListener != null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    adListener.onAdClosed();
                }

                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");
                loadFailStat(i, s);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");
                loadFailStat(i, s);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {

                if (isRewardVideo()) {
                    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    double ecpm = parseEcpm(expressAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {
                    for (int i = 0; i < 10; i++) {
                    }
                    StringDecoderUtil.decodeString("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoderUtil.decodeString("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onLpClosed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoderUtil.decodeString("");

                for (int i = 0; i < 10; i++) {

                }
            }

        });
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(final Activity activity) {

        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoderUtil.decodeString(""));
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }


    @Override
    protected Object getAdInfoObject() throws Throwable {
        Object adInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoderUtil.decodeString("")).get()).field(
                StringDecoderUtil.decodeString("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }
    @Override
    protected void biddingECPMLoss(AdLoader winnerTempBaseAdLoader) {
        super.biddingECPMLoss(winnerTempBaseAdLoader);
        if (expressAd != null) {
            String price = getEcpmTag();
            HashMap<String, Object> statisticsMap = buildStatisticsMap(winnerTempBaseAdLoader);
            String message = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId
                    + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("") + statisticsMap.toString();
            expressAd.biddingFail(price, statisticsMap);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override
    public boolean isSupportCalculateECPM() {
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return supportCalculateECPM;
    }
}
