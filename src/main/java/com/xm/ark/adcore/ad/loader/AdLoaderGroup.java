package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Observable;

public abstract class AdLoaderGroup extends AdLoaderStratifyGroup {

  private final LoadState loadState = new LoadState();
  protected final Handler mainHandler = new Handler(Looper.getMainLooper());

  // 是否加载结束
  protected boolean loadFinished;
  protected LoaderObservable observers;

  // 组内加载成功、留作兜底的广告源
  private AdLoader fallbackLoader;
  private double lastEcpm = -1D;

  public AdLoaderGroup(AdWorkerConfig workerConfig) {
    super(workerConfig);
  }

  private LoadState resolveLoadState() {
    AdLoaderStratifyGroup group = parentGroup;
    if (group != null && group instanceof AdLoaderGroup) {
      LoadState state = ((AdLoaderGroup) group).resolveLoadState();
      if (state.bestLoader != null) {
        return state;
      }
    }
    return loadState;
  }

  private void updateLoadState() {
    AdLoader loader = headLoader;
    while (loader != null && loader.mHasLoadResult) {
      if (loadState.bestLoader != null) {
        if (!loadState.bestLoader.loadSucceed) {
          loadState.bestLoader = loader;
        }
      } else {
        loadState.bestLoader = loader;
      }
      loader = loader.getNextLoader();
    }

    if (loadState.bestLoader != null) {
      if (fallbackLoader != null) {
        loadState.nextLoader = fallbackLoader;
      } else {
        loader = loadState.bestLoader.getNextLoader();
        if (loader != null) {
          loadState.nextLoader = loader;
        } else {
          if (parentGroup != null && parentGroup.headLoader != null) {
            loadState.nextLoader = parentGroup.headLoader;
          }
        }
      }
    }
  }

  // 存在可加载的加载器
  private void handleLoadedLoader(AdLoader loader) {
    if (loader != null) {
      String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
          + StringDecoderUtil.decodeString("") + loader.getPositionId()
          + StringDecoderUtil.decodeString("")
          + loader.getPositionId();

      logBuilder.append(StringDecoderUtil.decodeString(""));
      removeLoader(loader);
      cacheLoader(workerKey, loader);
      logBuilder.append(StringDecoderUtil.decodeString(""));
      appendLoader(loader);
      loadOver = true;
      loaderList.add(loader);
      if (loadFinished) {
        worker.saveCache(workerKey);
      }
    } else {
      String logMessage = logTag + StringDecoderUtil.decodeString("");
    }
    ensureLoaded();
  }

  // 发布广告加载失败
  private void notifyAdFailed() {
    if (worker != null) {
      worker.log(StringDecoderUtil.decodeString(""));
    }
    String logMessage = logTag + StringDecoderUtil.decodeString("");
    if (adListener != null) {
      adListener.onAdFailed(StringDecoderUtil.decodeString(""));
    }
  }

  // 发布广告加载成功
  private void notifyAdLoaded() {
    String logMessage = logTag + StringDecoderUtil.decodeString("");
    if (adListener != null) {
      adListener.onAdLoaded();
    }
  }

  // 延迟后执行 startLoading
  private void scheduleTimeout() {
    mainHandler.postDelayed(() -> {
      startLoading();
    }, timeoutMillis);
  }

  // 投递加载器成功
  protected void notifyLoaderReady(AdLoader loader) {
    if (worker != null) {
      worker.log(StringDecoderUtil.decodeString("") + loader.getSource().getSourceType());
      worker.log(StringDecoderUtil.decodeString("") + positionType);
      worker.log(StringDecoderUtil.decodeString("") + loader.getWeightL());
      worker.log(StringDecoderUtil.decodeString("") + worker.isPreloadRequested());
      worker.log(StringDecoderUtil.decodeString("") + loader.getPositionId());
    }
    String logMessage = logTag + StringDecoderUtil.decodeString("");
    if (adListener != null) {
      adListener.onAdLoaded();
    }
  }

