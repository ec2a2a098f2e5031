package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.viewmodel.AbstractViewModel;
import com.rn.ark.utils.StatisticsTracker;

import unnamed.AdConfig;
import unnamed.AdWorkerFactory;

public class SafeDetectViewModel extends AbstractViewModel {
    private PreLoadAdWorker bannerAdWorker;
    private PreLoadAdWorker popupAdWorker;
    private PreLoadAdWorker resultAdWorker;
    private final DetectItemSource itemSource = new DetectItemSource();
    private final LiveDecoration<Boolean> adClosedLiveData = new LiveDecoration<>();

    private void loadBannerAd(ViewGroup container) {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(container);

        adWorkerParams.setCusStyleRenderFactory((styleId, context, viewGroup, adInfo) -> {
            return new SafeDetectAdRender(ActivityUtils.getTopActivity(), container);
        });
        AdConfig adConfig = new AdConfig.Builder()
                .setPosition(System.getProperty("safedetect.banner.position", StringDecoderUtil.decodeString("")))
                .setParams(adWorkerParams)
                .build();
        bannerAdWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), adConfig);
        bannerAdWorker.loadInitial();
    }

    private void loadPopupAd() {
        AdConfig adConfig = new AdConfig.Builder()
                .setPosition(System.getProperty("safedetect.popup.position", StringDecoderUtil.decodeString("")))
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        adClosedLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.showDefault(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        adClosedLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.showDefault(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();
        popupAdWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), adConfig);
        popupAdWorker.loadInitial();
    }

    private void showPopupAd() {
        ARouterShellActivity.currentPage = StringDecoderUtil.decodeString("");
        StatisticsTracker.trackScreen(StringDecoderUtil.decodeString(""));
        if (popupAdWorker != null) {
            popupAdWorker.showDefault(ActivityUtils.getTopActivity());
        }
    }

    public void loadAds(ViewGroup container) {
        AdConfig adConfig = new AdConfig.Builder()
                .setPosition(System.getProperty("safedetect.result.position", StringDecoderUtil.decodeString("")))
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        showPopupAd();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        showPopupAd();
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        showPopupAd();
                    }
                }).build();
        resultAdWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), adConfig);
        resultAdWorker.loadInitial();
        loadPopupAd();
        loadBannerAd(container);
    }

    public DetectItemSource getItemSource() {
        return itemSource;
    }

    public LiveDecoration<Boolean> getAdClosedLiveData() {
        return adClosedLiveData;
    }

    public void showResultAd() {
        if (resultAdWorker != null) {
            resultAdWorker.showDefault(ActivityUtils.getTopActivity());
        }
    }
}
