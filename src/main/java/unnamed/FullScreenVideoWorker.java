package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoWorker extends BaseBiddingAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String scenceAdId) {
        super(context, adSource, positionConfigItem, adListener, params, scenceAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd == null || activity == null) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
        fullScreenVideoAd.showFullScreenVideoAd(activity);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject media = getMediaJson();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return media;
    }

    @Override
    protected boolean isVideo() {
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    protected JSONObject getMediaJson() throws Throwable {
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoderUtil.decodeString(""));
        field.setAccessible(true);

        Object fieldValue = field.get(fullScreenVideoAd);

        Method method = fieldValue.getClass().getDeclaredMethod(StringDecoderUtil.decodeString(""));
        JSONObject object = (JSONObject) method.invoke(fieldValue);
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

    @Override
    protected void requestNextAd() {
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String msg) {
                String logStr2 = toString() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + errCode + StringDecoderUtil.decodeString("") + msg;
                loadNext();
                loadFailStat(errCode + StringDecoderUtil.decodeString("") + msg);
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String logStr = toString() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;
                fullScreenVideoAd = ad;
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // 设置APP下载监听
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoWorker.this));
                // 设置广告播放回调
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String logStr = StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                String logStr = toString() + StringDecoderUtil.decodeString("");
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    protected String getBiddingToken2() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return biddingToken;
    }
}