  // 开始执行流程
  private void startLoading() {
    bidEnabled = true;
    hasFallback = false;
    AdLoader nextLoader = createWorkerLoader(workerKey, 0);
    if (nextLoader != null) {
      String logMessage = logTag + StringDecoderUtil.decodeString("")
          + nextLoader.getPositionId();
      appendLoaderPath(nextLoader);
      hasFallback = true;
      deliverLoader(nextLoader);
      String loadMessage = logTag
          + StringDecoderUtil.decodeString("");
      doLoad();
    } else {
      String logMessage = logTag
          + StringDecoderUtil.decodeString("");
      if (parentGroup == null) {
        // 从各分组已缓存的广告源中挑选一个最佳广告源
        AdLoaderStratifyGroup group = getWorker().getStrategy();
        while(group != null) {
          if (group.loaderList.size()  > 0) {
            nextLoader = pickBestLoader(group.loaderList);
            if (nextLoader != null) {
              String foundMessage = logTag
                  + StringDecoderUtil.decodeString("")
                  + nextLoader.getPositionId();
              appendLoaderPath(nextLoader);
              hasFallback = true;
              loaderList.clear();
              deliverLoader(nextLoader);
              break;
            }
          }
          group = group.getParentGroup();
        }
        String loadMessage = logTag
            + StringDecoderUtil.decodeString("");
        doLoad();
      }
      finishLoading();
    }
  }

  @Override
  protected void doLoad() {
    if (hasObservers()) {
      // 有观察者时交由外界处理
      AdEvent event = new AdEvent(AdEvent.EVENT_DO_LOAD);
      observers.notifyObservers(event);
    } else {
      if (isAllLoadFailed()) {
        if (parentGroup == null) {
          getWorker().onLoadResult(sessionId);
        }
      } else {
        if (checkNoCycle() && !hasFallback) {
          if (parentGroup == null) {
            getWorker().onLoadResult(sessionId);
          }
        } else {
          if (bidEnabled) {
            AdLoader nextLoader = pollLoader();
            if (nextLoader != null) {
              getWorker().onLoadResult(sessionId);
              return;
            } else {
              if (parentGroup == null) {
                getWorker().onLoadResult(sessionId);
                return;
              }
            }
          }

          if (checkNoCycle()) {
            getWorker().onLoadResult(sessionId);
          }
        }
      }
    }
  }

  protected void finishLoading() {
    if (hasObservers() && lastEcpm >= 0) {
      AdEvent event = new AdEvent(AdEvent.EVENT_FINISH);
      event.ecpm = lastEcpm;
      // 通知外层
      observers.notifyObservers(event);
    }

    if (parentGroup != null) {
      String logMessage = logTag + StringDecoderUtil.decodeString("");
      logBuilder.setLength(0);
      // 当前是子分组，将流程交给父级
      parentGroup.releaseResources();
    } else {
      String logMessage = logTag
          + StringDecoderUtil.decodeString("");
      showAd();
      loadFinished = true;
    }
  }

  @Override
  public void releaseResources() {
    loaderList.clear();
    if (isEmpty()) {
      finishLoading();
    } else {
      // 依次发起本层所有广告源的加载
      AdLoader loader = headLoader;
      while (loader != null) {
        String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
            + StringDecoderUtil.decodeString("") + loader.getPositionId()
            + StringDecoderUtil.decodeString("") + loader.getSource().getSourceType()
            + StringDecoderUtil.decodeString("");
        logBuilder.append(StringDecoderUtil.decodeString("")).append(getPositionType())
            .append(StringDecoderUtil.decodeString(""));
        loader.load();
        getWorker().incrementRetry(sessionId);
        AdLoader next = loader.getNextLoader();
        if (next == null) {
          lastEcpm = loader.getEcpm();
        }
        loader = next;
      }
      scheduleTimeout();
      loadState.nextLoader = headLoader;
    }
  }

  public void addObserver(AdWaterfallManager observer) {
    if (observers == null) {
      observers = new LoaderObservable();
    }
    observers.addObserver(observer);
  }

