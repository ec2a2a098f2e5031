package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAd5 extends BaseAdLoader {
    private BaiduNativeManager baiduNativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeAd5(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String realAdId) {
        super(context, adConfig, positionConfigItem, adListener, adWorkerParams, realAdId);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    public boolean isSupportCalculateECPM() {
        boolean b = super.isSupportCalculateECPM();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = buildRequestParameters();
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        int w = container != null ? container.getWidth() : 0;
        if (w > 0) {
            builder.setWidth(w);
        }
        //请求加载信息流
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                String msg = (i + StringDecoderUtil.decodeString("") + s);
                String logMessage = StringDecoderUtil.decodeString("") + msg;
                loadFailStat(msg);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoderUtil.decodeString("");
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoderUtil.decodeString(""));
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                nativeResponse = list.get(0);
                //解析竞胜价格
                if (BaiduNativeAd5.this.isRewardVideo()) {
                    double price = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (nativeResponse.getStyleType() == 37) {
                    //视频样式，需预加载视频素材
                    StringDecoderUtil.decodeString("");
                    Context context = BaiduNativeAd5.this.context;
                    IAdListener adListener = BaiduNativeAd5.this.adListener;
                    nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoderUtil.decodeString("");
                    IAdListener adListener = BaiduNativeAd5.this.adListener;
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoderUtil.decodeString("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoderUtil.decodeString("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onNoAd(int i, String s) {
                String msg = (i + StringDecoderUtil.decodeString("") + s);
                String logMessage = StringDecoderUtil.decodeString("") + msg;
                loadFailStat(msg);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 获取广告数据object
     */
    @Override
    protected Object getAdInfoObject() throws Throwable {
        Object adInfo = ReflectUtils.reflect(nativeResponse).field(StringDecoderUtil.decodeString("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    @Override
    protected void doShow(Activity activity) {
        NativeAd nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduNativeAd5.this.isRewardVideo() && nativeResponse != null) {
                        String logMessage = StringDecoderUtil.decodeString("") +
                                BaiduNativeAd5.this.getSource().getSourceType() + StringDecoderUtil.decodeString("") +
                                positionId + StringDecoderUtil.decodeString("")
                                + nativeResponse.getECPMLevel();
                        //竞胜回调
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        renderNativeView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adloader) {
        super.biddingECPMLoss(adloader);
        if (nativeResponse != null) {
            String winnerSp = getEcpmTag();
            HashMap map = buildStatisticsMap(adloader);
            String logMessage = StringDecoderUtil.decodeString("") +
                    getSource().getSourceType() +
                    StringDecoderUtil.decodeString("") +
                    positionId + StringDecoderUtil.decodeString("") + winnerSp +
                    StringDecoderUtil.decodeString("")
                    + map.toString();
            nativeResponse.biddingFail(winnerSp, map);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
