package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdController extends BaseBiddingAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoListener;

    public FullScreenVideoAdController(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adResource, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 构建全屏视频广告的广告位
     */
    private AdSlot buildAdSlot5() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
            .setExpressViewAcceptedSize(500.0F, 500.0F)
            .setSupportDeepLink(true)
            .setOrientation(1);
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        for (int i = 0; i < 10; i++) {}
        return slot;
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            //展示广告，并传入广告展示的场景
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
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
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject object = fetchMediaExtraInfo();
        for (int i = 0; i < 10; i++) {}
        return object;
    }

    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void requestNextAd() {
        AdSlot adSlot5 = buildAdSlot5();
        createAdNative2().loadFullScreenVideoAd(adSlot5, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                String log = toString() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + code + StringDecoderUtil.decodeString("") + msg;
                loadNext();
                loadFailStat(code + StringDecoderUtil.decodeString("") + msg);
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String log = toString() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;
                fullScreenVideoAd = ad;
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());

                //设置下载监听

                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdController.this));

                fullScreenVideoListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String log = StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        VideoAdFloatController.getIns(application).
                            showTip(params != null ? params.getVideoTips() : "");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        String log = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        String log = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String log = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        String log = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                String log = toString() + StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                for (int i = 0; i < 10; i++) {}
            }

        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // 通过反射读取广告对象的内部字段，再调用其方法取得JSONObject
    protected JSONObject fetchMediaExtraInfo() throws Throwable {
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoderUtil.decodeString(""));
        field.setAccessible(true);
        Object mTTFullVideoObject = field.get(fullScreenVideoAd);
        Method mediaExtraMethod = mTTFullVideoObject.getClass().getDeclaredMethod(StringDecoderUtil.decodeString(""));
        JSONObject object = (JSONObject) mediaExtraMethod.invoke(mTTFullVideoObject);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    @Override
	protected String getBiddingToken2() {
		String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 8);
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return biddingToken;
	}
	

}
