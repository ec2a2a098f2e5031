package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBiddingAdLoader extends BiddingAdLoader {
    protected boolean renderControlEnabled;

    protected BaseBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionItem, adListener, adWorkerParams, requestId);
    }

    protected String bidAdm;

    private void onNoticeSuccess(String response) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    private void onNoticeFail(VolleyError error) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    private void onReportFail(VolleyError error) {
        StringDecoderUtil.decodeString("");
    }

    private void onBiddingFail(String errCode, String errMsg) {

        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(errCode + StringDecoderUtil.decodeString("") + errMsg);
        reportBiddingLoss();
    }

    private void onReportSuccess(String response) {
        StringDecoderUtil.decodeString("");
    }

    private void onBiddingNoticeFail(VolleyError error) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    private void postBiddingFail(String errCode, String errMsg) {
        ThreadUtils.runInUIThread(() -> onBiddingFail(errCode, errMsg));
    }

    protected abstract String getBiddingToken2();

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> noticeUrlList = JSON.parseArray(s2sBidToken, String.class);
        if (noticeUrlList != null) {
            for (String noticeUrl : noticeUrlList) {

                noticeUrl = noticeUrl.replace(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

                String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
                String logMessage = StringDecoderUtil.decodeString("") + noticeUrl;
                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp())
                        .Url(noticeUrl)
                        .Success(response -> onNoticeSuccess(response))
                        .Fail(error -> onBiddingNoticeFail(error))
                        .build();
                request.request();
            }
        }
    }

    private void onLossNoticeSuccess(String response) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBiddingToken2())) {
                postBiddingFail(String.valueOf(504), StringDecoderUtil.decodeString(""));
                return;
            }


            BiddingManager.getInstance().requestS2sBidding(getBiddingToken2(), sceneAdId, positionId, new ICommonRequestListener<CSJS2SBiddingBean.Resp>() {

                @Override
                public void onFail(String errMsg) {
                    postBiddingFail(String.valueOf(504), errMsg);
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    dispatchBiddingResponse(resp);
                    for (int i = 0; i < 10; i++) {
                    }
                }

                protected void dispatchBiddingResponse(CSJS2SBiddingBean.Resp resp) {
                    ThreadUtils.runInUIThread(() -> handleBiddingResponse(resp));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                private void handleBiddingResponse(CSJS2SBiddingBean.Resp resp) {
                    if (isTimeOut) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }

                    do {
                        bidAdm = resp.getAdm();
                        if (!TextUtils.isEmpty(bidAdm)) {
                            try {
                                Double csjS2sBidPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                                ProtocolStringList csjS2sRequestIds = resp.getWinNoticeUrlList();
                                ProtocolStringList csjS2sResponsedIds = resp.getLossNoticeUrlList();
                                recordS2sPrice(bidAdm, csjS2sBidPrice, JSON.toJSONString(csjS2sRequestIds), JSON.toJSONString(csjS2sResponsedIds));
                                break;
                            } catch (Exception e) {
                                // reported as a failure below
                            }
                        }
                        String errMsg = TextUtils.isEmpty(resp.getDesc()) ? StringDecoderUtil.decodeString("") : resp.getDesc();
                        postBiddingFail(String.valueOf(resp.getStatusCode()), errMsg);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    } while (false);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

        } else {
            requestNextAd();
        }
    }

    protected void applyRequestIds(Map<String, Object> mapExtra) {
        if (mapExtra != null) {
            Object phid = mapExtra.get(StringDecoderUtil.decodeString(""));
            Object csjRequestId = mapExtra.get(StringDecoderUtil.decodeString(""));
            if (phid instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) phid);
            }
            if (csjRequestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) csjRequestId);
            }
        }
    }

    @Override
    protected void startCountdown() {

        double mockBidPrice = winEcpm / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().isMockBidPriceDisabled()) {
            bidAdm = bidAdm.replace(StringDecoderUtil.decodeString(""), String.valueOf(mockBidPrice));
            String logMessage = StringDecoderUtil.decodeString("") + getSceneAdId()
                    + StringDecoderUtil.decodeString("") + getPositionId()
                    + StringDecoderUtil.decodeString("")
                    + mockBidPrice
                    + StringDecoderUtil.decodeString("");
        } else {
            String logMessage = StringDecoderUtil.decodeString("") + getSceneAdId()
                    + StringDecoderUtil.decodeString("") + getPositionId()
                    + StringDecoderUtil.decodeString("");
        }

        super.startCountdown();
    }

    @Override
    protected void reportBiddingLoss() {
        if (s2sBidToken != null && isBiddingMode()) {
            String giveUpResult = "";
            if (topLoader != null) {
                String sourceType = topLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                } else if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                } else if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                } else if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                } else if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                } else if (sourceType.equals(StringDecoderUtil.decodeString(""))) {
                    giveUpResult = StringDecoderUtil.decodeString("");
                }
            }
            List<String> noticeUrlList = JSON.parseArray(s2sBidToken, String.class);
            if (noticeUrlList != null) {
                for (String noticeUrl : noticeUrlList) {

                    noticeUrl = noticeUrl.replace(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))
                            .replace(StringDecoderUtil.decodeString(""), String.valueOf(bidEcpm))
                            .replace(StringDecoderUtil.decodeString(""), giveUpResult);
                    String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
                    String logMessage = StringDecoderUtil.decodeString("") + String.valueOf(bidEcpm) + StringDecoderUtil.decodeString("") + giveUpResult;
                    GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp())
                            .Url(noticeUrl)
                            .Success(response -> onLossNoticeSuccess(response))
                            .Fail(error -> onNoticeFail(error))
                            .build();
                    request.request();
                }
            }
        }
    }

    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    protected void reportBiddingWin() {
        if (s2sRequestId != null && isBiddingMode()) {
            List<String> winUrlList = JSON.parseArray(s2sRequestId, String.class);
            if (winUrlList != null) {
                for (String winUrl : winUrlList) {
                    GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp())
                            .Url(winUrl)
                            .Success(response -> onReportSuccess(response))
                            .Fail(error -> onReportFail(error))
                            .build();

                    request.request();
                }
            }
        }
    }

    protected void applyPrimeRit(final AdSlot.Builder builder) {
        if (AdConfigManager.getInstance().isPrimeRitEnabled()) {
            String logMessage = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + targetCSJPrimeId + StringDecoderUtil.decodeString("") + randomCsjSeqId;
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            String logMessage = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");
        }
    }

    protected AdSlot buildAdSlot() {

        int img_width = ScreenUtils.getAppScreenWidth();
        int img_height = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(img_width, img_height).setExpressViewAcceptedSize(SizeUtils.px2dp(img_width), SizeUtils.px2dp(img_height)).setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);

        applyPrimeRit(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        if (getAdSourceType() == AdSourceType.SPLASH) {
            // splash ads use the container size when it is already laid out
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup bannerContainer = adWorkerParams.getBannerContainer();
                if (bannerContainer != null) {
                    int containerWidth = bannerContainer.getWidth();
                    int containerHeight = bannerContainer.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    } else {
                        builder.setImageAcceptedSize(img_width, img_height);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(img_width), SizeUtils.px2dp(img_height));
                    }
                }
            }
        }
        return builder.build();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    protected Object getAdObject() {
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertisersInfoJson = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecoderUtil.decodeString(""))) {
                advertisersInfoJson = new JSONObject(advertisersInformation.optString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("")));
                advertisersInfoJson.put(StringDecoderUtil.decodeString(""), advertisersInformation.optString(StringDecoderUtil.decodeString(""), null));
                advertisersInfoJson.put(StringDecoderUtil.decodeString(""), advertisersInformation.optString(StringDecoderUtil.decodeString(""), null));
            }
        } catch (Throwable e) {
            StringDecoderUtil.decodeString("");
            if (getAdObject() != null) {
                // 竟价广告对象缺失埋点
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        } finally {
            if (advertisersInfoJson != null) {
                mStatisticsAdBean.setAdAppName(advertisersInfoJson.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertisersInfoJson.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdAppPackageName(advertisersInfoJson.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdDesc(advertisersInfoJson.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdTitle(advertisersInfoJson.optString(StringDecoderUtil.decodeString(""), null));
            }
        }
    }
}
