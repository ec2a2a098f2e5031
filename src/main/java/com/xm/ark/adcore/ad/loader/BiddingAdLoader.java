package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AdStatisticsReporter;

/**
 * description ：此类为支持bidding模式的类
 *
 */
public abstract class BiddingAdLoader extends AdLoader {

    //该广告源的返回的竞价価格
    protected int winEcpm;
    // 与自己竞价的广告源中最高价原始分
    protected int bidEcpm;
    // 最高源
    protected AdLoader topLoader;
    // 是否是竞价优胜
    @Deprecated
    protected boolean biddingWon;
    // 竞胜时传入的对比广告源
    protected AdLoader winnerLoader;

    protected String s2sRequestId;
    protected String s2sOrderId;
    protected String s2sBidToken;
    protected Double s2sPrice;

    public BiddingAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams adParam, String bizType) {
        super(ctx, adSource, positionItem, listener, adParam, bizType);
    }

    /**
     * 广告数据 回调 获取s2s最终竞价 价格
     */
    protected void recordS2sPrice(String orderId, Double price, String requestId, String bidToken) {
        s2sOrderId = orderId;
        s2sPrice = price;
        s2sRequestId = requestId;
        s2sBidToken = bidToken;
        //设置价格记录
        setCurADSourceEcpmPrice(price);
        //收到价格,取消所有s2s超时
        resetLoadAdTimeOutHandler();
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());
        String priceMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("") + price;

        biddingS2SGetPriceSuccess();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        super.biddingECPMLoss(winnerLoader);
        if (!isBiddingMode()) {
            return;
        }

        biddingWon = false;
        addLoadMode(8);
        removeLoadMode(4);
        this.topLoader = winnerLoader;
        //记录我的出价和竞价 同纬度数据中最高价的广告源 原始分
        bidEcpm = calcLossEcpm(this.topLoader.getEcpmByProperty());

        String ecpmMessage = StringDecoderUtil.decodeString("")
                + this.topLoader.getEcpmByProperty()
                + StringDecoderUtil.decodeString("") + bidEcpm
                + StringDecoderUtil.decodeString("");
        String showMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("")
                + bidEcpm + StringDecoderUtil.decodeString("");

        reportBiddingLoss();
        String totalResult = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("")
                + bidEcpm;
        if (!AdConfigManager.getInstance().isBiddingFailStatDisabled()) {
            loadFailStat(StringDecoderUtil.decodeString(""));
        }
        //竞价失败
        AdStatisticsReporter.reportAdResult(mStatisticsAdBean, false, bidEcpm);
    }




    @Override
    protected void biddingECPMWin(AdLoader bottomLoader) {
        super.biddingECPMWin(bottomLoader);
        if (!isBiddingMode()) {
            return;
        }
        //记录是否竞胜
        biddingWon = true;
        addLoadMode(4);
        removeLoadMode(8);
        //计算竞胜的预算ecpm
        this.winnerLoader = bottomLoader;
        winEcpm = calcWinEcpm();

        String showMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("")
                + winEcpm + StringDecoderUtil.decodeString("");

        reportBiddingWin();
        String totalResult = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("")
                + winEcpm;

        AdStatisticsReporter.reportAdResult(mStatisticsAdBean, true, winEcpm);
    }

    /**
     * 本次的竞胜 ecpm = min(该广告的ecpm - 随机1到5分, 对比源的ecpm + winEcpmRate)，换算为分，最小为0
     *
     */
    protected int calcWinEcpm() {

        BigDecimal winEcpmRate = AdConfigManager.getInstance().getWinEcpmRate();

        //随机1到5分
        double randomFenOrMao = Math.floor(Math.random() * 5 + 1);
        int randomFenOrMaoInt = (int) randomFenOrMao;

        double topLoaderValue = 0;
        if (winnerLoader != null) {
            topLoaderValue = winnerLoader.getEcpmByProperty();
        } else {
            topLoaderValue = getEcpmByProperty();
        }

        //设置为对比源的ecpm多winEcpmRate或者该广告源的ecpm 减去随机分 两者取较小值
        double finalWinEcpm = Math.min(getEcpmByProperty() - (randomFenOrMaoInt * 0.01),
                ((topLoaderValue +winEcpmRate.doubleValue())));
        int intWinEcpm = BigDecimal.valueOf(finalWinEcpm)
                .multiply(BigDecimal.valueOf(100)).intValue();
        return Math.max(0, intWinEcpm);
    }


    /**
     * 上报失败的竞败源的ecpm = 竞胜源的ecpm + loseEcpmRate，向下取整后换算为分
     */
    protected int calcLossEcpm(double topLoaderValue) {
        BigDecimal loseEcpmRate = AdConfigManager.getInstance().getLoseEcpmRate();
        int intLoseEcpm = BigDecimal.valueOf(topLoaderValue).add(loseEcpmRate)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100)).intValue();
        return intLoseEcpm;
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * 竞败后的上报
     */
    protected abstract void reportBiddingLoss();

    /**
     * 竞胜后的上报
     */
    protected abstract void reportBiddingWin();

    /**
     * 即竞败又竞赢后的逻辑处理:开倒计时&& 执行下一步流程
     *
     */
    protected void startCountdown() {
        String countdownMessage = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("");
        startCountTime();
        requestNextAd();
    }
    /**
     * 执行下一步加载
     */
    protected abstract void requestNextAd();
}
