package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

public class BiddingHelper {
    private static final String lossTag = StringDecoderUtil.decodeString(
            "");
    private static final String winTag = StringDecoderUtil.decodeString(
            "");

    /**
     * 竞价失败时通知广告Loader
     *
     * @param mainAdLoader 竞价失败的广告Loader
     * @param winAdLoader  竞价成功的广告Loader，为空时使用mainAdLoader
     */
    public static void reportBiddingLoss(AdLoader mainAdLoader, AdLoader winAdLoader) {
        String message = StringDecoderUtil.decodeString(
                "");
        if (mainAdLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (winAdLoader == null) {
            winAdLoader = mainAdLoader;
        }
        if (mainAdLoader.isBiddingMode()) {
            mainAdLoader.biddingECPMLoss(winAdLoader);
            message = StringDecoderUtil.decodeString(
                    "");
        } else {
            message = StringDecoderUtil.decodeString(
                    "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 竞价成功时通知广告Loader
     *
     * @param workerTaskLogInfo 竞价成功的广告Loader
     * @param winAdLoader       传给biddingECPMWin的广告Loader
     * @param mainAdLoader      不为空时替代winAdLoader
     */
    static void reportBiddingWin(AdLoader workerTaskLogInfo, AdLoader winAdLoader, AdLoader mainAdLoader) {
        String message = StringDecoderUtil.decodeString(
                "");
        if (workerTaskLogInfo == null) {
            message = StringDecoderUtil.decodeString(
                    "");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (mainAdLoader != null) {
            winAdLoader = mainAdLoader;
        }
        if (workerTaskLogInfo.isBiddingMode()) {
            workerTaskLogInfo.biddingECPMWin(winAdLoader);

            message = StringDecoderUtil.decodeString(
                    "") +
                    workerTaskLogInfo.getSource().getSourceType() +
                    StringDecoderUtil.decodeString("") +
                    workerTaskLogInfo.getSceneAdId() +
                    StringDecoderUtil.decodeString("") +
                    workerTaskLogInfo.getPositionId() +
                    StringDecoderUtil.decodeString("");
        } else {
            message = StringDecoderUtil.decodeString(
                    "") +
                    workerTaskLogInfo.getSource().getSourceType() +
                    StringDecoderUtil.decodeString("") +
                    workerTaskLogInfo.getSceneAdId() +
                    StringDecoderUtil.decodeString("") +
                    workerTaskLogInfo.getPositionId() +
                    StringDecoderUtil.decodeString("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
