/*
 * A singleton network controller built on the SDK's application. It sends two protobuf bidding
 * requests to the host that NetSeverUtils.getHost3 gives. Each method wraps its inputs in a
 * request message and sends it. The parsed response, or the error's message, goes to the caller's
 * listener, with no retry or caching here. The holder creates the instance on the first
 * getInstance, so that call must not come before AdSdkManager has an application.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 穿山甲和优量汇S2S竞价的Protobuf网络请求（快手的在 KuaiShouBiddingController）
 */
public class BiddingManager extends BaseNetController {

    protected BiddingManager() {
        super(AdSdkManager.getApp());
    }

    public static BiddingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHost3();
    }

    /**
     * 按穿山甲的竞价 token 和广告位请求S2S竞价结果
     */
    public final void requestS2sBidding(String token, String sceneAdId, String positionId, final ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        // Each input passes through ProtobufUtils.toNonNullString because protobuf builder setters
        // throw on null. On failure, only the error's message text reaches the listener.
        ProtobufNetRequest.requestBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder().setSdkToken(ProtobufUtils.toNonNullString(token)).setSceneAdId(ProtobufUtils.toNonNullString(sceneAdId)).setPositionId(ProtobufUtils.toNonNullString(positionId)).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))).Method(1).Success(resp -> {
            String message = StringDecoderUtil.decodeString("") + JsonFormat.printToString(resp);
            listener.onSuccess(resp);
        }).Fail(volleyError -> listener.onFail(volleyError.getMessage())).build().request();
    }

    /**
     * 按优量汇的 appId、广告位和 buyerId 请求S2S竞价结果
     */
    public final void requestGdtBidding(String appId, String positionId, String buyerId, final ICommonRequestListener<GDTS2SBiddingBean.Resp> listener) {
        // Built the same way as requestS2sBidding, but with the appId, positionId and buyerId
        // fields and the other bidder's response type.
        ProtobufNetRequest.requestBuilder(this.mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(GDTS2SBiddingBean.Req.newBuilder().setAppId(ProtobufUtils.toNonNullString(appId)).setPositionId(ProtobufUtils.toNonNullString(positionId)).setBuyerId(ProtobufUtils.toNonNullString(buyerId)).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))).Method(1).Success(resp -> {
            String message = StringDecoderUtil.decodeString("") + JsonFormat.printToString(resp);
            listener.onSuccess(resp);
        }).Fail(volleyError -> listener.onFail(volleyError.getMessage())).build().request();
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE once, on first access, without explicit locking.
     */
    private static class SingletonHolder {
        private static final BiddingManager INSTANCE = new BiddingManager();
    }
}
