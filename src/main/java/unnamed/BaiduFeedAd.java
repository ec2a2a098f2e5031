package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkParams, String traceId) {
        super(context, adSource, positionConfigItem, listener, adWorkParams, traceId);


        nativeManager = new BaiduNativeManager(context, positionId);

    }

    @Override
    public boolean isSupportCalculateECPM() {
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return supportCalculateECPM;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        super.biddingECPMLoss(loser);
        if (nativeResponse != null) {
            String lossEcpm = getEcpmTag();
            HashMap extMaps = buildStatisticsMap(loser);

            String logMessage = StringDecoderUtil.decode("") + getSource().getSourceType()
                    + StringDecoderUtil.decode("") + positionId
                    + StringDecoderUtil.decode("") + lossEcpm
                    + StringDecoderUtil.decode("") + extMaps.toString();
            nativeResponse.biddingFail(lossEcpm, extMaps);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void loadAfterInit() {

        //请求参数构建
        RequestParameters parameters = buildRequestParameters().build();

        //监听信息流广告回调
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoderUtil.decode("");

                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoderUtil.decode(""));
                    loadNext();

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }

                nativeResponse = list.get(0);

                if (isRewardVideo()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                String errorMessage = i + StringDecoderUtil.decode("") + s;
                String logMessage = StringDecoderUtil.decode("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String errorMessage = i + StringDecoderUtil.decode("") + s;
                String logMessage = StringDecoderUtil.decode("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoderUtil.decode("");

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onLpClosed() {

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoderUtil.decode("");

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {

                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    if (isRewardVideo()) {
                        if (nativeResponse != null) {
                            String logMessage = StringDecoderUtil.decode("") + getSource().getSourceType()
                                    + StringDecoderUtil.decode("") + positionId
                                    + StringDecoderUtil.decode("")
                                    + nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }

        renderNativeView();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        Object object = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoderUtil.decode(""))
                .get();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }
}
