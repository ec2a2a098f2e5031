package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadResult;
import unnamed.AdStatisticsReporter;

/**
 * <p>描述：广告缓存监控及通知分发管理器，负责管理缓存监听器，
 * 定时执行缓存检查任务，并在主线程回调注册的监听器</p>
 * <p>核心职责：</p>
 * <ul>
 *   <li>接收广告缓存变化，并分发给注册的监听器</li>
 *   <li>管理监听器注册与生命周期绑定</li>
 *   <li>通过事件总线触发倒计时任务</li>
 * </ul>
 */
public class AdCacheMonitor implements AdLoadResult, CacheCallback {


    private final AdCacheDispatcher taskRunner = new AdCacheDispatcher(this);

    private static final List<AdCacheListener> listeners = new CopyOnWriteArrayList<>();

    static void dispatchCacheEvent(@AdPositionType int positionType, double ecpm, long serverTime) {
        if (listeners.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // 遍历所有监听器，在主线程回调缓存事件
        for (AdCacheListener listener : listeners) {
            final AdCacheListener cacheListener = listener;
            ThreadUtils.runInUIThread(() -> cacheListener.onCacheEvent(positionType, ecpm, serverTime));
        }
    }

    private static volatile boolean initialized = false;
    
    private static volatile boolean startRequested = false;

    /**
     * 判断是否开启广告频次配置（未开启时不注册监听器）
     * @return true-开启广告频次规则 false-未开启
     */
    private static boolean isFrequencyConfigEnabled() {
        // 从缓存加载全局配置，无配置则默认不开启
        GlobalConfigBean globalConfig = AdConfigCache.loadGlobalConfig();
        boolean result = false;
        // 配置非空且字段值为1时，判定为开启
        if (globalConfig != null 
                && globalConfig.adFrequencyConfig != null 
                && globalConfig.adFrequencyConfig.highPriceUnshowRecycleStatus == 1) {
            result = true;
        }
        return result;
    }

    /**
     * 【退订监听】取消注册的缓存监听器
     * @param listener 需要取消订阅的监听器
     */
    public static void unregisterListener(@NonNull AdCacheListener listener) {
        // 移除指定监听器
        listeners.remove(listener);
        // 监听器全部移除后，发布停止事件
        if (listeners.size() == 0) {
            postStartEvent(false);
        }
    }

    /**
     * 【辅助方法】保存初始化前注册的监听器，生命周期销毁时标记为已处理
     * @param lifecycleOwner 生命周期所有者（如ComponentActivity）
     * @param listener       注册的缓存监听器
     */
    private static void bindListenerToLifecycle(@Nullable LifecycleOwner lifecycleOwner,
                                                @NonNull AdCacheListener listener) {
        synchronized (AdCacheMonitor.class) {
            observerEntries.add(new ObserverEntry(lifecycleOwner, listener));
        }
        // 绑定Lifecycle
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // 监听器拥有者销毁时，标记为已处理并清理资源
                        markEntryDone(lifecycleOwner, listener);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    private synchronized void flushPendingEntries() {
        if (observerEntries.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            for (ObserverEntry observerEntry : observerEntries) {
                // 跳过已处理的条目
                if (observerEntry.done) {
                    continue;
                }
                AdCacheMonitor.registerListener(observerEntry.owner, observerEntry.listener);
            }
            observerEntries.clear();
        }
    }

    /**
     * 【核心注册】注册广告缓存监听器，支持自动生命周期退订
     * @param lifecycleOwner 可选生命周期所有者（null不自动退订）
     * @param listener       待注册的缓存监听器
     */
    public static void registerListener(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdCacheListener listener) {
        if (!initialized) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            bindListenerToLifecycle(lifecycleOwner, listener);
            return;
        }

        startRequested = true;
        boolean isFrequencyEnabled = isFrequencyConfigEnabled();
        if (!isFrequencyEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // 加入监听列表
        listeners.add(listener);
        StringDecoder.decode("");
        String message = StringDecoder.decode("")
                + listener;
        
        // 绑定生命周期（有Lifecycle时）：销毁时自动退订
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // 生命周期销毁事件：自动取消注册
                if (event == Lifecycle.Event.ON_DESTROY) {
                    StringDecoder.decode("");
                    String destroyMessage = StringDecoder.decode("")
                            + listener;
                    unregisterListener(listener);
                }
            });
        } else {
            // 无生命周期绑定：需手动调用unregisterListener退订
            StringDecoder.decode("");
            String noLifecycleMessage = StringDecoder.decode("")
                    + listener;
        }

