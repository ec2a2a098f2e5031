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
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 插屏广告加载器。
 */
public class GdtInterstitialAdapter extends GdtRewardVideoLoader {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context ctx, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams requestInfo, String sceneAdId) {
        super(ctx, adSource, position, adListener, requestInfo, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject extraInfo = getExtraInfoJson();
        for (int i = 0; i < 10; i++) ;
        return extraInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return true;
    }


    @Override
    protected boolean isVideo() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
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
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        }

        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String logMsg = StringDecoderUtil.decodeString("");

                // 记录价格
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementParams(interstitialAd.getExtraInfo());

                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                        ;
                    }

                    @Override
                    public void onVideoReady(long durationMillis) {
                        String logMsg = StringDecoderUtil.decodeString("") + durationMillis;
                        for (int i = 0; i < 10; i++) ;
                    }

                    @Override
                    public void onVideoStart() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                        ;
                    }

                    @Override
                    public void onVideoPause() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        for (int i = 0; i < 10; i++) ;
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String logMsg = StringDecoderUtil.decodeString("")
                                + (error != null ? StringDecoderUtil.decodeString("") + error.getErrorMsg() + StringDecoderUtil.decodeString("") + error.getErrorCode() : "");
                        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                        ;
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                        ;
                    }

                    @Override
                    public void onVideoPageClose() {
                        String logMsg = StringDecoderUtil.decodeString("");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onVideoCached() {
                String logMsg = StringDecoderUtil.decodeString("");
                if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                ;
            }

            @Override
            public void onADExposure() {
                String logMsg = StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) ;
            }

            @Override
            public void onADClicked() {
                String logMsg = StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                ;
            }

            @Override
            public void onADLeftApplication() {
                for (int i = 0; i < 10; i++) ;
            }

            @Override
            public void onADClosed() {
                String logMsg = StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onADOpened() {
                String logMsg = StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) ;
            }

            @Override
            public void onRenderSuccess() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderFail() {
                for (int i = 0; i < 10; i++) ;
            }

            @Override
            public void onNoAD(AdError error) {
                sendStatRequest("", 0, 3);
                String logMsg = StringDecoderUtil.decodeString("") + error.getErrorMsg();
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoderUtil.decodeString("") + error.getErrorMsg());
                if (1L << 26 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                ;
            }
        };

        if (TextUtils.isEmpty(s2sOrderId)) {
            interstitialAd = new UnifiedInterstitialAD(
                    activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(
                    activity, positionId, interstitialListener, null, s2sOrderId);
        }

        interstitialAd.loadFullScreenAD();
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    @Override
    protected void reportBiddingWin2() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpm);
        }
        for (int i = 0; i < 10; i++) ;
    }

    @Override
    protected void reportBiddingLoss(String adSourceName, int ecpm) {
        if (interstitialAd != null) {
            String logMsg = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + adSourceName + StringDecoderUtil.decodeString("") + ecpm;
            interstitialAd.sendLossNotification(ecpm, 1, adSourceName);
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 获取广告主信息，通过反射读取 SDK 内部字段
     *
     * @return JSONObject
     */
    protected JSONObject getExtraInfoJson() throws Throwable {
        UnifiedInterstitialAD container = interstitialAd;
        Object adLoaderParent = FieldHelp.getField(container, container.getClass().getSuperclass().getSuperclass(), StringDecoderUtil.decodeString(""));
        Object uadl = FieldHelp.getField(adLoaderParent, adLoaderParent.getClass(), StringDecoderUtil.decodeString(""));
        Object product = FieldHelp.getField(uadl, uadl.getClass(), StringDecoderUtil.decodeString(""));
        Object ph = FieldHelp.getField(product, product.getClass(), StringDecoderUtil.decodeString(""));
        JSONObject extraData = (JSONObject) FieldHelp.getField(ph, ph.getClass().getSuperclass(), StringDecoderUtil.decodeString(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return extraData;
    }
}
