package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdStatisticsReporter;

/**
 * 广告loader分层组，以双向链表管理组内的loader
 */
public abstract class AdLoaderStratifyGroup {

    public String logTag;
    protected boolean reported;
    protected final AdWorker worker;
    protected boolean loadOver;
    /**
     * 该ad load是否做竞价
     */
    protected boolean bidEnabled;
    protected long timeoutMillis;
    protected final AdWorkerParams workerParams;
    protected final Context context;
    @Nullable
    protected IAdListener2 adListener;
    protected String sessionId;
    protected final int positionType;
    /**
     * 广告位
     */
    protected final String positionId;
    protected AdLoader headLoader;
    protected AdLoader tailLoader;
    public String cacheKey;
    protected final String workerKey;
    protected List<AdLoader> loaderList;
    protected StringBuffer logBuilder;
    protected boolean cacheEnabled;
    protected AdLoaderStratifyGroup parentGroup;
    protected boolean hasFallback;
    protected boolean initialized;
    private final int loadType;

    public AdLoaderStratifyGroup(AdWorkerConfig config) {
        worker = config.getAdWorker();
        sessionId = config.getSceneId();
        positionType = config.getPageCount();
        positionId = config.getTitle();
        workerKey = worker.getCacheKey();
        adListener = config.getListener();
        workerParams = config.getWorkerParams();
        context = config.getContext();
        loadType = config.getSortIndex();
        reported = false;
        cacheKey = worker.getSessionKey() + StringDecoderUtil.decodeString("");
        loaderList = new ArrayList<>();
        cacheEnabled = AdConfigManager.getInstance().isAdCacheEnabled();
        logBuilder = new StringBuffer();
    }

    protected abstract void doLoad();

    public abstract void showAd(Activity activity, int type);

    protected abstract void onLoaderFailed(AdLoader adLoader);

    protected abstract void onLoaderFailedSilently(AdLoader adLoader);

    public abstract boolean isLoadReady();

    public abstract void releaseResources();

    public abstract AdLoader pollLoader(boolean checkBidPriority);

    public String getPositionId() {
        return positionId;
    }

    public void setParentGroup(AdLoaderStratifyGroup parentGroup) {
        if (parentGroup.getClass() != getClass()) {
            throw new IllegalArgumentException(StringDecoderUtil.decodeString(""));
        }
        this.parentGroup = parentGroup;
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return parentGroup;
    }

    public AdLoader pollLoader() {
        return pollLoader(true);
    }

    public boolean isReported() {
        return reported;
    }

