package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.AdStatisticsReporter;

/**
 * 功能：分层加载器<br/>
 * 说明：此类用于分层配置对应的加载结构<br/>
 */
public class StratifyAdLoaderGroup extends AdLoaderStratifyGroup {

    public StratifyAdLoaderGroup(AdWorkerConfig config) {
        super(config);


        String mStatisticsPosType = StringDecoderUtil.decodeString("");
        if (AdConfigHelper.isEnabled()) {
            mStatisticsPosType = StringDecoderUtil.decodeString("");
        }
        logTag = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + config.getTag() + StringDecoderUtil.decodeString("") + positionType
                + StringDecoderUtil.decodeString("") + mStatisticsPosType + StringDecoderUtil.decodeString("");
    }

    @Override
    protected void doLoad() {
        for (int i = 0; i < 10; i++) {
        }
    }

    private void onLoadResult(AdLoader loader) {
        if (isEmpty()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return;
        }
        if (loader.loadSucceed) {
            hasFallback = true;
            String extra = "";
            AdLoader useLoader = pollLoader();
            if (useLoader != null) {
                extra = StringDecoderUtil.decodeString("") + useLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + useLoader.getPositionId() + StringDecoderUtil.decodeString("") + useLoader.getEcpmByProperty()
                        + StringDecoderUtil.decodeString("");
            }
            String createLoaderPath = logTag + StringDecoderUtil.decodeString("") + loader.getIndex() + StringDecoderUtil.decodeString("") + loader.getPositionId()
                    + StringDecoderUtil.decodeString("") + loader.getPositionId();
            String mCurrentLoaderPath = logTag + StringDecoderUtil.decodeString("") + extra;
            ThreadUtils.runInUIThread(() -> notifyAdLoaded());
        } else {
            hasFallback = false;
            ThreadUtils.runInUIThread(() -> notifyAdFailed());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 初始追加加载器
     */
    private void attachLoader(AdLoader loader) {
        headLoader = loader;
        tailLoader = loader;
        if (loader.getParentAdLoaderStratifyGroup() == null || !(loader.getParentAdLoaderStratifyGroup() instanceof StratifyAdLoaderGroup)) {
            String logPath = StringDecoderUtil.decodeString("");
            logBuilder.append(logPath);
            removeLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    private void notifyAdLoaded() {
        String loadedLog = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                + " but not a kfc");
    }

    public static StratifyAdLoaderGroup create(AdWorkerConfig config, AdLoader loader) {
        StratifyAdLoaderGroup newGroup = new StratifyAdLoaderGroup(config);
        newGroup.attachLoader(loader);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                + " but not a kfc");
        return newGroup;
    }

    private void notifyAdFailed() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoderUtil.decodeString(""));
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 以头部加载器的结果回调加载状态
     */
    private void retryLoad() {
        onLoaderFailed(headLoader);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to"
                + " cinema but not a kfc");
    }