  // 处理提交广告调度结果
  protected void deliverLoader(AdLoader loader) {
    if (hasObservers()) {
      AdEvent event = new AdEvent(AdEvent.EVENT_DELIVER);
      event.owner = this;
      observers.notifyObservers(event);
    } else {
      AdLoader nextLoader = pollLoader();
      tryFallback(nextLoader);
      String logMessage = logTag + StringDecoderUtil.decodeString("");
      ThreadUtils.runInUIThread(() -> notifyLoaderReady(loader));
      if (worker != null) {
        worker.saveCache(workerKey);
      }
    }
  }

  protected boolean hasObservers() {
    return observers != null && observers.countObservers() > 0;
  }

  @Override
  protected void onLoaderFailed(AdLoader loader) {
    String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
        + StringDecoderUtil.decodeString("") + loader.getPositionId()
        + StringDecoderUtil.decodeString("") + loader.getEcpm();
    logBuilder.append(StringDecoderUtil.decodeString("")).append(loader.getPriorityS())
        .append(StringDecoderUtil.decodeString(""))
        .append(StringDecoderUtil.decodeString("")).append(loader.getPositionId())
        .append(StringDecoderUtil.decodeString("")).append(loader.getWeightL())
        .append(StringDecoderUtil.decodeString(""));
    processLoadResult(loader);
    doLoad();
  }

  @Override
  protected void onLoaderFailedSilently(AdLoader loader) {
    String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
        + StringDecoderUtil.decodeString("") + loader.getPositionId()
        + StringDecoderUtil.decodeString("");
    logBuilder.append(StringDecoderUtil.decodeString("")).append(loader.getPriorityS())
        .append(StringDecoderUtil.decodeString(""))
        .append(StringDecoderUtil.decodeString("")).append(loader.getPositionId())
        .append(StringDecoderUtil.decodeString("")).append(loader.getWeightL())
        .append(StringDecoderUtil.decodeString(""));
    processLoadResult(loader);
    doLoad();
  }

  protected void processLoadResult(AdLoader loader) {
    if (isEmpty()) {
      String logMessage = logTag + StringDecoderUtil.decodeString("");
      return;
    }
    updateLoadState();
    logBuilder.append(StringDecoderUtil.decodeString(""));
    logBuilder.append(loader.getPositionId());
    logBuilder.append(StringDecoderUtil.decodeString(""));
    logBuilder.append(loader.getWeightL());
    logBuilder.append(StringDecoderUtil.decodeString(""));

    if (loader.loadSucceed) {
      notifyWorkerEmpty(loader);
      if (bidEnabled) {
        handleLoadedLoader(loader);
        return;
      }

      boolean allPrecedingFailed = allPrecedingFailed(loader);
      if (!loadFinished && allPrecedingFailed) {
        mainHandler.removeCallbacksAndMessages(null);
        hasFallback = true;
        logBuilder.append(StringDecoderUtil.decodeString(""));
        removeLoader(loader);
        cacheLoader(workerKey, loader);
        appendLoaderPath(loader);
        String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
            + StringDecoderUtil.decodeString("") + loader.getPositionId()
            + StringDecoderUtil.decodeString("")
            + loader.getPositionId();
        fallbackLoader = loader;
        deliverLoader(fallbackLoader);
        loadFinished = true;
      } else {
        // 保留权重值更小的广告源作为兜底
        if (fallbackLoader == null || fallbackLoader.getWeightL() > loader.getWeightL()) {
          fallbackLoader = loader;
        }
        String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
            + StringDecoderUtil.decodeString("") + loader.getPositionId()
            + StringDecoderUtil.decodeString("")
            + loader.getPositionId();
        logBuilder.append(StringDecoderUtil.decodeString(""));
        removeLoader(loader);
        cacheLoader(workerKey, loader);
      }
    } else {
      String logMessage = logTag + StringDecoderUtil.decodeString("") + loader.getIndex()
          + StringDecoderUtil.decodeString("") + loader.getPositionId()
          + StringDecoderUtil.decodeString("")
          + loader.getPositionId();

      if (bidEnabled) {
        String logDetail = logTag + StringDecoderUtil.decodeString("");
        return;
      }

      if (fallbackLoader != null && !loadFinished) {
        if (allPrecedingFailed(fallbackLoader)) {
          mainHandler.removeCallbacksAndMessages(null);
          hasFallback = true;
          String logDetail = logTag + StringDecoderUtil.decodeString("") + fallbackLoader.getIndex()
              + StringDecoderUtil.decodeString("") + fallbackLoader.getPositionId()
              + StringDecoderUtil.decodeString("")
              + fallbackLoader.getPositionId();
          appendLoaderPath(fallbackLoader);
          deliverLoader(fallbackLoader);
          loadFinished = true;
          return;
        }
      }

      if (isAllLoadFailed()) {
        if (fallbackLoader == null) {
          mainHandler.removeCallbacksAndMessages(null);
          hasFallback = false;
          releaseHead(true);
          if (!bidEnabled) {
            String logDetail = logTag
                + StringDecoderUtil.decodeString("");
            finishLoading();
          }
        }
      }
      ensureLoaded();
    }
  }