    protected void appendLoader(AdLoader adLoader) {
        logBuilder.append(StringDecoderUtil.decodeString("")).append(adLoader.getPositionId())
                .append(StringDecoderUtil.decodeString("")).append(adLoader.getWeightL()).append(StringDecoderUtil.decodeString(""));
        if (headLoader == null) {
            headLoader = adLoader;
        } else {
            tailLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(tailLoader);
        }
        tailLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    public void removeLoader(AdLoader adLoader) {
        removeLoaderLogd(adLoader, true);

    }

    protected AdLoader[] createLoaderArray(AdLoader head, boolean checkBidPriority) {
        return AdLoaderSelector.selectBestLoaders(positionId, worker, head, checkBidPriority, false);
    }

    protected boolean tryFallback(AdLoader loader) {
        if (worker != null) {
            if (!worker.isInitialLoad()) {
                // 非首次加载时不做降级
                String msg = logTag + StringDecoderUtil.decodeString("");
                return false;
            }
            AdLoader fallbackLoader = AbstractLoaderCache.getTertiaryService()
                    .getLoader(worker.getAdPositionTypeKey(), worker.getAdPositionKey(), worker.getVirtualAdPosId());
            if (fallbackLoader != null) {
                if (fallbackLoader.getTargetWorker() != worker) {
                    String msg = logTag + StringDecoderUtil.decodeString("");
                    if (loader == null) {
                        AdLoader cachedLoader = AbstractLoaderCache.getTertiaryService()
                                .findLoader(worker.getAdPositionTypeKey(), worker.getAdPositionKey(), worker.getVirtualAdPosId());
                        if (cachedLoader != null) {
                            String detailMsg = logTag + StringDecoderUtil.decodeString("");
                            logBuilder.append(StringDecoderUtil.decodeString(""));
                            setHeadLoader(cachedLoader);
                            hasFallback = true;
                            return true;
                        }
                    } else if (loader.getEcpm() < fallbackLoader.getEcpm()) {
                        String detailMsg = logTag + StringDecoderUtil.decodeString("");
                        AdLoader cachedLoader = AbstractLoaderCache.getTertiaryService()
                                .findLoader(worker.getAdPositionTypeKey(), worker.getAdPositionKey(), worker.getVirtualAdPosId());
                        if (cachedLoader != null) {
                            logBuilder.append(StringDecoderUtil.decodeString(""));
                            removeLoader(loader);
                            cacheLoader(workerKey, loader);
                            if (loader.getTargetWorker() != null) {
                                // 复制统计数据
                                loader.getTargetWorker().copyStatistics(loader.getSessionId(), loader);
                            }
                            logBuilder.append(StringDecoderUtil.decodeString(""));
                            setHeadLoader(cachedLoader);
                            return true;
                        }
                    }
                } else {
                    String msg = logTag + StringDecoderUtil.decodeString("");
                }
            } else {
                String msg = logTag + StringDecoderUtil.decodeString("");
            }
        }
        return false;
    }

    protected AdLoader createWorkerLoader(String key, int workerLoadType) {
        return worker.getCachedLoader(key, sessionId, workerLoadType);
    }

    protected AdLoader fetchWorkerLoader(boolean resetReqIndex) {
        return worker.selectLoader(resetReqIndex);
    }

    /**
     * 将loader设为链表的头和尾
     *
     * @param adLoader
     */
    public void setHeadLoader(AdLoader adLoader) {
        logBuilder.append(StringDecoderUtil.decodeString(""));
        headLoader = adLoader;
        tailLoader = headLoader;
        if (headLoader.getParentAdLoaderStratifyGroup() == null) {
            logBuilder.append(StringDecoderUtil.decodeString(""));
            removeLoader(adLoader);
            headLoader = adLoader;
            tailLoader = headLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * 释放头部loader，head字段设置为空
     *
     * @param postEvent 为true时销毁头部loader
     */
    public void releaseHead(boolean postEvent) {
        if (headLoader == null) {
            return;
        }
        if (postEvent) {
            headLoader.destroy();
        }
        headLoader = null;
    }

    protected void notifyShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        adListener.onAdShowFailed(errorInfo);
    }

    protected boolean isEmpty() {
        return headLoader == null;
    }

    protected int indexOfLoader(AdLoader target) {
        AdLoader adLoader = headLoader;
        if (adLoader == null) {
            return -1;
        }
        int index = 0;
        while (adLoader != null) {
            if (adLoader == target) {
                return index;
            }
            adLoader = adLoader.getNextLoader();
            index++;
        }
        return index;
    }

    public int getPositionType() {
        return positionType;
    }

    protected void notifyWorkerEmpty(AdLoader firstLoader) {
        // 增加加载计数
        getWorker().incrementCount(sessionId);
    }

    public void removeLoaderLogd(AdLoader adLoader, boolean doCache) {
        logBuilder.append(StringDecoderUtil.decodeString("")).append(adLoader.getPositionId())
                .append(StringDecoderUtil.decodeString("")).append(adLoader.getWeightL()).append(StringDecoderUtil.decodeString(""));
        detachLoader(adLoader, doCache);
    }

    private void detachLoader(AdLoader adLoader, boolean doCache) {
        if (adLoader == null) {
            return;
        }
        AdLoaderStratifyGroup group = adLoader.getParentAdLoaderStratifyGroup();
        AdLoader foundLoader = null;
        if (group == this) {
            if (adLoader != headLoader) {
                AdLoader temp = headLoader;
                while (temp != null && temp != adLoader) {
                    temp = temp.getNextLoader();
                }
                if (temp != headLoader) {
                    foundLoader = temp;
                }

            } else {
                foundLoader = headLoader;
            }
            if (foundLoader != null) {
                if (foundLoader == headLoader) {
                    headLoader = foundLoader.getNextLoader();
                } else if (foundLoader == tailLoader) {
                    tailLoader = foundLoader.getPreLoader();
                    if (foundLoader.getPreLoader() != null) {
                        foundLoader
                                .getPreLoader()
                                .setNextLoader(null);
                    }
                } else {
                    if (foundLoader.getPreLoader() != null) {
                        foundLoader
                                .getPreLoader()
                                .setNextLoader(foundLoader.getNextLoader());
                    }
                    if (foundLoader.getNextLoader() != null) {
                        foundLoader
                                .getNextLoader()
                                .setPreLoader(foundLoader.getPreLoader());
                    }
                }
                foundLoader.setPreLoader(null);
                foundLoader.setNextLoader(null);
            }
            if (doCache) {
                adLoader.disconnect();
            }
        } else if (group != null) {
            //Loader 属于另一个组，从该组中抽离出来
            group.detachLoader(adLoader, doCache);
        } else {
            if (adLoader.getPreLoader() != null
                    || adLoader.getNextLoader() != null) {
                logBuilder.append(StringDecoderUtil.decodeString(""));
                //Loader 没有所属组，但前后链表不为空
                logBuilder.append(StringDecoderUtil.decodeString(""));
            }
        }
    }

    public void cacheLoader(String cacheKey, AdLoader loader) {
        worker.cacheLoader(cacheKey, loader);
    }

    public boolean isAllLoadFailed() {
        for (AdLoader curLoader = headLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            if (!curLoader.mHasLoadResult) {
                return false;
            }
            if (curLoader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将loader移动到链表头部，成为新的headLoader
     *
     * @param adLoader
     */
    public void appendLoaderPath(AdLoader adLoader) {
        logBuilder.append(StringDecoderUtil.decodeString("")).append(adLoader.getPositionId())
                .append(StringDecoderUtil.decodeString("")).append(adLoader.getWeightL()).append(StringDecoderUtil.decodeString(""));
        if (adLoader == headLoader) {
            return;
        }
        logBuilder.append(StringDecoderUtil.decodeString(""));
        removeLoaderLogd(adLoader, false);
        if (headLoader != null) {
            headLoader.setPreLoader(adLoader);
            adLoader.setNextLoader(headLoader);
            if (headLoader.getNextLoader() == null) {
                tailLoader = headLoader;
            }
        } else {
            adLoader.setPreLoader(null);
            adLoader.setNextLoader(null);
            tailLoader = adLoader;
        }
        headLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    public AdWorker getWorker() {
        return worker;
    }

    /**
     * 检查链表中的loader是否都已处理，并修复环形链表
     *
     * @return 存在未处理的loader时返回false
     */
    public boolean checkNoCycle() {
        AdLoader curLoader = headLoader;
        Set<AdLoader> adLoaderSet = new HashSet<>();
        AdLoader lastLoader = null;
        while (curLoader != null) {
            if (!curLoader.isParentHasProcess()) {
                return false;
            }
            if (adLoaderSet.contains(curLoader)) {
                //链表中已经出现同一个节点则出现了环形
                logBuilder.append(StringDecoderUtil.decodeString(""));
                appendLoaderChain(headLoader, curLoader);
                logBuilder.append(StringDecoderUtil.decodeString(""));
                //修复链表，结束链表即可
                AdLoader preLoader = lastLoader;
                if (preLoader != null) {
                    preLoader.setNextLoader(null);
                }
                // 上报链表数据，以便排查
                AdStatisticsReporter.reportError(1, logBuilder.toString());
                break;
            }
            adLoaderSet.add(curLoader);
            lastLoader = curLoader;
            curLoader = curLoader.getNextLoader();

        }
        return true;
    }

    public boolean isLoadOver() {
        return loadOver;
    }

    public String getSessionId2() {
        return sessionId;
    }

    /**
     * 比较两个loader的优先级
     *
     * @param leftLoader
     * @param rightLoader
     * @return 前面的优先级更高返回1，更低返回-1
     */
    protected int compareLoaders(AdLoader leftLoader, AdLoader rightLoader) {
        if (leftLoader != null && rightLoader != null) {
            if (leftLoader.getEcpm() == rightLoader.getEcpm()) {
                if (leftLoader.getPriorityS() == rightLoader.getPriorityS()) {
                    return leftLoader.getWeightL() > rightLoader.getWeightL() ? 1 : -1;
                } else {
                    // 优先级别不一样，优先级别高的优先
                    return leftLoader.getPriorityS() > rightLoader.getPriorityS() ? 1 : -1;

                }

            } else {
                // eCPM不一样，eCPM高的优先
                return leftLoader.getEcpm() > rightLoader.getEcpm() ? 1 : -1;
            }
        } else if (leftLoader != null && rightLoader == null) {
            return 1;
        } else if (leftLoader == null && rightLoader != null) {
            return -1;
        }
        return 0;
    }

    private void appendLoaderChain(AdLoader headLoader, AdLoader loop) {
        AdLoader curLoader = headLoader;
        while (curLoader != null) {
            logBuilder.append(curLoader.getPositionId());
            logBuilder.append(StringDecoderUtil.decodeString(""));
            if (curLoader == loop) {
                break;
            }
            curLoader = curLoader.getNextLoader();
        }
    }

    protected void postLoadFailure(final AdLoader loader) {
        //post到主线程处理
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                handleFailure(loader);
            }
        }, false);
    }

    protected void postBidFailure(final AdLoader loader) {
        //post到主线程处理
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                handleLoadFailed(loader);

            }
        }, false);
    }

