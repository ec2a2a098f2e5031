package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    private BaiduNativeManager baiduManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
        IAdListener adListener, AdWorkerParams adWorkerParams, String ecpmCodeId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, ecpmCodeId);
        baiduManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {

        RequestParameters.Builder builder = buildRequestParameters();

        RequestParameters requestParameters = builder.build();
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoderUtil.decodeString("");

                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoderUtil.decodeString(""));
                    loadNext();
                    return;
                }

                nativeResponse = list.get(0);

                // 百度广告在加载时，就去返回竞价上报出价了
                if (isRewardVideo()) {
                    setCurADSourceEcpmPrice(parseEcpm(nativeResponse.getECPMLevel()));
                }

                // style type 37 carries video material, which is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoderUtil.decodeString("");
                    nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoderUtil.decodeString("");
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String msg) {
                msg = i + StringDecoderUtil.decodeString("") + msg;
                String message = StringDecoderUtil.decodeString("") + msg;
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onNativeFail(int i, String msg) {
                msg = i + StringDecoderUtil.decodeString("") + msg;
                String message = StringDecoderUtil.decodeString("") + msg;
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onLpClosed() {
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoderUtil.decodeString("");
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    if (isRewardVideo() && nativeResponse != null) {
                        String message = StringDecoderUtil.decodeString("")
                            + BaiduFeedAdLoader.this.getSource().getSourceType()
                            + StringDecoderUtil.decodeString("") + positionId
                            + StringDecoderUtil.decodeString("")
                            + nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // 百度竞败上报
        if (nativeResponse != null) {
            String biddingType = getEcpmTag();
            HashMap lossMap = buildStatisticsMap(adLoader);
            String message = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("") + biddingType
                + StringDecoderUtil.decodeString("") + lossMap.toString();
            nativeResponse.biddingFail(biddingType, lossMap);
        }
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse)
            .field(StringDecoderUtil.decodeString(""))
            .get();
    }
}
