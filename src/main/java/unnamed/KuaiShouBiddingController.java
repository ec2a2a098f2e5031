package unnamed;

import android.os.Build;

import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 快手S2S竞价的Protobuf网络请求
 */
public class KuaiShouBiddingController extends BaseNetController {


    protected KuaiShouBiddingController() {
        super(AdSdkManager.getApp());
    }

    public static KuaiShouBiddingController getInstance() {
        final KuaiShouBiddingController kuaiShouBiddingController = KuaiShouBiddingController.SingletonHolder.INSTANCE;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return kuaiShouBiddingController;
    }

    @Override
    protected String getFunName() {
        String str = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    @Override
    protected String getHost() {
        String host3 = NetSeverUtils.getHost3();
        for (int i = 0; i < 10; i++) {
        }
        return host3;
    }

    /**
     * 按SDK token和广告位ID请求快手S2S竞价结果
     */
    public final void requestBid(String str, String str2, final ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> iCommonRequestListener) {
        ProtobufNetRequest.requestBuilder(this.mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtobufUtils.toNonNullString(str)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(str2)).build()).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))).Method(1).Success(resp -> {
            StringDecoderUtil.decodeString("");
            String sb = StringDecoderUtil.decodeString("") + JsonFormat.printToString(resp);
            iCommonRequestListener.onSuccess(resp);
            for (int j = 0; j < 10; j++) {
            }
        }).Fail(volleyError -> {
            iCommonRequestListener.onFail(volleyError.getMessage());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }).build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    private static class SingletonHolder {
        private static final KuaiShouBiddingController INSTANCE = new KuaiShouBiddingController();
    }
}
