package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdStatisticsReporter;

public abstract class AdWaterfallManager extends AdLoaderGroup implements Observer {

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Message 1 marks an S2S bidding loader whose material request has timed out
    protected final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                s2sStateMap.put(loader, Boolean.TRUE);
                String key = AdWaterfallManager.this.cacheKey;
                String tag = AdWaterfallManager.this.logTag + StringDecoderUtil.decodeString("") + loader.getSource().getSourceType()
                        + StringDecoderUtil.decodeString("") + loader.getPositionId()
                        + StringDecoderUtil.decodeString("");
                boolean ready = AdWaterfallManager.this.allLoadersSettled();
                if (ready) {
                    if (AdWaterfallManager.this.findBestSucceedLoader() != null) {
                        AdWaterfallManager.this.hasFallback = true;
                    }
                    AdWaterfallManager.this.runBiddingDecisionOnUi();
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
    protected AdLoaderGroup adGroup;
    protected AdLoaderGroup parentGroup2;
    protected AdLoader topLoader;
    protected boolean noCandidate;
    protected boolean biddingStrategy;
    protected boolean roundStarted;
    protected boolean biddingRequested;
    protected boolean waitingForResult;
    private AdLoader s2sLoader;
    private boolean biddingCallbackPending;
    private boolean stratifyGroupAttached;
    private AdLoader pendingLoader;
    private final Map<AdLoader, Boolean> s2sStateMap = new HashMap<>();
    private double floorPrice = -1;
    private boolean finished = false;
    private boolean reportedNoLoad = false;


    public AdWaterfallManager(AdWorkerConfig workerConfig) {
        super(workerConfig);
    }

    private boolean hasCandidateLoader() {
        return findBestLoader() != null;
    }

    private void notifyListenerLoaded() {
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void notifyListenerLoadedLater() {
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void notifyListenerLoadedAfterReport() {
        AdLoader loader = pollLoader();
        if (worker != null && loader != null) {
            worker.log(StringDecoderUtil.decodeString("") + loader.getSource().getSourceType());
            worker.log(StringDecoderUtil.decodeString("") + loader.getPriorityS());
            worker.log(StringDecoderUtil.decodeString("") + loader.getWeightL());
            worker.log(StringDecoderUtil.decodeString("") + worker.isPreloadRequested());
            worker.log(StringDecoderUtil.decodeString("") + loader.getPositionId());
        }
        String tag6 = logTag;
        tag6 = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void relayGroupEvent(AdLoaderGroup.AdEvent event) {
        setFloorPrice(event.ecpm);
    }

    private void appendGroupLog(AdLoaderGroup group) {
        StringBuffer strBuffer = null;
        if (group != null) {
            strBuffer = group.getLogBuffer();
        }
        if (strBuffer != null) {
            logBuilder.append(StringDecoderUtil.decodeString("")).append(strBuffer).append(StringDecoderUtil.decodeString(""));
        }
    }

    private void reportLoadedAndNotify() {
        if (worker != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                worker.log(StringDecoderUtil.decodeString("") + loader.getSource().getSourceType());
                worker.log(StringDecoderUtil.decodeString("") + loader.getPriorityS());
                worker.log(StringDecoderUtil.decodeString("") + loader.getWeightL());
                worker.log(StringDecoderUtil.decodeString("") + worker.isPreloadRequested());
                worker.log(StringDecoderUtil.decodeString("") + loader.getPositionId());
            }
        }
        if (adListener != null) {
            String tag6 = logTag;
            tag6 = logTag + StringDecoderUtil.decodeString("");
            adListener.onAdLoaded();
        }
    }

    private void checkLoadTimeout() {
        roundStarted = true;
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("") + timeoutMillis;
        hasFallback = cacheEnabled ? findBestSucceedLoader() != null : hasCandidateLoader();
        if (cacheEnabled) {
            runBiddingDecisionOnUi();
        } else {
            runBiddingSelectionOnUi();
        }
    }

    private void notifyListenerFailed() {
        if (worker != null) {
            worker.log(StringDecoderUtil.decodeString(""));
        }
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdFailed(StringDecoderUtil.decodeString(""));
        }
    }

    private boolean allLoadersFailed() {
        AdLoader l = headLoader;
        while (l != null) {
            if (l.isBiddingMode() && l.isBiddingModeS2s() && l.isBiddingStatusS2sGetPriceSuccess()) {
                return false;
            }
            if (!l.mHasLoadResult) {
                return false;
            }
            if (l.loadSucceed) {
                return false;
            }
            l = l.getNextLoader();
        }
        return true;
    }

    private void scheduleS2sTimeout(AdLoader loader) {
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, timeoutMillis);
    }

    private void startBiddingRequest() {
        biddingRequested = true;
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        dispatchLoader(s2sLoader);
    }

    private void decideBiddingResult() {
        AdLoader bestLoader;
        AdLoader fallbackLoader;
        boolean useCacheLoader;
        boolean useTopLoader;
        double ecpm;
        AdLoaderStratifyGroup parentGroup;
        String tag;
        if (waitingForResult) {
            tag = logTag + StringDecoderUtil.decodeString("");
            if (getWorker() != null) {
                getWorker().saveCache(workerKey);
            }
            return;
        }
        if (!roundStarted && !checkNoCycle()) {
            tag = logTag + StringDecoderUtil.decodeString("");
            return;
        }
        tag = logTag + StringDecoderUtil.decodeString("");
        bestLoader = findBestLoader();
        fallbackLoader = findBestSucceedLoader();
        if (fallbackLoader == null) {
            tag = logTag + StringDecoderUtil.decodeString("");
        } else {
            tag = logTag + StringDecoderUtil.decodeString("") + fallbackLoader.getPositionId() + StringDecoderUtil.decodeString("") + fallbackLoader.getEcpmByProperty();
        }
        if (!biddingStrategy) {
            tag = logTag + StringDecoderUtil.decodeString("");
            useCacheLoader = false;
            if (floorPrice >= 0 && fallbackLoader != null) {
                ecpm = fallbackLoader.getEcpmByProperty();
                if (ecpm >= floorPrice) {
                    tag = logTag + StringDecoderUtil.decodeString("") + ecpm + StringDecoderUtil.decodeString("") + floorPrice + StringDecoderUtil.decodeString("");
                    useCacheLoader = true;
                }
            }
            if (!useCacheLoader) {
                tag = logTag + StringDecoderUtil.decodeString("");
                return;
            }
            useTopLoader = false;
        } else {
            boolean hasBest = bestLoader != null;
            useTopLoader = hasBest && !noCandidate && topLoader.getEcpm() > bestLoader.getEcpmByProperty();
            if (useTopLoader) {
                tag = logTag + StringDecoderUtil.decodeString("") + topLoader.getEcpm() + StringDecoderUtil.decodeString("") + bestLoader.getEcpmByProperty() + StringDecoderUtil.decodeString("");
            } else if (!hasBest) {
                tag = logTag + StringDecoderUtil.decodeString("");
            }
            useCacheLoader = false;
        }
        if (useTopLoader) {
            tag = logTag + StringDecoderUtil.decodeString("") + topLoader.getEcpm() + StringDecoderUtil.decodeString("") + bestLoader.getEcpmByProperty() + StringDecoderUtil.decodeString("");
            hasFallback = true;
            parentGroup = topLoader.getParentAdLoaderStratifyGroup();
            if (parentGroup != null) {
                logBuilder.append(StringDecoderUtil.decodeString(""));
                parentGroup.removeLoaderLogd(topLoader, false);
            }
            deliverLoader(topLoader);
        } else if (useCacheLoader) {
            if (fallbackLoader.isBiddingMode() && fallbackLoader.isBiddingModeS2s()) {
                biddingCallbackPending = true;
            }
            deliverLoader(fallbackLoader);
        } else {
            if (!allLoadersSettled()) {
                tag = logTag + StringDecoderUtil.decodeString("");
                return;
            }
            if (fallbackLoader != null) {
                tag = logTag + StringDecoderUtil.decodeString("");
                if (biddingStrategy && noCandidate) {
                    tag = logTag + StringDecoderUtil.decodeString("");
                    if (fallbackLoader.isBiddingMode() && fallbackLoader.isBiddingModeS2s()) {
                        biddingCallbackPending = true;
                    }
                    deliverLoader(fallbackLoader);
                } else {
                    tag = logTag + StringDecoderUtil.decodeString("") + fallbackLoader.getEcpmByProperty() + StringDecoderUtil.decodeString("") + topLoader.getEcpmByProperty();
                    if (fallbackLoader.getEcpmByProperty() >= topLoader.getEcpmByProperty()) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        if (fallbackLoader.isBiddingMode() && fallbackLoader.isBiddingModeS2s()) {
                            biddingCallbackPending = true;
                        }
                        deliverLoader(fallbackLoader);
                    } else {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        hasFallback = true;
                        if (topLoader != null) {
                            parentGroup = topLoader.getParentAdLoaderStratifyGroup();
                            if (parentGroup != null) {
                                logBuilder.append(StringDecoderUtil.decodeString(""));
                                parentGroup.removeLoaderLogd(topLoader, false);
                            }
                        }
                        deliverLoader(topLoader);
                    }
                }
            } else {
                tag = logTag + StringDecoderUtil.decodeString("");
                if (noCandidate) {
                    doLoad();
                    tryFallback(null);
                    if (pollLoader() != null) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        ThreadUtils.runInUIThread(() -> notifyListenerLoadedLater());
                    } else {
                        tag = logTag + StringDecoderUtil.decodeString("") + positionId;
                        tag = logTag + StringDecoderUtil.decodeString("");
                        ThreadUtils.runInUIThread(() -> notifyListenerFailed());
                    }
                    waitingForResult = true;
                    if (worker != null) {
                        worker.saveCache(workerKey);
                    }
                    return;
                }
                tag = logTag + StringDecoderUtil.decodeString("") + positionId;
                hasFallback = true;
                if (topLoader != null) {
                    parentGroup = topLoader.getParentAdLoaderStratifyGroup();
                    if (parentGroup != null) {
                        logBuilder.append(StringDecoderUtil.decodeString(""));
                        parentGroup.removeLoaderLogd(topLoader, false);
                    }
                }
                deliverLoader(topLoader);
            }
        }

