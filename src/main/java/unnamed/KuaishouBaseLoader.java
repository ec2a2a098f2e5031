package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手广告源管理
 */
public abstract class KuaishouBaseLoader extends BiddingAdLoader {

    /**
     * 构造函数
     *
     * @param positionNode     广告源配置
     * @param adWorkerListener 广告事件监听器
     * @param adWorkerParams   广告参数
     **/
    public KuaishouBaseLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionNode, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String blockKuaiShouAdCode) {
        super(context, adSource, positionNode, adWorkerListener, adWorkerParams, blockKuaiShouAdCode);
    }

    /**
     * 竞价响应的 JSON 串
     **/
    protected String bidResponse;

    /**
     * reportBiddingWin 请求失败回调
     *
     * @param error
     */
    private void logRewardError(VolleyError error) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    /**
     * reportBiddingWin 请求成功回调
     */
    private void logRewardResponse(String response) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    /**
     * reportBiddingLoss 请求失败回调
     *
     * @param error 错误
     */
    private void logBidError(VolleyError error) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    /**
     * 获取快手竞价请求令牌
     */
    private String getBidToken() {
        return KsAdSDK.getLoadManager() == null ? null : KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    /**
     * 失败时加载下一个广告源
     *
     * @param error 错误Id
     * @param msg   错误信息
     */
    private void failAndLoadNext(String error, String msg) {
        if (isTimeOut) {
            return;
        }

        loadNext();
        loadFailStat(error + StringDecoderUtil.decodeString("") + msg);
        reportBiddingLoss();
    }

    /**
     * 失败操作在ui线程执行
     **/
    private void runFailOnUiThread(final String error, final String msg) {
        ThreadUtils.runInUIThread(() -> failAndLoadNext(error, msg));
    }

    /**
     * reportBiddingLoss 请求成功回调
     **/
    private void logBidResponse(String response) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }


    /**
     * 初始化完成后执行操作
     **/
    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            // 使用快手 S2S 竞价

            // 获取出价令牌
            String token = getBidToken();

            // 没有令牌询价失败
            if (TextUtils.isEmpty(token)) {
                runFailOnUiThread(String.valueOf(504), StringDecoderUtil.decodeString(""));
                return;
            }

            // 用令牌请求竞价, 获取 ecpm
            KuaiShouBiddingController.getInstance()
                    .requestBid(token, positionId, new ICommonRequestListener() {
                        public void handleBiddingResponse(KuaiShouS2SBiddingBean.Resp resp) {
                            // 快手原生回应数据
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();

                            List<KuaiShouS2SBiddingBean.AdBids> rspAdbids = ksOriginResponse.getAdBidsList();
                            if (rspAdbids.isEmpty() || TextUtils.isEmpty(String.valueOf(rspAdbids.get(0).getBidEcpm()))) {
                                runFailOnUiThread(String.valueOf(504), StringDecoderUtil.decodeString(""));
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                return;
                            }

                            // 第一个竞价结果
                            KuaiShouS2SBiddingBean.AdBids maxBid = rspAdbids.get(0);

                            // 修改上报url
                            String winNoticeUrl = maxBid.getWinNoticeUrl();
                            // 替换价格
                            long price = maxBid.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoderUtil.decodeString(""), price + "");
                            }

                            try {
                                ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(price).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                Double cpmEcPm = maxBid.getEcpm() / 100.0;
                                String lossNoticeUrl = maxBid.getLossNoticeUrl();
                                // 保存价格
                                recordS2sPrice(bidResponse, cpmEcPm, winNoticeUrl, lossNoticeUrl);
                            } catch (Exception ignored) {
                                runFailOnUiThread(String.valueOf(504), StringDecoderUtil.decodeString(""));
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                return;
                            }
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            runFailOnUiThread(String.valueOf(504), errMsg);
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onSuccess(Object resp) {
                            handleBiddingResponse((KuaiShouS2SBiddingBean.Resp) resp);
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    });
        } else {
            // 直接请求广告
            requestNextAd();
        }
    }


    /**
     * 替换占位符后上报竞价结果
     **/
    @Override
    protected void reportBiddingLoss() {
        if (s2sBidToken != null) {
            // 根据上层广告源类型计算上报参数
            String sourcecon = topLoader.getSource().getSourceType();
            int reason;
            if (sourcecon.equals(StringDecoderUtil.decodeString(""))) {
                reason = 1;
            } else {
                reason = 2;
            }
            String type = StringDecoderUtil.decodeString("");
            if (reason == 2) {
                if (sourcecon.equals(StringDecoderUtil.decodeString(""))) {
                    type = StringDecoderUtil.decodeString("");
                } else if (sourcecon.equals(StringDecoderUtil.decodeString(""))) {
                    type = StringDecoderUtil.decodeString("");
                } else if (sourcecon.equals(StringDecoderUtil.decodeString(""))) {
                    type = StringDecoderUtil.decodeString("");
                } else {
                    type = StringDecoderUtil.decodeString("");
                }
            }

            String finae = s2sBidToken
                    .replace(StringDecoderUtil.decodeString(""), bidEcpm + "")
                    .replace(StringDecoderUtil.decodeString(""), reason + "")
                    .replace(StringDecoderUtil.decodeString(""), type);
            String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
            String originalUrlMessage = StringDecoderUtil.decodeString("") + s2sBidToken;
            logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
            String finalUrlMessage = StringDecoderUtil.decodeString("") + finae;
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp())
                    .Url(finae)
                    .Success(this::logBidResponse)
                    .Fail(this::logBidError)
                    .build();
            getNetRequest.request();
        }
    }

    /**
     * 替换占位符后上报竞价结果
     **/
    @Override
    protected void reportBiddingWin() {
        if (s2sRequestId != null) {
            String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
            String ecpmMessage = StringDecoderUtil.decodeString("") + getEcpmByProperty();
            String finae = s2sRequestId
                    .replace(StringDecoderUtil.decodeString(""), getEcpmByProperty() + "")
                    .replace(StringDecoderUtil.decodeString(""), winEcpm + "");
            logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
            String finalUrlMessage = StringDecoderUtil.decodeString("") + finae;
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp())
                    .Url(finae)
                    .Success(this::logRewardResponse)
                    .Fail(this::logRewardError)
                    .build();
            getNetRequest.request();
        }
    }
    /**
     * 生成广告场景
     **/
    protected KsScene.Builder buildScene() {
        KsScene.Builder scene = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> callbackExtra = new HashMap<>();
        callbackExtra.put(StringDecoderUtil.decodeString(""), makeRewardCallbackUserid());
        callbackExtra.put(StringDecoderUtil.decodeString(""), makeRewardCallbackExtraData());
        scene.rewardCallbackExtraData(callbackExtra);
        if (!TextUtils.isEmpty(bidResponse)) {
            scene.setBidResponse(bidResponse);
        }

        return scene;
    }

    /**
     * SDK 未就绪时加载下一个广告源, 否则执行 whenReady
     **/
    protected void runIfSdkReady(Runnable whenReady) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoderUtil.decodeString(""));
        } else {
            whenReady.run();
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo mKsAdCacheInfo;
        try {
            mKsAdCacheInfo = (AdInfo) getAdvertisersInformation();
            if (mKsAdCacheInfo == null) return;
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoderUtil.decodeString("");
            return;
        }
        if (mKsAdCacheInfo.adBaseInfo != null) {
            if (!TextUtils.isEmpty(mKsAdCacheInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(mKsAdCacheInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(mKsAdCacheInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(mKsAdCacheInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(mKsAdCacheInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(mKsAdCacheInfo.adBaseInfo.adDescription);
        }
    }
}
