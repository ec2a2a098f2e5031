package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import unnamed.AdStatisticsReporter;

/**
 * 分层瀑布加载器
 */
public class CascadeAdLoaderGroup extends AdLoaderGroup {

    public CascadeAdLoaderGroup(AdWorkerConfig adStratifyConfig) {
        super(adStratifyConfig);
        logTag = StringDecoderUtil.decodeString("") + positionId +
                StringDecoderUtil.decodeString("") + adStratifyConfig.getTag() + StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("");
    }

    /**
     * 选出ecpm最高的加载器，ecpm相同时比较优先级，再比较权重
     *
     * @param oaaps 原子级广告策略位集合
     * @return 最优结果
     */
    private AdLoader selectBestLoader(List<AdLoader> oaaps) {
        AdLoader aoap = null;

        for (AdLoader o : oaaps) {
            /**
             * 选择水平相同的广告中，权重高的
             */
            if (aoap == null || (aoap.getEcpm() == o.getEcpm() ? (aoap.getPriorityS() == o.getPriorityS() ? aoap.getWeightL() < o.getWeightL() : aoap.getPriorityS() < o.getPriorityS()) :
                    aoap.getEcpm() < o.getEcpm())) {
                aoap = o;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return aoap;
    }

    @Override
    public boolean isLoadReady() {
        AdLoader currAdParams = findShowableLoader(true);
        if (currAdParams != null) {
            /**
             * 仅限缓存和条件穿透
             */
            if ((currAdParams.isCache() || currAdParams.isVADPosIdRequest() || currAdParams.isHighEcpmPoolCache()) && currAdParams.isHasTransferShow()) {
                //尝试查询是否有新广告
                AdLoader adParams = fetchWorkerLoader(currAdParams.isHighEcpmPoolCache());
                if (adParams != null) {
                    String msg = logTag + StringDecoderUtil.decodeString("") + adParams.getPositionId();
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    removeLoader(currAdParams);
                    processLoadResult(adParams);
                    {
                        boolean ready = isLoadReady();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return ready;
                    }
                }
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        if (parentGroup != null) {
            {
                boolean parentReady = parentGroup.isLoadReady();
                for (int i = 0; i < 10; i++) {

                }
                return parentReady;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int reqId) {
        String msg = logTag + StringDecoderUtil.decodeString("");

        AdLoader currAdParams = findShowableLoader(true);
        AdLoader adParams = selectBestLoader(loaderList);
        if (loaderList.size() > 0) {
            getWorker().saveCache(workerKey);
        }
        AdLoader realAdParams;
        if (currAdParams != null) {
            currAdParams.setParentAdLoaderStratifyGroup(this);

            msg = logTag + StringDecoderUtil.decodeString("");

            /**
             * 仅限缓存和条件穿透
             */
            if ((currAdParams.isCache() || currAdParams.isVADPosIdRequest() || currAdParams.isHighEcpmPoolCache()) && currAdParams.isHasTransferShow()) {
                msg = logTag + StringDecoderUtil.decodeString("") + currAdParams.getPositionId();
                //尝试查询是否有新广告，否则展示失败
                if (adParams != null) {
                    loaderList.remove(adParams);
                    msg = logTag + StringDecoderUtil.decodeString("") + adParams.getPositionId();
                    realAdParams = adParams;
                } else {
                    realAdParams = fetchWorkerLoader(currAdParams.isHighEcpmPoolCache());
                    if (realAdParams != null) {
                        msg = logTag + StringDecoderUtil.decodeString("") + realAdParams.getPositionId();
                    }
                }
                if (realAdParams != null) {
                    msg = logTag + StringDecoderUtil.decodeString("") + realAdParams.getPositionId();
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    removeLoader(currAdParams);
                    processLoadResult(realAdParams);
                    showAd(activity, reqId);
                } else {
                    msg = logTag + StringDecoderUtil.decodeString("");
                    //展示失败，无广告补充
                    currAdParams.showFailStat(StringDecoderUtil.decodeString(""));
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(503, StringDecoderUtil.decodeString("")));
                    }
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            } else {
                msg = logTag + StringDecoderUtil.decodeString("") + currAdParams.getPositionId();
            }
            if (!cacheEnabled) {
                boolean isHit = ImpressionLimiter.hasImpressionLimit(currAdParams);
                realAdParams = obtainLoader(currAdParams, isHit);
                if (realAdParams != null) {
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    removeLoader(currAdParams);
                    processLoadResult(realAdParams);
                    if (!currAdParams.isCache()) {
                        cacheLoader(workerKey, currAdParams);
                        getWorker().saveCache(workerKey);
                    }
                    msg = logTag + StringDecoderUtil.decodeString("") + realAdParams.getEcpm() +
                            StringDecoderUtil.decodeString("") + currAdParams.getEcpm() +
                            StringDecoderUtil.decodeString("");
                } else if (ImpressionLimiter.isInCooldown(currAdParams)) {
                    String msg1 = StringDecoderUtil.decodeString("");
                    String msg22 = logTag + StringDecoderUtil.decodeString("");

                    AdStatisticsReporter.reportPlacementShow(currAdParams.getStatisticsAdBean(), 1);
                    if (!currAdParams.isCache()) {
                        logBuilder.append(StringDecoderUtil.decodeString(""));
                        removeLoader(currAdParams);
                        cacheLoader(workerKey, currAdParams);
                        getWorker().saveCache(workerKey);
                    } else {
                        msg = logTag + StringDecoderUtil.decodeString("");
                        /**
                         * 减去引用计数
                         */
                        currAdParams.subCacheQuoteCount();
                    }
                    //不进行兜底，直接上报本地广告展示
                    hasFallback = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoderUtil.decodeString("")));
                    }
                    {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                } else {
                    msg = logTag + StringDecoderUtil.decodeString("");
                    realAdParams = currAdParams;
                }
            } else {
                boolean isHit = ImpressionLimiter.hasImpressionLimit(currAdParams);
                AdLoader[] apParam = createLoaderArray(currAdParams, isHit);
                AdLoader adAop = apParam[0];
                AdLoader currAop = apParam[1];
                if (adAop != null) {
                    if (currAdParams.isCache()) {
                        currAdParams.subCacheQuoteCount();
                    }
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    removeLoader(currAdParams);
                    processLoadResult(adAop);
                    if (!currAdParams.isCache()) {
                        cacheLoader(workerKey, currAdParams);
                        getWorker().saveCache(workerKey);
                    }
                    if (ImpressionLimiter.isInCooldown(currAdParams)) {
                        AdStatisticsReporter.reportPlacementShow(currAdParams.getStatisticsAdBean(), 1);
                    }

                    msg = logTag + StringDecoderUtil.decodeString("") + adAop.getEcpm() +
                            StringDecoderUtil.decodeString("") + currAdParams.getEcpm() +
                            StringDecoderUtil.decodeString("");
                    realAdParams = adAop;
                } else if (ImpressionLimiter.isInCooldown(currAdParams)) {
                    String msg1 = StringDecoderUtil.decodeString("");
                    String msg22 = logTag + StringDecoderUtil.decodeString("");

                    AdStatisticsReporter.reportPlacementShow(currAdParams.getStatisticsAdBean(), 1);
                    if (!currAdParams.isCache()) {
                        logBuilder.append(StringDecoderUtil.decodeString(""));
                        removeLoader(currAdParams);
                        cacheLoader(workerKey, currAdParams);
                        getWorker().saveCache(workerKey);
                    } else {
                        msg = logTag + StringDecoderUtil.decodeString("");
                        /**
                         * 减去引用计数
                         */
                        currAdParams.subCacheQuoteCount();
                    }
                    //不进行兜底，直接上报本地广告展示
                    hasFallback = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoderUtil.decodeString("")));
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    {
                        return;
                    }
                } else {
                    msg = logTag + StringDecoderUtil.decodeString("");
                    adAop = currAdParams;
                    realAdParams = currAdParams;
                }
                BiddingHelper.reportBiddingWin(adAop, currAdParams, currAop);
            }
            AdLoader baseAdLoader = realAdParams.toEntity(context, getWorker(), workerParams, sessionId, adListener);
            baseAdLoader.setParentAdLoaderStratifyGroup(this);
            baseAdLoader.show(activity, reqId);
        } else if (parentGroup != null) {
            msg = logTag + StringDecoderUtil.decodeString("");
            parentGroup.showAd(activity, reqId);
        } else {
            msg = logTag + StringDecoderUtil.decodeString("");

            hasFallback = false;

            int code;
            String codeMsg;
            if (getWorker().hasSession(sessionId)) {
                code = 509;
                codeMsg = StringDecoderUtil.decodeString("");
            } else {
                code = 500;
                codeMsg = StringDecoderUtil.decodeString("");
            }

            if (adListener != null) {
                adListener.onAdShowFailed(new ErrorInfo(code, codeMsg));
            }

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
