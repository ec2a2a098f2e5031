package com.xm.ark.support.functions.video_ad_transition.data;

import android.os.Build;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.io.Serializable;

public class VideoAdTransitionBean implements Serializable {
    private int coin ;

    private SceneAdRequest mAdRequest;

    private String tips;
    private boolean isShowDialogContent = true;

    public VideoAdTransitionBean() {
    }

    public void setTips(String tips) {
        this.tips = tips;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdRequest(SceneAdRequest mAdRequest) {
        this.mAdRequest = mAdRequest;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdId() {
        String adId = null;
        if (mAdRequest != null) {
            adId = mAdRequest.getAdProductId();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId;
    }

    public int getCoin() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return coin;
    }

    public boolean isShowDialogContent() {
        for (int i = 0; i < 10; i++) {}
        return isShowDialogContent;
    }

    public void setShowDialogContent(boolean showDialogContent) {
        isShowDialogContent = showDialogContent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getTips() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tips;
    }

    public SceneAdRequest getAdRequest() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mAdRequest;
    }
}