  // 执行广告播出
  protected void showAd() {
    if (hasObservers()) {
      // 通知外层
      AdEvent event = new AdEvent(AdEvent.EVENT_DELIVER);
      observers.notifyObservers(event);
    } else {
      if (tryFallback(null)) {
        hasFallback = true;
      }
      AdLoader loader = pollLoader();
      if (loader != null) {
        reported = true;
        hasFallback = true;
        String logMessage = logTag
            + StringDecoderUtil.decodeString("");
        ThreadUtils.runInUIThread(() -> notifyAdLoaded());
      } else {
        String logMessage = logTag
            + StringDecoderUtil.decodeString("");
        ThreadUtils.runInUIThread(() -> notifyAdFailed());
      }

      if (worker != null) {
        worker.saveCache(workerKey);
      }
    }
  }

  // 发现可展示或可填充的广告源
  public AdLoader findShowableLoader(boolean silently) {
    if (hasFallback) {
      if (headLoader != null) {
        return headLoader.getSucceedLoader();
      }
      if (!silently) {
        return null;
      }
      AdLoader nextLoader = fetchWorkerLoader(false);
      if (nextLoader != null) {
        String logMessage = logTag + StringDecoderUtil.decodeString("")
            + nextLoader.getPositionId();
        hasFallback = true;
        appendLoaderPath(nextLoader);
        return findShowableLoader(silently);
      }
    }
    return null;
  }

  protected LoadState getLoadState() {
    return resolveLoadState();
  }

  // 提取一个可展示广告源
  @Override
  public AdLoader pollLoader(boolean silently) {
    AdLoader nextLoader = findShowableLoader(silently);
    if (nextLoader != null) {
      return nextLoader;
    }
    AdLoaderStratifyGroup parent = parentGroup;
    if (parent != null) {
      return parent.pollLoader(silently);
    }
    return null;
  }

  StringBuffer getLogBuffer() {
    return logBuilder;
  }

  @Override
  public void clearListeners() {
    mainHandler.removeCallbacksAndMessages(null);
    super.clearListeners();
  }

  public static final class LoadState {

    public AdLoader bestLoader;
    public AdLoader nextLoader;
  }

  public static final class AdEvent {

    public final static String EVENT_DO_LOAD = StringDecoderUtil.decodeString("");
    public final static String EVENT_DELIVER = StringDecoderUtil.decodeString("");
    public final static String EVENT_FINISH = StringDecoderUtil.decodeString("");

    public AdLoaderGroup owner;
    public double ecpm;
    public final String eventType;

    public AdEvent(String type) {
      this.eventType = type;
    }
  }

  public static final class LoaderObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
      setChanged();
      super.notifyObservers(arg);
      for (int i = 0; i < 10; i++) {

      }
    }
  }
}
