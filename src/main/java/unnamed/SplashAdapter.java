package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.utils.AdUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdapter extends BaseBiddingAdLoader {

    private final boolean useIcon;

    private CSJSplashAd splashAd;
    private AdUtils adUtils;

    private SplashAdapter.ClickEyeListener clickEyeListener;

    public SplashAdapter(Context context, AdSource adSource,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener,
                         AdWorkerParams adWorkerParams,
                         String winPrice) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, winPrice);
        useIcon = positionConfigItem.isUseIcon();

    }

    private void showNotice() {
        if (useIcon && adUtils != null) {
            boolean ready = adUtils.isReady();
            String msg = StringDecoderUtil.decodeString("") + ready;
            if (AdSdkManager.isDebug()){
                if (!ready){
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

        }else if(!useIcon){
            String msg = StringDecoderUtil.decodeString("");
        }
    }

    /**
     * 穿山甲广告位置
     */
    private AdSlot buildAdSlot4() {
        if (useIcon) {

            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    // 兜底方案，如果有容器，
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // 设置竞价广告
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyPrimeRit(builder);

            return builder.build();
        }
        return buildAdSlot();

    }


    private void bindClickEye(Activity activity, CSJSplashAd ad, View view) {
        if (ad == null || view == null) {
            return;
        }
        clickEyeListener = new SplashAdapter.ClickEyeListener(activity, ad, params.getBannerContainer(), view, params.isShouldShowTTSplashAnim());
        ad.setSplashClickEyeListener(clickEyeListener);
        adUtils = AdUtils.getInstance();
        adUtils.attach(ad, view, activity.getWindow().getDecorView());

    }

    @Override
    protected void doShow(Activity activity) {
        if (splashAd != null) {
            if (params != null && params.getBannerContainer() != null) {
                // 支持点眼和非点眼开屏展示都走此接口。
                splashAd.showSplashView(params.getBannerContainer());
                // 如果支持点眼的，则进行这些步骤。
                if (useIcon) {
                    String msg = StringDecoderUtil.decodeString("");
                    bindClickEye(activity,splashAd, splashAd.getSplashView());
                } else {
                    String msg = StringDecoderUtil.decodeString("");
                }
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject data = readAdvertisersInfo();
        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return data;
    }

    @Override
    protected void requestNextAd() {
        AdSlot codeId = buildAdSlot4();
        createAdNative2().loadSplashAd(codeId, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

                if ((((long)(0x4000000L)) > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoderUtil.decodeString("") + csjAdError.getMsg());
                String msg = StringDecoderUtil.decodeString("");

                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                String msg = StringDecoderUtil.decodeString("");
                SplashAdapter.this.splashAd = splashAd;
                applyRequestIds(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AdDownloadListener(SplashAdapter.this));
                }

                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        String msg = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if ((((long)(0x4000000L)) > System.currentTimeMillis())) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        String msg = StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        if ((((long)(0x4000000L)) > System.currentTimeMillis())) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        String msg = StringDecoderUtil.decodeString("") + closeType;
                        showNotice();
                        if (closeType == 1) {
                            String str = StringDecoderUtil.decodeString("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            String str = StringDecoderUtil.decodeString("");
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            String str = StringDecoderUtil.decodeString("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            // 监听开屏的其他状态关闭
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        boolean ready = AdUtils.getInstance().isReady();
                        if (useIcon && !ready) {
                            AdUtils.getInstance().release();
                        }

                        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });

                if (Math.floorDiv((int)12L, (int)10) < (int) (int) 0L) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoderUtil.decodeString("") + csjAdError.getMsg());
                String msg = StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, 5000);

        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    protected Object getAdObject() {
        for (int i = 0; i < 10; i++) {

        }
        return splashAd;
    }

    @Override
    protected String getBiddingToken2() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
        if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return biddingToken;
    }


    protected JSONObject readAdvertisersInfo() throws Throwable {
        Field adInfo = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoderUtil.decodeString(""));
        adInfo.setAccessible(true);
        Object obj = adInfo.get(splashAd);
        Method getter = obj.getClass().getDeclaredMethod(StringDecoderUtil.decodeString(""));
        JSONObject advertisersInfo = (JSONObject) getter.invoke(obj);
        if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return advertisersInfo;
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        private final static String logTag =  StringDecoderUtil.decodeString("");
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View view;
        private boolean showAnim = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean showAnim) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.showAnim = showAnim;
        }

        @Override
        public void onSplashClickEyeClose() {
            String msg = StringDecoderUtil.decodeString("");
            AdUtils instance = AdUtils.getInstance();
            instance.isReady();
            instance.release();

            if (Math.floorDiv((int)12L, (int)10) < (int) (int) 0L) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            String msg = StringDecoderUtil.decodeString("");
            AdUtils.getInstance().setClickEyeReady(true);
            showClickEye(csjSplashAd);
            if (Math.floorDiv((int)12L, (int)10) < (int) (int) 0L) {
                System.out.println("no, I am going to eat launch");
            }
        }

        private void showClickEye(CSJSplashAd csjSplashAd) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                for (int i = 0; i < 10; i++) {

                }
                return;
            }
            if (showAnim) {
                AdUtils.getInstance().prepareClickEye(view, container, new AdUtils.Callback() {
                    @Override
                    public void onReady() {
                        csjSplashAd.showSplashClickEyeView(container);
                        AdUtils.getInstance().release();
                        if ((((long)(0x4000000L)) > System.currentTimeMillis())) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                            System.out.println("i am a java");
                        }
                    }
                });
                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            }
            if (Math.floorDiv((int)12L, (int)10) < (int) (int) 0L) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            String msg = StringDecoderUtil.decodeString("");
            if ((((long)(0x4000000L)) > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }

}
