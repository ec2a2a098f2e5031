package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class GdtInterstitialAdWorker extends GdtRewardVideoLoader{
    private UnifiedInterstitialAD interstitialAd;
    public GdtInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sceneConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdID) {
        super(context, adSource, sceneConfigItem, adListener, adWorkerParams, sceneAdID);
    }
    private void applyVideoOption() {
        if (interstitialAd != null) {
            if (mutedConfig != 0) {
                boolean isMuted = mutedConfig == 1;
                final VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMuted)
                        .setDetailPageMuted(isMuted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }
    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        for(int i=0;i<10;i++){
        }
    }
    @Override
    protected Object getAdvertisersInformation()  throws Throwable {
        JSONObject fromBean=     this.readAdvertiserJson();
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return fromBean;
    }
    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void  requestNextAd() {
        if (activity == null) {

            String errorMessage2=  StringDecoderUtil.decodeString("");
            loadNext();
            loadFailStat(errorMessage2);
            if (AdSdkManager.getSceneParams().isDebug()) {
                Toast.makeText(context,  StringDecoderUtil.decodeString("") + sceneAdId + " " + errorMessage2, Toast.LENGTH_SHORT).show();
            }
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoderUtil.decodeString("");
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementParams(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
            @Override
            public void onVideoCached() {
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                 String errorMsg =  StringDecoderUtil.decodeString("") + error.getErrorMsg();
                sendStatRequest("",0,3);
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoderUtil.decodeString("") + error.getErrorMsg());
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onADOpened() {
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onADExposure() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            @Override
            public void onADLeftApplication() {
                for(int i=0;i<10;i++){
                }
            }
            @Override
            public void onADClosed() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
            @Override
            public void onADClicked() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
            @Override
            public void onRenderSuccess() {
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onRenderFail() {
                for(int i=0;i<10;i++){
                }
            }
        };
        if (TextUtils.isEmpty(s2sOrderId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, s2sOrderId);
        }
        applyVideoOption();
        interstitialAd.loadAD();
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void reportBiddingWin2() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpm);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override
    protected void reportBiddingLoss(String lossReason, int adnEcpm) {
        if (interstitialAd != null) {
            String log =  StringDecoderUtil.decodeString("") + getSource().getSourceType()
                    + StringDecoderUtil.decodeString("") + positionId
                    + StringDecoderUtil.decodeString("") + lossReason
                    + StringDecoderUtil.decodeString("") + adnEcpm;
            interstitialAd.sendLossNotification(adnEcpm, 1, lossReason);

        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the advertiser JSON.
    protected JSONObject readAdvertiserJson() throws Throwable{
        Object mAppService =  FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoderUtil.decodeString(""));
        Object mADManager = FieldHelp.getField(mAppService,mAppService.getClass(), StringDecoderUtil.decodeString(""));
        Object mAdPlacementManager = FieldHelp.getField(mADManager,mADManager.getClass(),StringDecoderUtil.decodeString(""));
        Object mAdPosition = FieldHelp.getField(mAdPlacementManager,mAdPlacementManager.getClass(),StringDecoderUtil.decodeString(""));
        Object mAdPositionManager = FieldHelp.getField(mAdPosition,mAdPosition.getClass(),StringDecoderUtil.decodeString(""));
        Object mTracker = FieldHelp.getField(mAdPositionManager,mAdPositionManager.getClass(),StringDecoderUtil.decodeString(""));
        JSONObject fromBean = (JSONObject) FieldHelp.getField(mTracker,mTracker.getClass().getSuperclass(),StringDecoderUtil.decodeString(""));
        if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return fromBean;
    }

}