        // 监听器注册完成，发布启动事件
        postStartEvent(true);
    }

    /**
     * 待处理监听器条目列表（用于初始化前缓存监听器）
     */
    private static List<ObserverEntry> observerEntries = new ArrayList<>();

    /**
     * 标记指定监听器条目为已处理状态（lifecycle销毁时调用）
     * @param observer  条目所属的生命周期所有者
     * @param listener  条目对应的监听器
     */
    private static synchronized void markEntryDone(@Nullable LifecycleOwner observer, @NonNull AdCacheListener listener) {
        for (ObserverEntry observerEntry : observerEntries) {
            if (observerEntry.owner == observer && observerEntry.listener == listener) {
                observerEntry.done = true;
                observerEntry.clear();
                break;
            }
        }
    }

    /**
     * 发布StartEvent事件至EventBus，控制倒计时启停
     * @param start 控制信号：true=启动，false=停止
     */
    private static void postStartEvent(boolean start) {
        EventBus.getDefault().post(new StartEvent(start));
    }

    /**
     * 【事件订阅】处理StartEvent，启动或停止定时检查任务
     * @param startEvent 自定义启动事件（携带控制信号）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent startEvent) {
        // 控制信号为true，且已初始化并已请求启动：启动倒计时
        if (startEvent.isEnabled()) {
            if (initialized && startRequested) {
                countdownTimer.start();
            } else if (!initialized) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            stopCountdown();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onForegroundChanged(boolean cacheEmpty) {
        boolean frequencyConfigEnabled = false;
        // 加载全局配置
        GlobalConfigBean bean = AdConfigCache.loadGlobalConfig();
        if (bean != null && bean.adFrequencyConfig != null) {
            frequencyConfigEnabled = bean.adFrequencyConfig.highPriceBackendNotify == 1;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + cacheEmpty
                + StringDecoder.decode("") + frequencyConfigEnabled;
        
        // 配置未开启时：参数为true则按频次配置启动，否则停止倒计时
        if (!frequencyConfigEnabled) {
            if (cacheEmpty) {
                startIfEnabled();
            } else {
                stopCountdown();
            }
        }
    }

    private final CountLimitedTimer countdownTimer = new CountLimitedTimer(60 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            StringDecoder.decode("");
            String text = StringDecoder.decode("") + millisUntilFinished / 1000
                    + StringDecoder.decode("");
        }

        @Override
        protected void onRemainingChanged(int remainingCount) {
            StringDecoder.decode("");
            String text = StringDecoder.decode("")
                    + (remainingCount == Integer.MAX_VALUE ? StringDecoder.decode("") : remainingCount)
                    + StringDecoder.decode("") + Thread.currentThread().getName();
            ThreadUtils.runInGlobalWorkThread(taskRunner::dispatchCachedAds);
        }
    };

    public void stopCountdown() {
        countdownTimer.stopTimer();
    }

    public void registerObservers() {
        ProcessLifecycleObserver.getInstance().onError(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCacheChanged(HashMap<Integer, AdCacheEntry> cache) {
        if (cache.size() == 0) {
            return;
        }
        // 遍历所有缓存，逐个处理：标记已使用 + 转发事件 + 上报统计
        for (Map.Entry<Integer, AdCacheEntry> entry : cache.entrySet()) {
            AdCacheEntry value = entry.getValue();
            value.setUsed(true); // 标记缓存为已使用
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + value.loader.getPositionType() + StringDecoder.decode("")
                    + value.loader.getPositionId() + StringDecoder.decode("")
                    + value.loader.getEcpm();
            // 转发广告缓存事件至外部监听器
            dispatchCacheEvent(value.loader.getPositionType(), value.loader.getEcpm(), value.getRemainingCacheTime());
            AdStatisticsReporter.reportAdLoad(value.loader.getStatisticsAdBean());
        }
    }

    public void requestStart() {
        boolean enabled = isFrequencyConfigEnabled();
        if (enabled) {
            checkStartEvent(new StartEvent(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    public void startIfEnabled() {
        boolean enabled = isFrequencyConfigEnabled();
        if (enabled) {
            requestStart();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
    

    public void initialize() {
        initialized = true;
        ProcessLifecycleObserver.getInstance().onSuccess(this);
        EventBus.getDefault().register(this);
        flushPendingEntries();
    }


    private static final class ObserverEntry {

        private boolean done;

        private LifecycleOwner owner;

        private AdCacheListener listener;

        public ObserverEntry(LifecycleOwner lifecycleOwner, AdCacheListener listener) {
            this.owner = lifecycleOwner;
            this.listener = listener;
        }

        private void clear() {
            owner = null;
            listener = null;
        }
    }
}
