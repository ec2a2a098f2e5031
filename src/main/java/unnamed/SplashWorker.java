package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

/**
 * description ：开屏广告
 */
public class SplashWorker extends BaseAdLoader {

	private SplashAd splashAd;

	public SplashWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
		super(context, source, positionConfigItem, adListener, params, positionId);
	}

	@Override
	public void destroy() {
		super.destroy();
		if (splashAd != null) {
			splashAd.destroy();
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	@Override
	protected void doShow(Activity activity) {
		if (params.getBannerContainer() == null) {
			debugToast(StringDecoderUtil.decodeString(""));
			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return;
		}
		splashAd.show(params.getBannerContainer());
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	@Override
	protected Object getAdInfoObject() throws Throwable {
		Object result = ReflectUtils.reflect(splashAd)
				.field(StringDecoderUtil.decodeString("")).get();
		Object bannerViewInstance = ReflectUtils.reflect(result)
				.field(StringDecoderUtil.decodeString("")).get();
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return bannerViewInstance;
	}

	@Override
	public boolean isSupportCalculateECPM() {
		boolean result = super.isSupportCalculateECPM();
		for (int i = 0; i < 10; i++) {}
		return result;
	}

	@Override
	protected void biddingECPMLoss(AdLoader loser) {
		super.biddingECPMLoss(loser);
		if (splashAd != null) {
			String ecpmTag = getEcpmTag();
			HashMap<String, Object> map = buildStatisticsMap(loser);
			String log = StringDecoderUtil.decodeString("") +
					getSource().getSourceType()
					+ StringDecoderUtil.decodeString("") + positionId
					+ StringDecoderUtil.decodeString("") + ecpmTag
					+ StringDecoderUtil.decodeString("") + map.toString();
			splashAd.biddingFail(ecpmTag, map);
		}
		for (int i = 0; i < 10; i++) {}
	}

	@Override
	protected void loadAfterInit() {
		RequestParameters.Builder builder = buildRequestParameters()
				.setHeight(context.getResources().getConfiguration().screenHeightDp)
				.setWidth(context.getResources().getConfiguration().screenWidthDp)
				.addExtra(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))
				.addExtra(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))
				.addExtra(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
		splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
			@Override
			public void onAdPresent() {
				StringDecoderUtil.decodeString("");
				if (adListener != null) {
					adListener.onAdShowed();
				}
				if (splashAd != null) {
					String log = StringDecoderUtil.decodeString("") +
							SplashWorker.this.getSource().getSourceType()
							+ StringDecoderUtil.decodeString("") + positionId
							+ StringDecoderUtil.decodeString("") + splashAd.getECPMLevel();
					splashAd.biddingSuccess(splashAd.getECPMLevel());
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onADLoaded() {
				for (int i = 0; i < 10; i++) {}
			}

			@Override
			public void onAdDismissed() {
				StringDecoderUtil.decodeString("");
				if (adListener != null) {
					adListener.onAdClosed();
				}
				if (Math.floorDiv(12, 10) < 0) {
					System.out.println("no, I am going to eat launch");
				}
			}

			@Override
			public void onAdFailed(String arg0) {
				String log = StringDecoderUtil.decodeString("") + arg0;
				loadFailStat(arg0);
				loadNext();
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onAdClick() {
				StringDecoderUtil.decodeString("");
				if (adListener != null) {
					adListener.onAdClicked();
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onLpClosed() {
				StringDecoderUtil.decodeString("");
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdCacheSuccess() {
				StringDecoderUtil.decodeString("");
				if (isRewardVideo()) {
					double ecpm = parseEcpm(splashAd.getECPMLevel());
					setCurADSourceEcpmPrice(ecpm);
				}
				if (adListener != null) {
					adListener.onAdLoaded();
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onAdCacheFailed() {
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

		});

		splashAd.load();
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}
}
