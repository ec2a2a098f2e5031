package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;

/**
 *  百度信息流
 *
 */
public class BaiduExpressLoader extends BaseAdLoader {

    private final BaiduNativeManager nativeManager;
    private ExpressResponse expressResponse;

    public BaiduExpressLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        if (expressResponse != null) {
            String ecpm = getEcpmTag();
            HashMap<String, Object> map = buildStatisticsMap(loader);
            String logMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + ecpm + StringDecoderUtil.decodeString("") + map.toString();
            expressResponse.biddingFail(ecpm, map);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (params.getBannerContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == 41) {
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressAdView, layoutParams);
            } else {
                notifyShowFailed(-100, StringDecoderUtil.decodeString(""));
            }
        } else {
            notifyShowFailed(-100, StringDecoderUtil.decodeString(""));
        }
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
    protected void loadAfterInit() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onNativeFail(int reason, String message) {
                String error = reason + StringDecoderUtil.decodeString("") + message;
                String logMessage = StringDecoderUtil.decodeString("") + error;
                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                StringDecoderUtil.decodeString("");
                if (list != null && list.size() != 0) {
                    expressResponse = list.get(0);
                    if (isRewardVideo()) {
                        setCurADSourceEcpmPrice(parseEcpm(expressResponse.getECPMLevel()));
                    }
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            StringDecoderUtil.decodeString("");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            StringDecoderUtil.decodeString("");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            if (expressResponse != null) {
                                String logMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + expressResponse.getECPMLevel();
                                expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String message, int reason) {
                            String error = reason + StringDecoderUtil.decodeString("") + message;
                            String logMessage = StringDecoderUtil.decodeString("") + error;
                            loadFailStat(error);
                            loadNext();
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            String logMessage = StringDecoderUtil.decodeString("") + width + StringDecoderUtil.decodeString("") + height;
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            StringDecoderUtil.decodeString("");
                        }
                    });
                    expressResponse.render();
                } else {
                    loadFailStat(StringDecoderUtil.decodeString(""));
                    loadNext();
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                String error = reason + StringDecoderUtil.decodeString("") + message;
                String logMessage = StringDecoderUtil.decodeString("") + error;
                loadFailStat(error);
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
        });
    }

    @Override
    protected Object getAdInfoObject() throws Throwable {
        return ReflectUtils.reflect(expressResponse).field(StringDecoderUtil.decodeString("")).get();
    }

}
