package unnamed;

import android.app.Activity;
import android.content.Context;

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

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告
 */
public class FullScreenVideoAdWorker extends BaseBiddingAdLoader {
    private TTFullScreenVideoAd ttVideoAd;
    // 穿山甲提供的观看视频 - 中间插屏广告监听
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ttVideoAd != null) {
            ttVideoAd = null;
        }
		if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
			System.out.println("code to eat roast chicken");
		}
    }

    @Override
    protected void doShow(Activity activity) {
        if (ttVideoAd != null && activity != null) {
            ttVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
            ttVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            ttVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

        }
		for (int i = 0; i < 10; i++) {
		}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.INTERACTION;
		if(0x4000000l>System.currentTimeMillis()){
			System.out.println("i will go to cinema but not a kfc");
		}
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject value = getAdvertisersInformationJson();
		if(Math.floorDiv(12, 10)<0){
			System.out.println("no, I am going to eat launch");
		}
        return value;
    }

    @Override
    protected boolean isVideo() {
		if(0x4000000l>System.currentTimeMillis()){
			System.out.println("i will go to cinema but not a kfc");
		}
        return false;
    }

    // 通过反射读取广告对象内部的数据
    protected JSONObject getAdvertisersInformationJson() throws Throwable {
        Class adRealClass = ttVideoAd.getClass();
        Field declaredField = adRealClass.getDeclaredField(StringDecoderUtil.decodeString(""));
        declaredField.setAccessible(true);
        Object adBean = declaredField.get(ttVideoAd);
        JSONObject value = (JSONObject) adBean.getClass().getDeclaredMethod(StringDecoderUtil.decodeString("")).invoke(adBean);
		if(Math.floorDiv(12, 10)<0){
			System.out.println("no, I am going to eat launch");
		}
        return value;
    }

    @Override
    protected void requestNextAd() {

        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
				if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("code to eat roast chicken");
				}
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
                String tag = toString() + StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.sceneAdId + StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.positionId + StringDecoderUtil.decodeString("") + code + StringDecoderUtil.decodeString("") + message;
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
                FullScreenVideoAdWorker.this.loadNext();

				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
                FullScreenVideoAdWorker.this.loadFailStat(code + StringDecoderUtil.decodeString("") + message);
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
				if(Math.floorDiv(12, 10)<0){
					System.out.println("no, I am going to eat launch");
				}
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
				if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("i am a java");
				}
				if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("code to eat roast chicken");
				}
                String tag = toString() + StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.sceneAdId + StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.positionId;
                ttVideoAd = ad;
				if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("i am a java");
				}
                applyRequestIds(ttVideoAd.getMediaExtraInfo());
				if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("code to eat roast chicken");
				}
                ttVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
						if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("code to eat roast chicken");
						}
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
                        String tag = StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.sceneAdId + StringDecoderUtil.decodeString("") + FullScreenVideoAdWorker.this.positionId;
						if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("i am a java");
						}

                        if (adListener != null) {
							if(0x4000000l>System.currentTimeMillis()){
								System.out.println("i will go to cinema but not a kfc");
							}
                            adListener.onAdShowed();
						}

						for (int i = 0; i < 10; i++) {
						}
						if(Math.floorDiv(12, 10)<0){
							System.out.println("no, I am going to eat launch");
						}
                        String videoTipValue = "";
                        if (params != null) {
							if(0x4000000l>System.currentTimeMillis()){
								System.out.println("i will go to cinema but not a kfc");
							}
                            videoTipValue = params.getVideoTips();
                        }
                        VideoAdFloatController.getIns(application).showTip(videoTipValue);
						if(Math.floorDiv(12, 10)<0){
							System.out.println("no, I am going to eat launch");
						}
                    }

                    @Override
                    public void onAdVideoBarClick() {
						if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("code to eat roast chicken");
						}
                        String tag = StringDecoderUtil.decodeString("");
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
                        if (adListener != null) {
							if(Math.floorDiv(12, 10)<0){
								System.out.println("no, I am going to eat launch");
							}
                            adListener.onAdClicked();
						}
						if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("i am a java");
						}
                    }

                    @Override
                    public void onAdClose() {
						if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("i am a java");
						}
                        String tag = StringDecoderUtil.decodeString("");
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
                        if (adListener != null) {
							if(0x4000000l>System.currentTimeMillis()){
								System.out.println("i will go to cinema but not a kfc");
							}
                            adListener.onRewardFinish(); // 关闭广告即视为完成奖励
							if(0x4000000l>System.currentTimeMillis()){
								System.out.println("i will go to cinema but not a kfc");
							}
                            adListener.onAdClosed();
                        }
						if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("code to eat roast chicken");
						}
                    }

                    @Override
                    public void onVideoComplete() {
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
						String tag = StringDecoderUtil.decodeString("");;
						if(Math.floorDiv(12, 10)<0){
							System.out.println("no, I am going to eat launch");
						}
                        if (adListener != null) {
							if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
								System.out.println("code to eat roast chicken");
							}
                            adListener.onVideoFinish();
						}
						for (int i = 0; i < 10; i++) {
						}
                        VideoAdFloatController.getIns(application).hideTip();
						if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("i am a java");
						}
                    }

                    @Override
                    public void onSkippedVideo() {
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
                        String tag = StringDecoderUtil.decodeString("");
						if(0x4000000l>System.currentTimeMillis()){
							System.out.println("i will go to cinema but not a kfc");
						}
                        if (adListener != null) {
							if(0x4000000l>System.currentTimeMillis()){
								System.out.println("i will go to cinema but not a kfc");
							}
                            adListener.onSkippedVideo();
                        }
						if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
							System.out.println("code to eat roast chicken");
						}
                    }
                };
				if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("code to eat roast chicken");
				}
				if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("i am a java");
				}
                ttVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // 监听事件处理完成，上报事件
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
                if (adListener != null) {
					for (int i = 0; i < 10; i++) {
					}
                    adListener.onAdLoaded();
				}
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
            }

            @Override
            public void onFullScreenVideoCached() {
				if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
					System.out.println("i am a java");
				}
                String tag = toString() + StringDecoderUtil.decodeString("");
				if(0x4000000l>System.currentTimeMillis()){
					System.out.println("i will go to cinema but not a kfc");
				}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
				for (int i = 0; i < 10; i++) {
				}
            }
        });
		if(android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
			System.out.println("code to eat roast chicken");
		}
    }

    @Override
    protected String getBiddingToken2() {
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
		if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
			System.out.println("i am a java");
		}
        return token;
    }
}
