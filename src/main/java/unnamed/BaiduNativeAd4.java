package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */

public class BaiduNativeAd4 extends BaseAdLoader {

    private final BaiduNativeManager nativeManager;

    private NativeResponse nativeResponse;

    public BaiduNativeAd4(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem param, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, param, adListener, adWorkerParams, requestId);
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void biddingECPMLoss(AdLoader lossAdLoader) {
        super.biddingECPMLoss(lossAdLoader);
        if (nativeResponse != null) {
            String winNoticeECPM = getEcpmTag();

            HashMap<String, Object> hashMap = buildStatisticsMap(lossAdLoader);

            String ecpmLog = StringDecoder.decodeString("") + getSource().getSourceType()
                    + StringDecoder.decodeString("") + positionId
                    + StringDecoder.decodeString("") + winNoticeECPM
                    + StringDecoder.decodeString("") + hashMap.toString();

            nativeResponse.biddingFail(winNoticeECPM, hashMap);
        }

    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = (int) (width / 1.7777778f);
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                StringDecoder.decodeString("");

                if (nativeResponses == null || nativeResponses.size() == 0) {
                    String errorMsg = StringDecoder.decodeString("");
                    loadFailStat(errorMsg);
                    loadNext();
                    return;
                }

                nativeResponse = nativeResponses.get(0);
                if (isRewardVideo()) {
                    double ecpmLevel = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmLevel);
                }
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);


                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String errorMsg = i + StringDecoder.decodeString("") + s;
                String failLog = StringDecoder.decodeString("") + errorMsg;
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decodeString("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decodeString("");
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decodeString("");
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String errorMsg = code + StringDecoder.decodeString("") + msg;
                String failLog = StringDecoder.decodeString("") + errorMsg;

                loadFailStat(errorMsg);
                loadNext();
            }
        });

    }

    @Override
    protected void doShow(Activity activity) {
        if (params == null || params.getBannerContainer() == null) {
            String errorMsg = StringDecoder.decodeString("");
            loadFailStat(errorMsg);
            loadNext();
            return;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    //激励视频渲染成功后回传竞胜
                    if (isRewardVideo() && nativeResponse != null) {
                        String successLog = StringDecoder.decodeString("") + getSource().getSourceType()
                                + StringDecoder.decodeString("") + positionId
                                + StringDecoder.decodeString("")
                                + nativeResponse.getECPMLevel();
                        String ecpm = nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(ecpm);
                    }
                }
            });
        }
        renderNativeView();
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decodeString(""))
                .get();
    }

}