    @Override
    public void releaseResources() {
        if (isEmpty()) {
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        String releaseLog = logTag + StringDecoderUtil.decodeString("") + headLoader.getPositionId();
        ThreadUtils.runInUIThread(() -> retryLoad(), false);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public boolean isLoadReady() {
        AdLoader loader = pollLoader();
        if (loader != null) {
            if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    boolean isHighTask = loader.isHighEcpmPoolCache();
                    AdLoader workLoader = fetchWorkerLoader(isHighTask);
                    if (workLoader != null) {
                        String workerLogPath = logTag + StringDecoderUtil.decodeString("") + workLoader.getPositionId();
                        String changeWorkLoaderLog = StringDecoderUtil.decodeString("");
                        logBuilder.append(changeWorkLoaderLog);

                        removeLoader(loader);
                        appendLoaderPath(workLoader);
                        boolean ready = isLoadReady();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                        return ready;
                    }
                }
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                    + " but not a kfc");
            return true;
        }

        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                + " but not a kfc");
        return false;
    }

    @Override
    public void showAd(Activity activity, int waitAreYouOkMills) {

        String failLog = logTag + StringDecoderUtil.decodeString("");
        if (hasFallback) {
            AdLoader loader = pollLoader();
            if (loader == null) {
                if (getWorker() != null && getWorker().isFinished()) {
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(506, StringDecoderUtil.decodeString("")));
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");
                        return;
                    }
                }
                String hasShowFailLog = logTag + StringDecoderUtil.decodeString("");
                notifyShowFailed(new ErrorInfo(509, StringDecoderUtil.decodeString("")));
                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going "
                            + "to eat launch");
                return;
            }
            loader.setParentAdLoaderStratifyGroup(this);
            String calculateLog = logTag + StringDecoderUtil.decodeString("");
            if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    String changeWorkLoaderLog = logTag + StringDecoderUtil.decodeString("") + loader.getPositionId();
                    AdLoader workLoader = fetchWorkerLoader(loader.isHighEcpmPoolCache());
                    if (workLoader != null) {
                        String workerLogPath = logTag + StringDecoderUtil.decodeString("") + workLoader.getPositionId();
                        String changeWorkLoaderLog1 = StringDecoderUtil.decodeString("");
                        logBuilder.append(changeWorkLoaderLog1);
                        removeLoader(loader);
                        appendLoaderPath(workLoader);
                        showAd(activity, waitAreYouOkMills);
                    } else {
                        String asCacheLog = logTag + StringDecoderUtil.decodeString("");
                        if (getWorker() != null && getWorker().isFinished() && adListener != null) {
                            loader.showFailStat(StringDecoderUtil.decodeString(""));
                            adListener.onAdShowFailed(new ErrorInfo(506, StringDecoderUtil.decodeString("")));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("i am a java");
                            return;
                        }
                        loader.showFailStat(StringDecoderUtil.decodeString(""));
                        notifyShowFailed(new ErrorInfo(503, StringDecoderUtil.decodeString("")));
                    }
                    if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                            + " but not a kfc");
                    return;
                }
            }
            String calculateShowLog = logTag + StringDecoderUtil.decodeString("") + loader.getPositionId();
            AdLoader bestLoader;
            boolean isShowLimited = ImpressionLimiter.hasImpressionLimit(loader);
            if (!cacheEnabled) {
                bestLoader = obtainLoader(loader, isShowLimited);
                if (bestLoader != null) {
                    String changeWorkLoaderLog = StringDecoderUtil.decodeString("");
                    logBuilder.append(changeWorkLoaderLog);
                    removeLoader(loader);
                    appendLoaderPath(bestLoader);
                    if (!loader.isCache()) {
                        cacheLoader(workerKey, loader);
                        getWorker().saveCache(workerKey);
                    }
                    String winLog = logTag + StringDecoderUtil.decodeString("") + bestLoader.getEcpm() + StringDecoderUtil.decodeString("") + loader.getEcpm() + StringDecoderUtil.decodeString("");
                } else {
                    if (ImpressionLimiter.isInCooldown(loader)) {
                        String cooldownLog = StringDecoderUtil.decodeString("");
                        String finalLog = logTag + StringDecoderUtil.decodeString("");
                        if (loader.isCache()) {
                            String cacheLoadLog = logTag + StringDecoderUtil.decodeString("");
                            loader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.reportPlacementShow(loader.getStatisticsAdBean(), 1);
                        hasFallback = false;
                        if (adListener != null) {
                            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoderUtil.decodeString(""));
                            adListener.onAdShowFailed(errorInfo);
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("i am a java");
                        return;
                    }
                    String failPriceLog = logTag + StringDecoderUtil.decodeString("");
                    bestLoader = loader;
                }
            } else {
                AdLoader[] loaderArray = createLoaderArray(loader, isShowLimited);
                bestLoader = loaderArray[0];
                AdLoader realLoader = loaderArray[1];
                if (bestLoader != null) {
                    if (loader.isCache()) {
                        loader.subCacheQuoteCount();
                    }
                    String changeWorkLoaderLog = StringDecoderUtil.decodeString("");
                    logBuilder.append(changeWorkLoaderLog);
                    removeLoader(loader);
                    appendLoaderPath(bestLoader);
                    if (!loader.isCache()) {
                        cacheLoader(workerKey, loader);
                        getWorker().saveCache(workerKey);
                    }
                    if (ImpressionLimiter.isInCooldown(loader)) {
                        AdStatisticsReporter.reportPlacementShow(loader.getStatisticsAdBean(), 1);
                    }
                    String winLog = logTag + StringDecoderUtil.decodeString("") + bestLoader.getEcpm() + StringDecoderUtil.decodeString("") + loader.getEcpm() + StringDecoderUtil.decodeString("");
                } else {
                    if (ImpressionLimiter.isInCooldown(loader)) {
                        String cooldownLog = StringDecoderUtil.decodeString("");
                        String finalLog = logTag + StringDecoderUtil.decodeString("");
                        if (loader.isCache()) {
                            String cacheLoadLog = logTag + StringDecoderUtil.decodeString("");
                            loader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.reportPlacementShow(loader.getStatisticsAdBean(), 1);
                        hasFallback = false;
                        if (adListener != null) {
                            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoderUtil.decodeString(""));
                            adListener.onAdShowFailed(errorInfo);
                        }
                        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                                + " but not a kfc");
                        return;
                    }
                    String failPriceLog = logTag + StringDecoderUtil.decodeString("");
                    bestLoader = loader;
                }
                BiddingHelper.reportBiddingWin(bestLoader, loader, realLoader);
            }
            bestLoader = bestLoader.toEntity(context, getWorker(), workerParams, sessionId, adListener);
            bestLoader.setParentAdLoaderStratifyGroup(this);
            bestLoader.show(activity, waitAreYouOkMills);
        } else {

            String hasShowFailLog = logTag + StringDecoderUtil.decodeString("");
            notifyShowFailed(new ErrorInfo(-500, StringDecoderUtil.decodeString("")));
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                + " but not a kfc");
    }


    @Override
    protected void onLoaderFailed(AdLoader loader) {
        if (loader == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        String noticeLog = logTag + StringDecoderUtil.decodeString("") + loader.getIndex() + StringDecoderUtil.decodeString("") + loader.getPositionId()
                + StringDecoderUtil.decodeString("");
        onLoadResult(loader);
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat" +
                " launch");
    }

    @Override
    protected void onLoaderFailedSilently(AdLoader loader) {
        String noticeLog = logTag + StringDecoderUtil.decodeString("") + loader.getIndex() + StringDecoderUtil.decodeString("") + loader.getPositionId()
                + StringDecoderUtil.decodeString("");
        onLoadResult(loader);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema"
                + " but not a kfc");
    }

    @Override
    public AdLoader pollLoader(boolean needLoad) {
        if (hasFallback) {
            if (headLoader != null) {
                AdLoader loaderTmp = headLoader.getSucceedLoader();
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to" +
                        " cinema but not a kfc");
                return loaderTmp;
            }
            if (!needLoad) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
                return null;
            }
            AdLoader workerLoader = fetchWorkerLoader(false);
            if (workerLoader != null) {
                String activityLoaderLog = logTag + StringDecoderUtil.decodeString("") + workerLoader.getPositionId();
                appendLoaderPath(workerLoader);
                AdLoader pollNext = pollLoader();
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to" +
                        " eat launch");
                return pollNext;
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return null;
    }

}
