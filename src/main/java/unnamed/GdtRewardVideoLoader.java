package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdSourceTypeMapper;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends BiddingAdLoader {

    private static final String indexPlaceholder = StringDecoderUtil.decodeString("");
    private static final String md5Placeholder = StringDecoderUtil.decodeString("");
    private static final String codePlaceholder = StringDecoderUtil.decodeString("");
    protected final int biddingType = AdConfigManager.getInstance().getBiddingType();
    protected Activity activity;

    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String parentPositionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, parentPositionId);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }


    private void logRequestFailure(VolleyError error) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("");
    }

    private void logRequestSuccess(String response) {
        String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("");
    }

    private void logRewardUrlFailure(VolleyError volleyError) {
        String message = StringDecoderUtil.decodeString("");
    }

    private void logRewardUrlSuccess(String response) {
        String message = StringDecoderUtil.decodeString("");
    }

    @Override
    protected void biddingECPMLoss(final AdLoader topLoader) {
        super.biddingECPMLoss(topLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            reportBiddingLoss(topLoader.getSource().getSourceType().equals(StringDecoderUtil.decodeString("")) ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""), bidEcpm);
        }
    }

    @Override
    protected void biddingECPMWin(final AdLoader topLoader) {
        super.biddingECPMWin(topLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            reportBiddingWin2();
        }
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    protected abstract void reportBiddingWin2();

    protected abstract void reportBiddingLoss(String reason, int winnerBidEcpm);

    @Override
    protected void loadAfterInit() {
        if (property == 5) {
            if (biddingType == 1) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                BiddingManager.getInstance().requestGdtBidding(getGdtAppId(), positionId, buyerId, new ICommonRequestListener<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onFail(String error) {
                        dispatchFail(String.valueOf(504), error);
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp data) {
                        dispatchResponse(data);
                    }

                    public void dispatchResponse(final GDTS2SBiddingBean.Resp data) {
                        ThreadUtils.runInUIThread(() -> handleBidResponse(data));
                    }

                    private void dispatchFail(final String nbr, final String message) {
                        ThreadUtils.runInUIThread(() -> handleLoadFailure(nbr, message));
                    }

                    private void handleBidResponse(GDTS2SBiddingBean.Resp data) {
                        if (isTimeOut) {
                            return;
                        }
                        String token = data.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = data.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String priceValue = String.valueOf(bid.getPrice());
                                if (priceValue != null) {
                                    try {
                                        double price = bid.getPrice() / 100.0D;
                                        recordS2sPrice(token, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        dispatchFail(data.getNbr(), StringDecoderUtil.decodeString(""));
                    }

                    private void handleLoadFailure(String nbr, String error) {
                        if (isTimeOut) {
                            return;
                        }
                        loadNext();
                        loadFailStat(nbr + StringDecoderUtil.decodeString("") + error);
                        sendStatRequest("", 0, 4);
                    }
                });
            } else {
                s2sOrderId = null;
                s2sPrice = null;
                requestNextAd();
            }
        } else {
            s2sOrderId = null;
            s2sPrice = null;
            requestNextAd();
        }
    }

    protected void applyPlacementParams(Map<String, Object> map) {
        if (map != null) {
            Object placementRequestId = map.get(StringDecoderUtil.decodeString(""));
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }
        }
    }

    @Override
    protected void reportBiddingLoss() {
        sendStatRequest(Md5Utils.MD5Encode(topLoader.getSource().getSourceType()), bidEcpm, 1);
    }

    protected void sendStatRequest(String winnerSourceNameMd5, int winnerBidEcpm, int campLoseReasonCode) {
        if (s2sBidToken != null && property == 5 && biddingType == 1) {
            s2sBidToken = s2sBidToken.replace(indexPlaceholder, winnerBidEcpm == 0 ? "" : String.valueOf(winnerBidEcpm)).replace(md5Placeholder, winnerSourceNameMd5).replace(codePlaceholder, String.valueOf(campLoseReasonCode));
            String logTag = AD_LOG_TAG + StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + s2sBidToken;
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp()).Url(s2sBidToken).Success(response -> logRequestSuccess(response)).Fail(volleyError -> logRequestFailure(volleyError)).build();
            getNetRequest.request();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeMapper.resolveAdSourceType(this);
    }

    protected void applyEcpmPrice(int result_ecpm, String price) {
        if (property == 5) {
            if (biddingType == 1) {
                if (s2sPrice != null) {
                    setCurADSourceEcpmPrice(s2sPrice);
                }
            } else {
                if (result_ecpm != -1) {
                    setCurADSourceEcpmPrice(result_ecpm / 100.0);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(price));
            } catch (Exception ignored) {
            }
        }
    }

    protected void notifyAdShowFailed(int errorCode, String errorMsg) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
        } else {
            adListener.onAdShowFailed();
        }
    }

    @Override
    protected void reportBiddingWin() {
        if (s2sRequestId != null && property == 5 && biddingType == 1) {
            s2sRequestId = s2sRequestId.replace(indexPlaceholder, winEcpm == 0 ? "" : String.valueOf(winEcpm));
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApp()).Url(s2sRequestId).Success(response -> logRewardUrlSuccess(response)).Fail(volleyError -> logRewardUrlFailure(volleyError)).build();
            getNetRequest.request();
        }
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingType == 1;
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String customUserId) {
        RewardVideoAD rewardVideoAD;
        Boolean videoOption = null;
        if (mutedConfig != 0) {
            // 静音配置：1-静音
            videoOption = !(mutedConfig == 1);
        }
        if (TextUtils.isEmpty(customUserId)) {
            if (videoOption == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, videoOption);
            }
        } else {
            if (videoOption == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, true, customUserId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, videoOption, customUserId);
            }
        }

        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid()).setCustomData(makeRewardCallbackExtraData()).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender) {
        return new NativeAdRenderWrapper(iNativeAdRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender iInteractionAdRender) {
        return new InteractionAdRenderWrapper(iInteractionAdRender);
    }

    public String getGdtAppId() {
        GDTSource source = (GDTSource) getSource();
        return source.getAppId();
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject object = null;
        try {
            JSONObject gdtNativeAdExtra = (JSONObject) getAdvertisersInformation();
            if (gdtNativeAdExtra != null) {
                object = new JSONObject();
                object.put(StringDecoderUtil.decodeString(""), gdtNativeAdExtra.optString(StringDecoderUtil.decodeString(""), null));
                object.put(StringDecoderUtil.decodeString(""), gdtNativeAdExtra.optString(StringDecoderUtil.decodeString(""), null));
                object.put(StringDecoderUtil.decodeString(""), gdtNativeAdExtra.optString(StringDecoderUtil.decodeString(""), null));

                String appinfo = gdtNativeAdExtra.optString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                JSONObject appInfoObj = new JSONObject(appinfo);

                object.put(StringDecoderUtil.decodeString(""), appInfoObj.optString(StringDecoderUtil.decodeString(""), null));
                object.put(StringDecoderUtil.decodeString(""), appInfoObj.optString(StringDecoderUtil.decodeString(""), null));
            }
            if (object == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String message = StringDecoderUtil.decodeString("");
        } finally {
            if (object != null) {
                mStatisticsAdBean.setAdAppName(object.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(object.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdAppPackageName(object.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdDesc(object.optString(StringDecoderUtil.decodeString(""), null));
                mStatisticsAdBean.setAdTitle(object.optString(StringDecoderUtil.decodeString(""), null));
            }
        }
    }

}
