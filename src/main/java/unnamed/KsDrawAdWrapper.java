package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWrapper extends KuaishouBaseLoader {

    private KsDrawAd drawAd;
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, adListener, params, adId);
    }

    private void loadAd() {
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                StringDecoderUtil.decode("");
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            StringDecoderUtil.decode("");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            StringDecoderUtil.decode("");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            StringDecoderUtil.decode("");

                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            StringDecoderUtil.decode("");
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            StringDecoderUtil.decode("");
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            StringDecoderUtil.decode("");
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            StringDecoderUtil.decode("");
                            for (int i = 0; i < 10; i++) {}
                        }
                    };
                    drawAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoderUtil.decode(""));
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onError(int i, String s) {
                String message = StringDecoderUtil.decode("") + i
                        + StringDecoderUtil.decode("") + s;
                loadNext();
                loadFailStat(i + StringDecoderUtil.decode("") + s);
                for (int j = 0; j < 10; j++) {}
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (drawAd != null) {
            if (activity != null) {
                View drawView = drawAd.getDrawView(activity);
                if (drawView.getParent() == null && params != null && params.getBannerContainer() != null) {
                    drawAd.setAdInteractionListener(interactionListener);
                    //Render
                    params.getBannerContainer().addView(drawAd.getDrawView(activity));

                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field = drawAd.getClass().getDeclaredField(StringDecoderUtil.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void requestNextAd() {
        runIfSdkReady(() -> loadAd());
        for (int i = 0; i < 10; i++) {}
    }
}
