package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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

public class BaiduFeedAdWorker2 extends BaseAdLoader {
    private final BaiduNativeManager baiduNativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker2(Context context, AdSource adInfo, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener loadAdListener, AdWorkerParams dspLoadWorkerParams, String positionId) {
        super(context, adInfo, mPositionConfigItem, loadAdListener, dspLoadWorkerParams, positionId);
        baiduNativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader biddingLoader) {
        super.biddingECPMLoss(biddingLoader);
        if (null != nativeResponse) {
            String biddingResult = getEcpmTag();
            HashMap hp = buildStatisticsMap(biddingLoader);
            String message = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + biddingResult + StringDecoderUtil.decodeString("") + hp.toString();
            nativeResponse.biddingFail(biddingResult, hp);
        }
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    protected void doShow(Activity mResumeActivity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBase(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isRewardVideo() && null != nativeResponse) {
                        String message = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                    }
                }
            });
        }

        renderNativeInteraction(mResumeActivity);
        for (int a = 0; a < 10; a++) {
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        boolean isSupport = super.isSupportCalculateECPM();
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return isSupport;
    }

    @Override
    protected void loadAfterInit() {

        RequestParameters request = this.buildRequestParameters().build();
        baiduNativeManager.loadFeedAd(request, new BaiduNativeManager.FeedAdListener() {
            /**
             *
             * @param errorCode     错误码
             * @param errorMessage 错误详情
             */
            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                String errorMsgBuilder = errorCode + StringDecoderUtil.decodeString("") + errorMessage;
                String errorInfo = StringDecoderUtil.decodeString("") + errorMsgBuilder;
                loadFailStat(errorMsgBuilder);
                loadNext();

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                String debugInfo = StringDecoderUtil.decodeString("");
                if (null != nativeResponses && nativeResponses.size() != 0) {
                    nativeResponse = nativeResponses.get(0);
                    if (isRewardVideo()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    for (int c = 0; c < 10; c++) {
                    }
                } else {
                    String failMessage = StringDecoderUtil.decodeString("");
                    loadFailStat(failMessage);
                    loadNext();
                    if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                String errorMsgBuilder = errorCode + StringDecoderUtil.decodeString("") + errorMessage;
                String errorInfo = StringDecoderUtil.decodeString("") + errorMsgBuilder;
                loadFailStat(errorMsgBuilder);
                loadNext();
                if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
            }

            /**
             * 视频下载失败时回调
             */
            @Override
            public void onVideoDownloadFailed() {
                String debugInfo = StringDecoderUtil.decodeString("");
                for (int b = 0; b < 10; b++) {
                }
            }

            /**
             * 视频素材下载完成时回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                String debugInfo = StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                }
            }

            /**
             * 落地页关闭时回调
             */
            @Override
            public void onLpClosed() {
                for (int d = 0; d < 10; d++) {
                }
            }

        });
        if (67108864>System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }


    @Override
    protected Object getAdInfoObject() throws Throwable {
        if (Build.BRAND.equals("noah")) {
            Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoderUtil.decodeString("")).get();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return obj;
        }

        return ReflectUtils.reflect(nativeResponse).field(StringDecoderUtil.decodeString("")).get();
    }


}
