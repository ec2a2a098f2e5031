package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.FeedNativeAdWrapper;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 信息流动态绘制样式广告
 */
public class FeedNativeAd extends BaseBiddingAdLoader {

    private TTFeedAd feedAd;

    public FeedNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mCurrentRequestPositionItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, mCurrentRequestPositionItem, adListener, adWorkerParams, sceneAdId);
        renderControlEnabled = true;
    }

    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())// 用户id
                .setMediaExtra(makeRewardCallbackExtraData())// 附加参数
                .setOrientation(1);

        applyPrimeRit(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        AdSlot adSlot = builder.build();
        for (int i = 0; i < 10; i++) {
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject advertiserInfo = extractAdvertiserInfo();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return advertiserInfo;
    }

    @Override
    protected void requestNextAd() {
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot3();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                String tip = StringDecoderUtil.decodeString(  "") + sceneAdId + StringDecoderUtil.decodeString(  "") + positionId + StringDecoderUtil.decodeString(  "") + code + StringDecoderUtil.decodeString(  "") + message;
                loadNext();
                loadFailStat(code + StringDecoderUtil.decodeString(  "") + message);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                String tip = StringDecoderUtil.decodeString(  "") + sceneAdId + StringDecoderUtil.decodeString(  "") + positionId;
                if (list == null || list.isEmpty()) {
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                feedAd = list.get(0);
                nativeAdData = new FeedNativeAdWrapper(feedAd, adListener, FeedNativeAd.this);
                applyRequestIds(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 通过反射读取广告对象内部数据，得到广告主信息
     */
    protected JSONObject extractAdvertiserInfo() throws Throwable {
        Field declaredField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoderUtil.decodeString(  ""));
        declaredField.setAccessible(true);
        Object innerAd = declaredField.get(feedAd);
        Class cls = innerAd.getClass();
        Method declaredMethod = cls.getDeclaredMethod(StringDecoderUtil.decodeString(  ""));
        JSONObject advertiserInfo = (JSONObject) declaredMethod.invoke(innerAd);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return advertiserInfo;
    }

    @Override
    protected String getBiddingToken2() {
        AdSlot adSlot = buildAdSlot3();
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 5);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return token;
    }

}
