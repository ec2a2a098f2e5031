package unnamed;

import android.app.Activity;
import android.content.Context;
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

/**
 * 头条字节
 */

public class FullScreenVideoAd2 extends BaseBiddingAdLoader {


	/**
	 * 全屏视频
	 */
	private TTFullScreenVideoAd videoAd;
	private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

	public FullScreenVideoAd2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adNetworkId) {
		super(context, adSource, configItem, adListener, adWorkerParams, adNetworkId);
	}



	@Override
	protected void doShow(Activity activity) {
		if(videoAd != null && activity != null){
			videoAd.setDownloadListener(new AdDownloadListener(this));
			videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
			videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
		}
	}

	@Override
	protected AdSourceType getAdSourceType() {
		return AdSourceType.REWARD_VIDEO;
	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		return getAdvertiserJson();
	}


	@Override
	protected boolean isVideo() {
		return true;
	}

	@Override
	protected void requestNextAd() {
		AdSlot adSlot = buildAdSlot2();

		/**
		 * 全屏视频
		 */
		TTAdNative fullSceneVideo = createAdNative2();
		fullSceneVideo.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            /** 视频广告加载回调 */
            @Override
            public void onError(int code, String message) {
				String logMessage = toString() + StringDecoderUtil.decode("") + sceneAdId + StringDecoderUtil.decode("") + positionId + StringDecoderUtil.decode("") + code + StringDecoderUtil.decode("") + message;
				loadNext();
				loadFailStat(code + StringDecoderUtil.decode("") + message);
            }
            /** 视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞 */
            @Override
            public void onFullScreenVideoCached() {
				String logMessage = toString() + StringDecoderUtil.decode("");
            }

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				String logMessage = toString() + StringDecoderUtil.decode("") + sceneAdId + StringDecoderUtil.decode("") + positionId;
				videoAd = ad;
				applyRequestIds(videoAd.getMediaExtraInfo());
				videoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
				interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
						String logMessage = StringDecoderUtil.decode("") + sceneAdId + StringDecoderUtil.decode("") + positionId;
						if (adListener != null) {
							adListener.onAdShowed();
						}
						VideoAdFloatController.getIns(application)
								.showTip(params != null ? params.getVideoTips() : "");
					}

					@Override
					public void onAdVideoBarClick() {
						StringDecoderUtil.decode("");
						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					@Override
					public void onAdClose() {
						StringDecoderUtil.decode("");
						if (adListener != null) {
							adListener.onRewardFinish();
							adListener.onAdClosed();
						}
					}

					@Override
					public void onVideoComplete() {
						StringDecoderUtil.decode("");
						if (adListener != null) {
							adListener.onVideoFinish();
						}

						VideoAdFloatController.getIns(application).hideTip();
					}

					@Override
					public void onSkippedVideo() {
						StringDecoderUtil.decode("");
						if (adListener != null) {
							adListener.onSkippedVideo();
						}
					}
				};
				videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * 获取广告商json信息
	 */
	protected JSONObject getAdvertiserJson() throws Throwable {
		//反射获取广告信息
		Field mNativeAdField = videoAd.getClass().getDeclaredField(StringDecoderUtil.decode(""));
		mNativeAdField.setAccessible(true);
		Object mNativeAd = mNativeAdField.get(videoAd);

		Method getConstructMetaDataMethod = mNativeAd.getClass().getDeclaredMethod(StringDecoderUtil.decode(""));
		return (JSONObject) getConstructMetaDataMethod.invoke(mNativeAd);
	}

	/**
	 * 生成AdSlot
	 */
	private AdSlot buildAdSlot2() {
		AdSlot.Builder builder = new AdSlot.Builder()
				.setCodeId(positionId)
				//同样适用设置这个参数的使用规则
				.setExpressViewAcceptedSize(500, 500)
				//支持deeplink选项
				.setSupportDeepLink(true)
				.setOrientation(TTAdConstant.VERTICAL);

		if (!TextUtils.isEmpty(bidAdm)) {
			builder.withBid(bidAdm);
		}

		applyPrimeRit(builder);

		AdSlot build = builder.build();
		return build;
	}

	@Override
	protected String getBiddingToken2() {
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
	}

}