    private void handleLoadFailed(AdLoader loader) {
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }
        loader.markParentHasProcess();
        loader.hasCallBackADLoadORADFailed = true;
        onLoaderFailed(loader);
        if (bidEnabled) {
            BidRecordManager.getInstance().recordBid(false,
                    loader.getStatisticsAdBean().getSessionId(),
                    loader.getSourceSessionId(), loader.getStatisticsAdBean().getAdPosId(),
                    loader.getPositionId(), loader.getPositionType(),
                    loader.getStatisticsAdBean().getTrueEcpm(), loader.getStatisticsAdBean().getSourceId(),
                    false, System.currentTimeMillis());
        }
    }

    private void handleFailure(AdLoader loader) {
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }
        loader.markParentHasProcess();
        loader.hasCallBackADLoadORADFailed = true;
        onLoaderFailedSilently(loader);
    }

    protected boolean allPrecedingFailed(AdLoader loader) {
        AdLoader curLoader = headLoader;

        while (curLoader != loader) {
            if (!curLoader.mHasLoadResult) {
                //前面有loader还没有加载结果
                return false;
            }
            if (curLoader.loadSucceed) {
                //前面有loader加载成功
                return false;
            }
            curLoader = curLoader.getNextLoader();
            if (curLoader == null) {
                break;
            }
            //遍历到权重更高的loader时停止
            if (curLoader.getWeightL() > loader.getWeightL()) {
                break;
            }
        }
        return true;
    }

    public boolean isTopLoader(AdLoader loader) {
        AdLoader topLoader = pollLoader(false);
        return topLoader != null && topLoader == loader;
    }

    public boolean isHasFallback() {
        return hasFallback;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int countLoaders() {
        AdLoader targetLoader = headLoader;
        int index = 0;
        while (targetLoader != null) {
            targetLoader = targetLoader.getNextLoader();
            index++;
        }
        return index;
    }

    protected AdLoader pickBestLoader(List<AdLoader> loaderList) {
        AdLoader bestloader = null;
        if (loaderList == null || loaderList.size() == 0) {
            return null;
        }
        for (AdLoader loader : loaderList) {
            if (loader.isHasTransferShow() || !loader.loadSucceed) {
                continue;
            }
            if (bestloader == null) {
                bestloader = loader;
            } else {
                if (bestloader.getEcpm() < loader.getEcpm()) {
                    // 比较ecpm
                    bestloader = loader;
                } else if (bestloader.getEcpm() == loader.getEcpm()) {
                    // 比较优先级，数值大的优先
                    if (bestloader.getPriorityS() < loader.getPriorityS()) {
                        bestloader = loader;
                    } else if (bestloader.getPriorityS() == loader.getPriorityS()) {
                        // 比较权重，数值大的优先
                        if (bestloader.getWeightL() < loader.getWeightL()) {
                            bestloader = loader;
                        }
                    }
                }
            }
        }
        return bestloader;
    }

    public boolean isBidEnabled() {
        return bidEnabled;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void clearListeners() {
        adListener = null;
        AdLoaderStratifyGroup parent = parentGroup;
        if (parent != null) {
            parent.clearListeners();
        }
    }

    protected void ensureLoaded() {
        if (parentGroup == null) {
            if (checkNoCycle()) {
                String msg = logTag + StringDecoderUtil.decodeString("");
                doLoad();
                return;
            }
        }
    }

    protected AdLoader obtainLoader(AdLoader adLoader, boolean checkBidPriority) {
        return AdLoaderSelector.selectLoader(positionId, worker, adLoader, checkBidPriority);
    }
}
