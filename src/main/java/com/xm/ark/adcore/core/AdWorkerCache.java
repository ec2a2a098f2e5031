package com.xm.ark.adcore.core;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 虚拟广告位请求缓存器, 同一虚拟广告位同时只发起一次请求, 其余任务排队等待结果
 */
class AdWorkerCache {

    private static class SingletonHolder {
        private static final AdWorkerCache instance = new AdWorkerCache();
    }

    private static class PendingEntry {
        private AdWorker worker;
        private boolean loading;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PendingEntry)) return false;
            PendingEntry other = (PendingEntry) o;
            return worker.equals(other.worker);
        }

        @Override
        public int hashCode() {
            return worker.hashCode();
        }
    }

    public static AdWorkerCache getInstance() {
        AdWorkerCache instance = SingletonHolder.instance;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    /**
     * 广告位延后请求
     * <p/>
     * key : 虚拟广告位Id
     * value : List<PendingEntry>
     */
    private final Map<String, CopyOnWriteArrayList<PendingEntry>> pendingRequests = new ConcurrentHashMap<>();

    private static class WorkerAdListener extends AdEventListener {
        final AdWorker worker;

        public WorkerAdListener(AdWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * 是否需要请求
     *
     * @param worker 广告位任务
     * @return true => 要请求
     * <br/>
     * false => 不要请求
     */
    public boolean shouldRequest(AdWorker worker) {
        // 日志内容只拼接, 不输出
        StringDecoderUtil.decode("");
        String message = this + StringDecoderUtil.decode("");
        String virtualAdPosId = worker == null ? null : worker.getVirtualAdPosId();
        if (virtualAdPosId == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        AdLoader adLoader = worker.getCurrentLoader();
        if (adLoader != null && !adLoader.isHasTransferShow()) {
            if (adLoader.isCache()) {
                StringDecoderUtil.decode("");
                String loaderMessage = adLoader + StringDecoderUtil.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return false;
            } else if (adLoader.isVADPosIdRequest()) {
                StringDecoderUtil.decode("");
                String loaderMessage = adLoader + StringDecoderUtil.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    private List<PendingEntry> takePending(AdWorker worker) {
        String virtualAdPosId = worker.getVirtualAdPosId();
        if (virtualAdPosId == null) return null;
        if (pendingRequests.containsKey(virtualAdPosId)) {
            CopyOnWriteArrayList<PendingEntry> pending = pendingRequests.get(virtualAdPosId);
            if (pending != null && !pending.isEmpty()) {
                PendingEntry entry = new PendingEntry();
                entry.worker = worker;
                pending.remove(entry);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return pending;
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * 广告失败处理
     *
     * @param worker 任务
     */
    public void failPending(AdWorker worker) {
        String virtualAdPosId = worker == null ? null : worker.getVirtualAdPosId();
        if (virtualAdPosId != null) {
            List<PendingEntry> pending = takePending(worker);
            if (pending != null) {
                for (PendingEntry p : pending) {
                    p.worker.getAdListener().onAdFailed(StringDecoderUtil.decode(""));
                }
            }
            pendingRequests.remove(virtualAdPosId);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 加入缓存队列, 是否立即加载判断
     *
     * @param virtualAdPosId 虚拟广告位Id
     * @param worker         广告位任务
     * @return true => 已加入等待队列, 不需要请求
     */
    public boolean enqueue(String virtualAdPosId, AdWorker worker) {
        if (TextUtils.isEmpty(virtualAdPosId)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        CopyOnWriteArrayList<PendingEntry> pending;
        if (pendingRequests.containsKey(virtualAdPosId)) {
            pending = pendingRequests.get(virtualAdPosId);
            if (pending == null) {
                pending = new CopyOnWriteArrayList<>();
            }
        } else {
            pending = new CopyOnWriteArrayList<>();
            pendingRequests.put(virtualAdPosId, pending);
        }
        PendingEntry entry = new PendingEntry();
        entry.worker = worker; // 必须放
        if (pending.isEmpty()) { // 需要添加第一个请求, 好判断
            entry.loading = true;
            worker.addListener(new WorkerAdListener(worker) {
                @Override
                public void onAdFailed(String error) {
                    List<PendingEntry> entries = takePending(worker);
                    if (entries == null) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    for (PendingEntry p : entries) {
                        p.worker.getAdListener().onAdFailed(error);
                    }
                    pendingRequests.remove(worker.getVirtualAdPosId());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdLoaded() {
                    List<PendingEntry> entries = takePending(worker);
                    if (entries == null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    AdLoader loader = worker.getCurrentLoader();
                    if (loader != null) {
                        loader.setVADPosIdRequest();
                        for (PendingEntry p : entries) {
                            loader.addCacheQuoteCount();
                            p.worker.setPendingLoader(loader);
                        }
                        pendingRequests.remove(worker.getVirtualAdPosId());
                    } else {
                        onAdFailed(StringDecoderUtil.decode(""));
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            worker.markExpired();
            pending.add(entry);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        } else {
            if (pending.contains(entry)) {
                PendingEntry pendingEntry = pending.get(pending.indexOf(entry));
                if (pendingEntry.worker == worker) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }
                if (pendingEntry.loading) {
                    StringDecoderUtil.decode("");
                    StringDecoderUtil.decode("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return false;
                }
            }
            pending.add(entry);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }
    }

}
