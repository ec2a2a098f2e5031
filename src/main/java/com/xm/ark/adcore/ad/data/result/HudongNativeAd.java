package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class HudongNativeAd extends NativeAd<HdAdData> {
    public HudongNativeAd(HdAdData adData, @Nullable IAdListener listener) {
        super(adData, listener);
    }

    /**
     * 子类复写
     *
     * @param rootView   注册根布局
     */
    @Override
    public void doRegister(@NonNull ViewGroup rootView, @NonNull View targetView) {
        this.mNativeAdObj.bindView(targetView);
        notifyAdShow();
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return this.mNativeAdObj.getImage();
    }

    @Override
    public List<String> getImageUrlList() {

        List<String> arr = new ArrayList<>();

        arr.add(this.mNativeAdObj.getImage());

        return arr;
    }

    @Override
    public String getTitle() {
        return this.mNativeAdObj.getLabel();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public String getBtnText() {
        return null;
    }


    @Override
    public String getSource() {
        return this.mNativeAdObj.getLabel();
    }

    @Override
    public String getSourceType() {
        return StringDecoderUtil.decodeString("");
    }


}
