package unnamed;

import android.app.Activity;
import android.content.Context;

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
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流自渲染广告
 */
public class BaiduFeedAdWorker extends BaseAdLoader {

    final private BaiduNativeManager nativeManager;

    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String adapterClassName) {
        super(context, adResource, positionConfigItem, adListener, adWorkerParams, adapterClassName);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String ecpm = getEcpmTag();
            HashMap map = buildStatisticsMap(adLoader);
            String logMsg = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + ecpm + StringDecoderUtil.decodeString("") + map.toString();
            nativeResponse.biddingFail(ecpm, map);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduFeedAdWorker.this.isRewardVideo() && nativeResponse != null) {
                        String ecpm = nativeResponse.getECPMLevel();
                        String logMsg = StringDecoderUtil.decodeString("") + BaiduFeedAdWorker.this.getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + ecpm;
                        //告知sdk竞胜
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
    protected Object getAdInfoObject() throws Throwable {
        Object o = ReflectUtils.reflect(nativeResponse).field(StringDecoderUtil.decodeString("")).get();
        return o;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoderUtil.decodeString("");
                if (list != null && list.size() != 0) {
                    nativeResponse = list.get(0);
                    if (isRewardVideo()) {
                        double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmPrice);
                    }
                    //将百度广告数据实体，转换成AdSdk数据实体
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
                String errorMsg = StringDecoderUtil.decodeString("");
                loadFailStat(errorMsg);
                // 广告加载失败
                loadNext();
            }

            @Override
            public void onNoAd(int code, String msg) {
                String errorMsg = code + StringDecoderUtil.decodeString("") + msg;
                String logMsg = StringDecoderUtil.decodeString("") + errorMsg;

                loadFailStat(errorMsg);
                // 广告加载失败
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onLpClosed() {
                StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String errorMsg = code + StringDecoderUtil.decodeString("") + msg;
                String logMsg = StringDecoderUtil.decodeString("") + errorMsg;

                loadFailStat(errorMsg);
                // 广告加载失败
                loadNext();
            }
        });
    }
}
