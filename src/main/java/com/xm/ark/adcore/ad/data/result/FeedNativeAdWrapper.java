/*
 * Adapts a TTFeedAd to the SDK's NativeAd. The getters read straight from the wrapped
 * mNativeAdObj. The two doRegister forms hand the container and click views to the ad's
 * registerViewForInteraction, whose click and show callbacks become notifyAdClick and
 * notifyAdShow. Ads with interaction type 4, the same value isIsApp reports as an app, get an
 * AdDownloadListener at construction so that finished downloads reach the install reminder.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲自渲染信息流广告转成 SDK 的 NativeAd
 */
public class FeedNativeAdWrapper extends NativeAd<TTFeedAd> {

    public FeedNativeAdWrapper(TTFeedAd ad, IAdListener adListener, AdLoader adLoader) {
        super(ad, adListener);
        // The listener is set once, before any view is registered, and only for type 4; other ads
        // get no download callback from this wrapper.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new AdDownloadListener(adLoader));
        }
    }

    @Override
    public String getIconUrl() {
        TTImage icon = mNativeAdObj.getIcon();
        // A missing icon yields null instead of an exception.
        return icon != null ? icon.getImageUrl() : null;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getButtonText();
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public List<String> getImageUrlList() {
        // The URL list is built on the first call and reused after that, so later changes to the
        // ad's image list are not picked up; a null image list gives an empty list, not null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<TTImage> images = mNativeAdObj.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    mImageUrlList.add(image.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        // The single view is wrapped in a list so that both forms share one registration path.
        doRegister(container, views);
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // The same list is passed as both the click views and the creative click views, so every
        // registered view reports through one of the two callbacks, and both end in notifyAdClick.
        mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }
}
