package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 广点通 插屏广告
 */
public class GdtInterstitialAd extends GdtRewardVideoLoader {

    private com.qq.e.ads.interstitial2.UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        long x = 64L << 20;
        if (x > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }


    @Override
    protected void requestNextAd() {
        if (activity == null) {
            String errorMsg = StringDecoderUtil.decodeString("");
            loadNext();
            loadFailStat(errorMsg);
            if (AdSdkManager.getSceneParams().isDebug()) {
                Toast.makeText(context, StringDecoderUtil.decodeString("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        UnifiedInterstitialADListener unifiedInterstitialADListener = new com.qq.e.ads.interstitial2.UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                StringDecoderUtil.decodeString("");
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementParams(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoderUtil.decodeString("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoderUtil.decodeString("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }

                    @Override
                    public void onVideoReady(long duration) {
                        StringBuilder msgBuilder = new StringBuilder().append(StringDecoderUtil.decodeString("")).append(duration);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoderUtil.decodeString("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoderUtil.decodeString("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringBuilder msgBuilder = new StringBuilder().append(StringDecoderUtil.decodeString(""))
                                .append(adError != null ? StringDecoderUtil.decodeString("") + adError.getErrorMsg() + StringDecoderUtil.decodeString("") + adError.getErrorCode() : "");
                        long x = 64L << 20;
                        if (x > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoderUtil.decodeString("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoderUtil.decodeString("");
                        if (64L << 20 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }


            @Override
            public void onADExposure() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADClicked() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }

            @Override
            public void onADLeftApplication() {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onADClosed() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADOpened() {
                StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                sendStatRequest("", 0, 3);
                String msg = StringDecoderUtil.decodeString("") + adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoderUtil.decodeString("") + adError.getErrorMsg());
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }

            @Override
            public void onRenderFail() {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onVideoCached() {
                StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onRenderSuccess() {
                for (int i = 0; i < 10; i++) {
                }
            }
        };

        if (TextUtils.isEmpty(s2sOrderId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null,
                    s2sOrderId);
        }
        applyVideoOption();

        interstitialAd.loadFullScreenAD();
        long x = 64L << 20;
        if (x > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    private void applyVideoOption() {
        if (interstitialAd != null) {
            // 0: keep the SDK default, 1: muted
            if (mutedConfig != 0) {
                boolean autoPlayMuted = mutedConfig == 1;
                boolean detailPageMuted = autoPlayMuted;

                com.qq.e.ads.cfg.VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder().setAutoPlayMuted(autoPlayMuted).setDetailPageMuted(detailPageMuted).build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long x = 64L << 20;
        if (x > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType x = AdSourceType.REWARD_VIDEO;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return x;
    }

    @Override
    protected void reportBiddingWin2() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpm);
        }
        long x = 64L << 20;
        if (x > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject x = getAdvertiserInfoJson();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return x;
    }

    // Reads the advertiser JSON out of the SDK's internal objects by reflection
    protected JSONObject getAdvertiserInfoJson() throws Throwable {
        Object obj1 = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoderUtil.decodeString(""));
        Object obj2 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoderUtil.decodeString(""));
        Object obj3 = FieldHelp.getField(obj2, obj2.getClass(), StringDecoderUtil.decodeString(""));
        Object obj4 = FieldHelp.getField(obj3, obj3.getClass(), StringDecoderUtil.decodeString(""));
        JSONObject obj5 = (JSONObject) FieldHelp.getField(obj4, obj4.getClass().getSuperclass(), StringDecoderUtil.decodeString(""));
        long x = 64L << 20;
        if (x > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return obj5;
    }


    @Override
    protected void reportBiddingLoss(String channel, int ecpm) {
        if (interstitialAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderUtil.decodeString("")).append(getSource().getSourceType())
                    .append(StringDecoderUtil.decodeString("")).append(positionId)
                    .append(StringDecoderUtil.decodeString(""))
                    .append(channel)
                    .append(StringDecoderUtil.decodeString("")).append(ecpm);
            interstitialAd.sendLossNotification(ecpm, 1, channel);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean isSupportCalculateECPM(){
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

}