        if (biddingCallbackPending) {
            AdLoader triggerLoader = getSucceedS2sLoader();
            if (triggerLoader instanceof BiddingAdLoader && triggerLoader.isBiddingMode() && triggerLoader.isBiddingModeS2s()) {
                s2sLoader = triggerLoader;
            }
        }

        finishLoadRound();
    }

    private boolean checkLoaderChainExhausted() {
        int limit = 25;
        AdLoader l = headLoader;
        while (l != null && limit > 0) {
            if (!l.mHasLoadResult) {
                return false;
            }
            if (l.loadSucceed) {
                return false;
            }
            l = l.getNextLoader();
            limit--;
        }
        if (limit == 0 && LogUtils.isLogEnable()) {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("");
            new Throwable();
        }
        return true;
    }

    private void onS2sDelayedLoad(AdLoader loader) {
        biddingRequested = true;
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        dispatchLoader(loader);
    }

    private void notifyListenerFailedRetry() {
        if (worker != null) {
            worker.log(StringDecoderUtil.decodeString(""));
        }
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdFailed(StringDecoderUtil.decodeString(""));
        }
    }

    private void dispatchLoader(AdLoader loader) {
        if (loader != null) {
            logBuilder.append(StringDecoderUtil.decodeString(""));
            removeLoader(loader);
        }
        waitingForResult = false;
        hasFallback = false;
        stratifyGroupAttached = true;
        if (cacheEnabled) {
            runBiddingDecisionOnUi();
        } else {
            runBiddingSelectionOnUi();
        }
    }

    private void logLoadFlags() {
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        boolean roundSettled = roundStarted || allLoadersSettled();
        boolean parentGroupMissing = adGroup == null;
        boolean statusEmpty = biddingStrategy && parentGroup2 == null;
        boolean hasParentLowPriority = parentGroup2 != null && (parentGroup2.checkNoCycle() || parentGroup2.bidEnabled);
        boolean needWorkerLoad = parentGroupMissing || statusEmpty || hasParentLowPriority;
        tag = logTag + StringDecoderUtil.decodeString("") + roundSettled + StringDecoderUtil.decodeString("") + needWorkerLoad;
        if (roundSettled && needWorkerLoad) {
            getWorker().onLoadResult(sessionId);
            String tag2 = logTag;
            tag2 = logTag + StringDecoderUtil.decodeString("");
        }
    }

    private void onGroupAttached(AdLoaderGroup group) {
        this.parentGroup2 = group;
        biddingStrategy = true;
        if (group == null) {
            noCandidate = true;
        } else {
            topLoader = group.pollLoader();
            noCandidate = topLoader == null;
        }
        if (checkNoCycle()) {
            if (cacheEnabled) {
                runBiddingDecisionOnUi();
            } else {
                runBiddingSelectionOnUi();
            }
        } else {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("");
        }
    }

    private void notifyListenerLoadedFinal() {
        AdLoader loader = pollLoader();
        if (worker != null && loader != null) {
            worker.log(StringDecoderUtil.decodeString("") + loader.getSource().getSourceType());
            worker.log(StringDecoderUtil.decodeString("") + loader.getPriorityS());
            worker.log(StringDecoderUtil.decodeString("") + loader.getWeightL());
            worker.log(StringDecoderUtil.decodeString("") + worker.isPreloadRequested());
            worker.log(StringDecoderUtil.decodeString("") + loader.getPositionId());
        }
        String tag6 = logTag;
        tag6 = logTag + StringDecoderUtil.decodeString("");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void finishLoadRound() {
        AdLoader loader2 = pollLoader();
        if (loader2 != null && (loader2.isBiddingMode() || loader2.isMultilevelMode())) {
            onLoadersReady(loader2, topLoader);
        }
        String info = "";
        if (loader2 != null) {
            info = StringDecoderUtil.decodeString("") + loader2.getSceneAdId() + StringDecoderUtil.decodeString("") + loader2.getPositionId() + StringDecoderUtil.decodeString("") + loader2.getEcpmByProperty() + StringDecoderUtil.decodeString("");
        }
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("") + info;
        tag = logTag + StringDecoderUtil.decodeString("");
        doLoad();
        tryFallback(loader2);
        AdLoader shown = pollLoader();
        String msg = "";
        if (shown != null) {
            msg = StringDecoderUtil.decodeString("") + shown.getSceneAdId() + StringDecoderUtil.decodeString("") + shown.getPositionId() + StringDecoderUtil.decodeString("") + shown.getEcpmByProperty() + StringDecoderUtil.decodeString("");
        }
        tag = logTag + StringDecoderUtil.decodeString("") + msg;
        ThreadUtils.runInUIThread(() -> notifyListenerLoadedAfterReport());
        waitingForResult = true;
        if (worker != null) {
            worker.saveCache(workerKey);
        }
        tag = logTag + StringDecoderUtil.decodeString("");
    }

    private boolean allLoadersSettled() {
        AdLoader l = headLoader;
        int limit = 25;
        while (l != null && limit > 0) {
            Boolean flag = s2sStateMap.get(l);
            boolean s2sFail = l.isBiddingModeS2s() && Boolean.TRUE.equals(flag);
            if (!l.mHasLoadResult && !s2sFail) {
                return false;
            }
            l = l.getNextLoader();
            limit--;
        }
        if (limit == 0 && LogUtils.isLogEnable()) {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("");
            new Throwable();
        }
        return true;
    }

    private void notifyLossToBidders() {
        AdLoader winner;
        if (finished) {
            return;
        }
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("");
        if (headLoader == null) {
            return;
        }
        winner = getSucceedS2sLoader();
        if (winner == null) {
            return;
        }
        AdLoader l = headLoader;
        while (l != null) {
            if (l != winner) {
                if (l.isBiddingMode()) {
                    if (l.isBiddingModeS2s()) {
                        l.biddingECPMLoss(winner);
                    } else if (l.mHasLoadResult && l.loadSucceed) {
                        l.biddingECPMLoss(winner);
                    }
                }
            }
            l = l.getNextLoader();
        }
        releaseHead(false);
        deliverLoader(winner);
        tag = logTag + StringDecoderUtil.decodeString("");
        finished = true;
    }

    private void runBiddingSelection() {
        AdLoader bestLoader;
        AdLoader secondLoader;
        boolean useCacheLoader;
        String tag;
        if (waitingForResult) {
            if (topLoader != null) {
                AdLoader shown = pollLoader();
                if (shown == null || shown != topLoader) {
                    if (topLoader.getParentAdLoaderStratifyGroup() != null) {
                        topLoader.getParentAdLoaderStratifyGroup().cacheLoader(workerKey, topLoader);
                        if (topLoader.getTargetWorker() != null) {
                            topLoader.getTargetWorker().saveCache(workerKey);
                        }
                    }
                }
            }
            return;
        }
        if (!roundStarted && !biddingRequested && !checkNoCycle()) {
            tag = logTag + StringDecoderUtil.decodeString("");
            return;
        }
        tag = logTag + StringDecoderUtil.decodeString("");
        bestLoader = stratifyGroupAttached ? null : findBestLoader();
        if (bestLoader == null) {
            tag = logTag + StringDecoderUtil.decodeString("");
        } else {
            tag = logTag + StringDecoderUtil.decodeString("") + bestLoader.getPositionId() + StringDecoderUtil.decodeString("") + bestLoader.getEcpmByProperty();
        }
        if (!biddingStrategy) {
            tag = logTag + StringDecoderUtil.decodeString("");
            AdLoaderGroup group = adGroup;
            if (bestLoader != null && group != null) {
                AdLoaderGroup.LoadState state = group.getLoadState();
                AdLoader groupBest = state.bestLoader;
                secondLoader = state.nextLoader;
                double ecpmTop = bestLoader.getEcpm();
                if (groupBest != null) {
                    double groupEcpm = groupBest.getEcpm();
                    tag = logTag + StringDecoderUtil.decodeString("") + groupBest.getPositionId() + StringDecoderUtil.decodeString("") + groupEcpm;
                    if (!(ecpmTop >= groupEcpm)) {
                        if (!groupBest.loadSucceed) {
                            if (secondLoader == null) {
                                tag = logTag + StringDecoderUtil.decodeString("");
                                groupBest = null;
                                useCacheLoader = true;
                            } else {
                                double ecpmLeft = secondLoader.getEcpm();
                                tag = logTag + StringDecoderUtil.decodeString("") + secondLoader.getPositionId() + StringDecoderUtil.decodeString("") + ecpmLeft;
                                if (ecpmTop >= ecpmLeft) {
                                    tag = logTag + StringDecoderUtil.decodeString("");
                                    groupBest = secondLoader;
                                    useCacheLoader = true;
                                } else {
                                    groupBest = null;
                                    useCacheLoader = false;
                                }
                            }
                        } else {
                            groupBest = null;
                            useCacheLoader = false;
                        }
                    } else {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        useCacheLoader = true;
                    }
                    secondLoader = groupBest;
                } else if (secondLoader != null) {
                    double ecpmLeft = secondLoader.getEcpm();
                    tag = logTag + StringDecoderUtil.decodeString("") + secondLoader.getPositionId() + StringDecoderUtil.decodeString("") + ecpmLeft;
                    if (ecpmTop >= ecpmLeft) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        useCacheLoader = true;
                    } else {
                        secondLoader = null;
                        useCacheLoader = false;
                    }
                } else {
                    secondLoader = null;
                    useCacheLoader = false;
                }
            } else {
                secondLoader = null;
                useCacheLoader = false;
            }
            if (!useCacheLoader) {
                return;
            }
        } else {
            secondLoader = null;
            useCacheLoader = false;
        }
        if (bestLoader != null) {
            tag = logTag + StringDecoderUtil.decodeString("");
            boolean underLimit = !worker.isPreloadMode();
            boolean preloadMode = worker.isPreloadMode();
            Double bidLimit = worker.getBidLimitEcpm();
            if (preloadMode) {
                if (bidLimit != null && bestLoader.getEcpmByProperty() < bidLimit) {
                    tag = logTag + StringDecoderUtil.decodeString("") + bestLoader.positionId + StringDecoderUtil.decodeString("") + worker.getBidLimitEcpm() + StringDecoderUtil.decodeString("");
                    for (AdLoader l = bestLoader; l != null; l = l.getNextLoader()) {
                        if (l.isBiddingMode()) {
                            if (l.isBiddingModeS2s()) {
                                l.biddingECPMLoss(bestLoader);
                            } else if (l.mHasLoadResult && l.loadSucceed) {
                                l.biddingECPMLoss(bestLoader);
                            }
                        }
                    }
                    releaseHead(false);
                    hasFallback = true;
                    biddingCallbackPending = false;
                    if (topLoader != null) {
                        AdLoaderStratifyGroup appendTo = topLoader.getParentAdLoaderStratifyGroup();
                        if (appendTo != null) {
                            logBuilder.append(StringDecoderUtil.decodeString(""));
                            appendTo.removeLoaderLogd(topLoader, false);
                        }
                        deliverLoader(topLoader);
                    }
                } else {
                    tag = logTag + StringDecoderUtil.decodeString("") + worker.getBidLimitEcpm();
                    underLimit = true;
                }
            }
            if (underLimit) {
                if (!useCacheLoader && (!biddingStrategy || !noCandidate)) {
                    tag = logTag + StringDecoderUtil.decodeString("") + bestLoader.getEcpmByProperty() + StringDecoderUtil.decodeString("") + topLoader.getEcpmByProperty();
                    if (bestLoader.getEcpmByProperty() >= topLoader.getEcpmByProperty()) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        AdLoader previousBest = findSecondBestLoader(bestLoader);
                        AdLoader top = topLoader;
                        bestLoader.biddingECPMWin(previousBest == null
                                || !(previousBest.getEcpmByProperty() > topLoader.getEcpmByProperty()) ? top
                                : previousBest);
                        if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                            biddingCallbackPending = true;
                        }
                        deliverLoader(bestLoader);
                    } else {
                        tag = logTag + StringDecoderUtil.decodeString("");
                        hasFallback = true;
                        if (worker.isPreloadMode() && worker.getBidLimitEcpm() != null
                                && bestLoader.getEcpm() >= worker.getBidLimitEcpm()) {
                            tag = logTag + StringDecoderUtil.decodeString("") + worker.getBidLimitEcpm();
                            logBuilder.append(StringDecoderUtil.decodeString(""));
                            removeLoaderLogd(bestLoader, false);
                            bestLoader.biddingECPMWin(null);
                            if (bestLoader.isBiddingModeS2s()) {
                                if (!bestLoader.loadSucceed) {
                                    waitingForResult = true;
                                    pendingLoader = bestLoader;
                                    AdLoader target = bestLoader;
                                    mainHandler.postDelayed(() -> onS2sDelayedLoad(target), timeoutMillis);
                                    ((BiddingAdLoader) bestLoader).startCountdown();
                                }
                            } else if (bestLoader.loadSucceed) {
                                tag = logTag + StringDecoderUtil.decodeString("");
                                cacheLoader(workerKey, bestLoader);
                                notifyWorkerEmpty(bestLoader);
                            }
                        }
                        if (topLoader != null) {
                            AdLoaderStratifyGroup group = topLoader.getParentAdLoaderStratifyGroup();
                            if (group != null) {
                                logBuilder.append(StringDecoderUtil.decodeString(""));
                                group.removeLoaderLogd(topLoader, false);
                            }
                        }
                        deliverLoader(topLoader);
                    }
                } else {
                    if (useCacheLoader) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                    }
                    if (biddingStrategy && noCandidate) {
                        tag = logTag + StringDecoderUtil.decodeString("");
                    }
                    AdLoader previousBest = findSecondBestLoader(bestLoader);
                    bestLoader.biddingECPMWin(secondLoader == null || !secondLoader.mHasLoadResult
                            || previousBest != null && !(secondLoader.getEcpmByProperty() > previousBest.getEcpmByProperty())
                            ? previousBest : secondLoader);
                    if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                        biddingCallbackPending = true;
                    }
                    deliverLoader(bestLoader);
                }
            }
        } else {
            tag = logTag + StringDecoderUtil.decodeString("");
            if (noCandidate) {
                doLoad();
                tryFallback(null);
                if (pollLoader() != null) {
                    reported = true;
                    tag = logTag + StringDecoderUtil.decodeString("");
                    ThreadUtils.runInUIThread(() -> notifyListenerLoaded());
                } else {
                    tag = logTag + StringDecoderUtil.decodeString("") + positionId;
                    tag = logTag + StringDecoderUtil.decodeString("");
                    ThreadUtils.runInUIThread(() -> notifyListenerFailedRetry());
                }
                waitingForResult = true;
                if (worker != null) {
                    worker.saveCache(workerKey);
                }
                return;
            }
            tag = logTag + StringDecoderUtil.decodeString("") + positionId;
            hasFallback = true;
            if (topLoader != null) {
                AdLoaderStratifyGroup group = topLoader.getParentAdLoaderStratifyGroup();
                if (group != null) {
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    group.removeLoaderLogd(topLoader, false);
                }
            }
            deliverLoader(topLoader);
        }
        notifyLossToBidders();

        if (biddingCallbackPending) {
            tag = logTag + StringDecoderUtil.decodeString("");
            AdLoader callbackLoader = getSucceedS2sLoader();
            if (callbackLoader == null && !hasFallback) {
                tag = logTag + StringDecoderUtil.decodeString("");
            }
            if (callbackLoader instanceof BiddingAdLoader && callbackLoader.isBiddingMode()
                    && callbackLoader.isBiddingModeS2s() && !callbackLoader.loadSucceed) {
                tag = logTag + StringDecoderUtil.decodeString("");
                s2sLoader = callbackLoader;
                waitingForResult = true;
                mainHandler.postDelayed(() -> startBiddingRequest(), timeoutMillis);
                ((BiddingAdLoader) s2sLoader).startCountdown();
                s2sLoader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
                return;
            }
        }

        AdLoader shown = pollLoader();
        if (shown != null && (shown.isBiddingMode() || shown.isMultilevelMode())) {
            onLoadersReady(shown, topLoader);
        }
        doLoad();
        String shownInfo = shown != null ? StringDecoderUtil.decodeString("") + shown.getSceneAdId() + StringDecoderUtil.decodeString("") + shown.getPositionId() + StringDecoderUtil.decodeString("") + shown.getEcpmByProperty() + StringDecoderUtil.decodeString("") : "";
        tag = logTag + StringDecoderUtil.decodeString("") + shownInfo;
        tag = logTag + StringDecoderUtil.decodeString("");
        tryFallback(shown);
        AdLoader shownAfter = pollLoader();
        String shownAfterInfo = "";
        if (shownAfter != null) {
            shownAfterInfo = StringDecoderUtil.decodeString("") + shownAfter.getSceneAdId() + StringDecoderUtil.decodeString("") + shownAfter.getPositionId() + StringDecoderUtil.decodeString("") + shownAfter.getEcpmByProperty() + StringDecoderUtil.decodeString("");
        }
        tag = logTag + StringDecoderUtil.decodeString("") + shownAfterInfo;
        ThreadUtils.runInUIThread(() -> notifyListenerLoadedFinal());
        waitingForResult = true;
        if (worker != null) {
            worker.saveCache(workerKey);
        }
    }

    private void setFloorPrice(double price) {
        this.floorPrice = price;
        String tag;
        if (waitingForResult) {
            tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("");
            return;
        }
        if (roundStarted) {
            tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("");
            return;
        }
        if (!allLoadersSettled()) {
            tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("");
            return;
        }
        AdLoader loader = findBestSucceedLoader();
        if (loader != null) {
            double fallback = loader.getEcpmByProperty();
            if (fallback >= price && price >= 0) {
                tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("") + fallback + StringDecoderUtil.decodeString("");
                deliverLoader(loader);
                finishLoadRound();
            } else {
                tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("") + fallback + StringDecoderUtil.decodeString("");
            }
        } else {
            tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("") + price + StringDecoderUtil.decodeString("");
        }
    }

    private AdLoader findBestSucceedLoader() {
        AdLoader best = null;
        if (headLoader == null) {
            return null;
        }
        int limit = 25;
        AdLoader p = headLoader;
        while (p != null && limit > 0) {
            if (isLoaderUsable(p)) {
                if (p.mHasLoadResult && p.loadSucceed) {
                    if (best == null && p.curADSourceEcpmPrice != null) {
                        best = p;
                    } else if (p.curADSourceEcpmPrice != null && p.curADSourceEcpmPrice > best.curADSourceEcpmPrice) {
                        best = p;
                    }
                }
            }
            p = p.getNextLoader();
            limit--;
        }
        if (limit == 0 && LogUtils.isLogEnable()) {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("");
            new Throwable();
        }
        return best;
    }

    private AdLoader findSecondBestLoader(AdLoader exclude) {
        AdLoader best = null;
        if (headLoader == null) {
            return null;
        }
        AdLoader p = headLoader;

        while (p != null) {
            if (p == exclude) {
                p = p.getNextLoader();
                continue;
            }
            if (p.isBiddingMode() && p.isBiddingModeS2s()) {
                if (best == null && p.curADSourceEcpmPrice != null) {
                    best = p;
                    break;
                } else if (p.curADSourceEcpmPrice != null && p.curADSourceEcpmPrice > best.curADSourceEcpmPrice) {
                    best = p;
                    break;
                }
            }
            if (p.mHasLoadResult && p.loadSucceed) {
                if (best == null && p.curADSourceEcpmPrice != null) {
                    best = p;
                } else if (p.curADSourceEcpmPrice != null && p.curADSourceEcpmPrice > best.curADSourceEcpmPrice) {
                    best = p;
                }
            }
            p = p.getNextLoader();
        }
        return best;
    }

    private AdLoader findBestLoader() {
        AdLoader best = null;
        if (headLoader == null) {
            return null;
        }
        AdLoader p = headLoader;
        while (p != null) {
            if (isLoaderUsable(p)) {
                if (best == null && p.curADSourceEcpmPrice != null) {
                    best = p;
                } else if (p.curADSourceEcpmPrice != null && p.curADSourceEcpmPrice > best.curADSourceEcpmPrice) {
                    best = p;
                }
            }
            p = p.getNextLoader();
        }
        return best;
    }

    @Override
    protected void doLoad() {
        if (cacheEnabled) {
            logLoadFlags();
            return;
        }
        if (parentGroup2 != null) {
            if (!biddingStrategy) {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                return;
            }

            if (!parentGroup2.checkNoCycle()) {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                return;
            }
        } else if (!biddingStrategy && !roundStarted) {
            String tag2 = logTag;
            tag2 = logTag + StringDecoderUtil.decodeString("");
            return;
        }
        if (biddingCallbackPending) {
            if (waitingForResult && pollLoader() != null) {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                getWorker().onLoadResult(sessionId);
                return;
            }
            if (!stratifyGroupAttached) {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                return;
            }
        }

        if (!roundStarted && !checkNoCycle()) {
            String tag2 = logTag;
            tag2 = logTag + StringDecoderUtil.decodeString("");
            return;
        }

        String tag2 = logTag;
        tag2 = logTag + StringDecoderUtil.decodeString("");
        getWorker().onLoadResult(sessionId);
    }

    @Override
    public void releaseResources() {
        loaderList.clear();
        if (adGroup != null) {
            adGroup.releaseResources();
        } else {
            noCandidate = true;
            biddingStrategy = true;
        }
        if (isEmpty()) {
            restartLoadRound();
            return;
        }
        AdLoader l = headLoader;
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString(cacheEnabled ? "" : "");
        while (l != null) {
            String name = StringDecoderUtil.decodeString(l.isMultilevelMode() ? "" : l.isBiddingModeS2s() ? "" : l.isBiddingMode() ? "" : "");
            tag = logTag + StringDecoderUtil.decodeString("") + l.getIndex() + StringDecoderUtil.decodeString("") + l.getPositionId() + StringDecoderUtil.decodeString("") + l.getSource().getSourceType() + StringDecoderUtil.decodeString("") + name + StringDecoderUtil.decodeString("");
            l.load();
            getWorker().incrementRetry(sessionId);
            l = l.getNextLoader();
        }
        mainHandler.postDelayed(() -> checkLoadTimeout(), timeoutMillis);
    }

    protected boolean isLoaderUsable(AdLoader certainLoader) {
        return (certainLoader.isBiddingMode() && certainLoader.isBiddingModeS2s() && certainLoader.isBiddingStatusS2sGetPriceSuccess() && !certainLoader.hasCallBackADLoadORADFailed) || (certainLoader.mHasLoadResult && certainLoader.loadSucceed);
    }

    public void setAdGroup(AdLoaderGroup adLoaderGroup) {
        adGroup = adLoaderGroup;
    }

    public void runBiddingDecisionOnUi() {
        ThreadUtils.runInUIThread(() -> decideBiddingResult(), false);
    }

    public void runBiddingSelectionOnUi() {
        ThreadUtils.runInUIThread(() -> runBiddingSelection(), false);
    }

    public AdLoader getSucceedS2sLoader() {
        if (hasFallback && headLoader != null) {
            return headLoader.getSucceedLoaderConsiderS2S();
        }
        return null;
    }

    protected void onLoaderCallback(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        if (s2sLoader != null && loader == s2sLoader) {
            if (biddingRequested) {
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
                if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.loadSucceed) {
                    loaderList.add(loader);
                }
                return;
            }
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceed) {
                    notifyWorkerEmpty(loader);
                    onLoadersReady(loader, topLoader);
                    AdLoader shown = pollLoader();
                    String tag = shown != null ? StringDecoderUtil.decodeString("") + shown.getSceneAdId() + StringDecoderUtil.decodeString("") + shown.getPositionId() + StringDecoderUtil.decodeString("") + shown.getEcpmByProperty() + StringDecoderUtil.decodeString("") : "";
                    tag = logTag + StringDecoderUtil.decodeString("") + tag;
                    tag = logTag + StringDecoderUtil.decodeString("");
                    tryFallback(shown);
                    AdLoader shownAfter = pollLoader();
                    tag = "";
                    if (shownAfter != null) {
                        tag = StringDecoderUtil.decodeString("") + shownAfter.getSceneAdId() + StringDecoderUtil.decodeString("") + shownAfter.getPositionId() + StringDecoderUtil.decodeString("") + shownAfter.getEcpmByProperty() + StringDecoderUtil.decodeString("");
                    }
                    tag = logTag + StringDecoderUtil.decodeString("") + tag;
                    ThreadUtils.runInUIThread(() -> reportLoadedAndNotify());

                    waitingForResult = true;
                    if (worker != null) {
                        worker.saveCache(workerKey);
                    }
                    return;
                } else {
                    String tag = logTag;
                    tag = logTag + StringDecoderUtil.decodeString("") + s2sLoader.getPositionId();
                    tag = logTag + StringDecoderUtil.decodeString("") + s2sLoader.getPositionId();
                    dispatchLoader(s2sLoader);
                }
            }
        }
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(workerKey, loader);
                pendingLoader = null;
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
            } else {
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
            }
            return;
        }
        if (roundStarted) {
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.mHasLoadResult) {
                long sz = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(sz);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(sz);
                }
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                AdStatisticsReporter.reportSourceRequest(loader.getStatisticsAdBean(), 500, StringDecoderUtil.decodeString(""));
            } else {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
            }
            ensureLoaded();
            return;
        }
        if (isLoaderUsable(loader)) {
            if (loader.loadSucceed) {
                notifyWorkerEmpty(loader);
            }
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
                logBuilder.append(StringDecoderUtil.decodeString(""));
                removeLoaderLogd(bestLoader, false);
                deliverLoader(bestLoader);
            }
            if (checkNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    hasFallback = true;
                    String tag = logTag + bestLoader.getPositionId() + StringDecoderUtil.decodeString("") + bestLoader.getSource().getSourceType();
                }
                runBiddingSelectionOnUi();
            } else {
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
            }
        } else {
            if (checkNoCycle() && hasCandidateLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                hasFallback = true;
                runBiddingSelectionOnUi();
            } else if (allLoadersFailed()) {
                mainHandler.removeCallbacksAndMessages(null);
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("");
                releaseHead(true);
                restartLoadRound();
            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onLoaderFailed(AdLoader loader) {
        String fmtStr = StringDecoderUtil.decodeString("");
        String fmtMessage = String.format(fmtStr, logTag, loader.getIndex(), loader.curADSourceEcpmPrice, loader.getPositionId(), loader.getSource().getSourceType());
        logBuilder.append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getWeightL()).append(StringDecoderUtil.decodeString(""));
        if (cacheEnabled) {
            handleS2sLoaded(loader);
        } else {
            onLoaderCallback(loader);
        }
        doLoad();
    }

    @Override
    protected void onLoaderFailedSilently(AdLoader loader) {
        String tag = logTag;
        tag = logTag + StringDecoderUtil.decodeString("") + loader.getIndex() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("");
        logBuilder.append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getWeightL()).append(StringDecoderUtil.decodeString(""));
        if (cacheEnabled) {
            handleS2sLoaded(loader);
        } else {
            onLoaderCallback(loader);
        }
        doLoad();
    }

    protected void handleS2sLoaded(AdLoader detail) {
        if (isEmpty()) {
            return;
        }
        Boolean timeoutFlag = s2sStateMap.get(detail);
        if (detail.loadSucceed) {
            boolean useHeadLoader = false;
            if (detail.isBiddingModeS2s() && Boolean.TRUE.equals(timeoutFlag)) {
                useHeadLoader = true;
                s2sStateMap.remove(detail);
            } else if (detail.isBiddingMode() || detail.isMultilevelMode()) {
                if (roundStarted) {
                    useHeadLoader = true;
                }
            }
            if (useHeadLoader) {
                String tag = cacheKey;
                tag = cacheKey + StringDecoderUtil.decodeString("") + detail.getPositionId();
                logBuilder.append(StringDecoderUtil.decodeString(""));
                removeLoader(detail);
                cacheLoader(workerKey, detail);
                if (waitingForResult && worker != null) {
                    worker.saveCache(workerKey);
                }
                return;
            }
        }
        if (roundStarted) {
            if (detail.isBiddingModeS2s() && detail.isBiddingStatusS2sGetPriceSuccess() && !s2sStateMap.containsKey(detail)) {
                long sz = SystemClock.uptimeMillis();
                detail.getStatisticsAdBean().setFinishRequestTime(sz);
                if (detail.isBiddingModeS2s())
                    detail.getStatisticsAdBean().setS2sRequestPriceTime(sz);
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                AdStatisticsReporter.reportSourceRequest(detail.getStatisticsAdBean(), 500, StringDecoderUtil.decodeString(""));
            } else {
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
            }
            return;
        }
        if (checkNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            if (!reportedNoLoad && !allLoadersSettled()) {
                reportedNoLoad = true;
                String tag2 = logTag;
                tag2 = logTag + StringDecoderUtil.decodeString("");
                runBiddingDecisionOnUi();
            }
        }
        if (!s2sStateMap.containsKey(detail) && detail instanceof BiddingAdLoader && detail.isBiddingMode() && detail.isBiddingModeS2s() && !detail.loadSucceed && !detail.hasCallBackADLoadORADFailed) {
            s2sStateMap.put(detail, false);
            scheduleS2sTimeout(detail);
            String tag2 = logTag;
            tag2 = logTag + StringDecoderUtil.decodeString("") + detail.getSceneAdId() + StringDecoderUtil.decodeString("") + detail.getPositionId() + StringDecoderUtil.decodeString("");
            ((BiddingAdLoader) detail).startCountdown();
            detail.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
        } else {
            String tag3 = logTag;
            tag3 = logTag + StringDecoderUtil.decodeString("") + detail.getSceneAdId() + StringDecoderUtil.decodeString("") + detail.getPositionId() + StringDecoderUtil.decodeString("");
            messageHandler.removeMessages(1, detail);
            s2sStateMap.remove(detail);
            if (isLoaderUsable(detail)) {
                if (detail.loadSucceed) {
                    notifyWorkerEmpty(detail);
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    removeLoaderLogd(detail, false);
                    cacheLoader(workerKey, detail);
                    logBuilder.append(StringDecoderUtil.decodeString(""));
                    appendLoader(detail);
                }
                AdLoader bestLoader = findBestSucceedLoader();
                if (bestLoader != null) {
                    bestLoader.setParentAdLoaderStratifyGroup(this);
                    String tag = logTag;
                    tag = logTag + StringDecoderUtil.decodeString("") + bestLoader.getPositionId() + StringDecoderUtil.decodeString("") + bestLoader.getEcpmByProperty();
                    if (!waitingForResult) {
                        logBuilder.append(StringDecoderUtil.decodeString(""));
                        removeLoaderLogd(bestLoader, false);
                        deliverLoader(bestLoader);
                    }
                }
                if (allLoadersSettled()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (bestLoader != null) {
                        hasFallback = true;
                        String tag2 = logTag + bestLoader.getPositionId() + StringDecoderUtil.decodeString("") + bestLoader.getSource().getSourceType() + StringDecoderUtil.decodeString("") + bestLoader.getParentAdLoaderStratifyGroup();
                    }
                    runBiddingDecisionOnUi();
                } else {
                    String tag2 = logTag;
                    tag2 = logTag + StringDecoderUtil.decodeString("");
                }
            } else {
                if (allLoadersSettled() && findBestSucceedLoader() != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    hasFallback = true;
                    runBiddingDecisionOnUi();
                } else if (checkLoaderChainExhausted()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    String tag2 = logTag;
                    tag2 = logTag + StringDecoderUtil.decodeString("");
                    releaseHead(true);
                    restartLoadRound();
                }
            }
        }
    }

    public AdLoaderGroup getAdGroup() {
        return adGroup;
    }

    @Override
    public AdLoader pollLoader(boolean refresh) {
        if (!hasFallback) {
            return null;
        }
        if (headLoader != null) {
            return headLoader.getSucceedLoader();
        }
        if (refresh) {
            AdLoader nextLoader = fetchWorkerLoader(false);
            if (nextLoader != null) {
                String tag = logTag;
                tag = logTag + StringDecoderUtil.decodeString("") + nextLoader.getPositionId();
                deliverLoader(nextLoader);
                return pollLoader();
            }
        }
        return null;
    }


    protected void onLoaderProcessed(AdLoader loader) {
        loader.markParentHasProcess();
        if (cacheEnabled) {
            handleS2sLoaded(loader);
        } else {
            onLoaderCallback(loader);
        }
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        if (adGroup != null) {
            adGroup.clearListeners();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
    }

    protected void restartLoadRound() {
        hasFallback = false;
        if (cacheEnabled) {
            runBiddingDecisionOnUi();
        } else {
            runBiddingSelectionOnUi();
        }
    }

    protected abstract void onLoadersReady(AdLoader bestLoader, AdLoader fallbackLoader);

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof AdLoaderGroup.AdEvent)) {
            return;
        }
        AdLoaderGroup.AdEvent event = (AdLoaderGroup.AdEvent) arg;
        String type = event.eventType;
        if (StringDecoderUtil.decodeString("").equals(type)) {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("");
            if (cacheEnabled) {
                runBiddingDecisionOnUi();
            } else {
                runBiddingSelectionOnUi();
            }
            doLoad();
            return;
        }
        if (StringDecoderUtil.decodeString("").equals(type)) {
            appendGroupLog(event.owner);
            onGroupAttached(event.owner);
            return;
        }
        if (StringDecoderUtil.decodeString("").equals(type)) {
            String tag = logTag;
            tag = logTag + StringDecoderUtil.decodeString("") + event.ecpm;
            ThreadUtils.runInUIThread(() -> relayGroupEvent(event));
        }
    }
}
