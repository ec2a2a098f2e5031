package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.controller.AdViewHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class GdtBannerAd extends GdtRewardVideoLoader {
    private boolean failureReported;

    private UnifiedBannerView bannerView;


    public GdtBannerAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem sceneAdPlace, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, source, sceneAdPlace, listener, adWorkerParams, str);
    }

    @Override
    public void destroy() {
        super.destroy();
        String str = StringDecoderUtil.decodeString("");

        if (bannerView != null) {
            bannerView.destroy();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if ((bannerView != null) && (this.params != null) && (this.params.getBannerContainer() != null)
                && (bannerView.getParent() == null)) {
            this.params.getBannerContainer().addView(bannerView);
            AdViewHelper.attachDestroyListener(this.params.getBannerContainer(), bannerView, this::destroy);
        }
        if (Build.BRAND.equals("noah")){

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Object extraInfo = readExtraInfo();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return extraInfo;
    }

    @Override
    protected void requestNextAd() {
        if (this.activity == null) {
            String lj = StringDecoderUtil.decodeString("");
            loadNext();
            loadFailStat(lj);
            if (AdSdkManager.getSceneParams().isDebug()) {
                Toast.makeText(this.context, StringDecoderUtil.decodeString("") + this.sceneAdId + " " + lj, Toast.LENGTH_SHORT).show();
            }

            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }

            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }

            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long b = 0x4000000;
                if (b > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }


            }

            public void onADLeftApplication() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }

            public void onADReceive() {
                applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementParams(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long b = 0x4000000;
                if (b > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }


            }

            public void onNoAD(AdError adError) {
                String msg = StringDecoderUtil.decodeString("") + adError.getErrorCode();
                if (!failureReported) {
                    sendStatRequest("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoderUtil.decodeString("") + adError.getErrorMsg());
                    failureReported = true;
                }

                for (int i = 0; i < 10; i++) {
                }

            }
        };
        if (TextUtils.isEmpty(s2sOrderId)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, s2sOrderId);
        }

        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();

        for (int i = 0; i < 10; i++) {
        }


    }

    @Override
    protected void reportBiddingWin2() {
        if (bannerView != null) {
            bannerView.sendWinNotification(winEcpm);
        }

        long b = 0x4000000;
        if (b > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    protected JSONObject readExtraInfo() throws Throwable {
        UnifiedBannerView bannerView1 = bannerView;
        Object layer1 = FieldHelp.getField(bannerView1, bannerView1.getClass(), StringDecoderUtil.decodeString("")); // 第1层
        Object layer2 = FieldHelp.getField(layer1, layer1.getClass().getSuperclass().getSuperclass(), StringDecoderUtil.decodeString("")); // 第2层
        Object layer3 = FieldHelp.getField(layer2, layer2.getClass(), StringDecoderUtil.decodeString("")); // 第3层
        Object layer4 = FieldHelp.getField(layer3, layer3.getClass(), StringDecoderUtil.decodeString("")); // 第4层
        Object layer5 = FieldHelp.getField(layer4, layer4.getClass().getSuperclass(), StringDecoderUtil.decodeString("")); // 第5层
        Object layer6 = FieldHelp.getField(layer5, layer5.getClass(), StringDecoderUtil.decodeString("")); // 第6层
        Object layer7 = FieldHelp.getField(layer6, layer6.getClass(), StringDecoderUtil.decodeString("")); // 第7层
        Object layer8 = FieldHelp.getField(layer7, layer7.getClass(), StringDecoderUtil.decodeString("")); // 第8层
        Object layer9 = FieldHelp.getField(layer8, layer8.getClass().getSuperclass(), StringDecoderUtil.decodeString("")); // 第9层

        Object layer10 = FieldHelp.getField(layer9, layer9.getClass().getSuperclass(), StringDecoderUtil.decodeString(""));
        JSONObject result = (JSONObject) layer10;

        long b = 0x4000000;
        if (b > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    protected void reportBiddingLoss(String str, int price) {
        if (bannerView != null) {

            String msg = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + str + StringDecoderUtil.decodeString("") + price;
            bannerView.sendLossNotification(price, 1, str);
        }
        if (Build.BRAND.equals("noah")){

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }
}
