package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累积广告展示统计存储组件
 * 累积广告展示次数与收益，并将快照保存到MMKV中
 *
 * <p>功能包括：
 * <ul>
 *     <li>累积每次广告展示的收益</li>
 *     <li>由累积收益换算出新的数值（乘100再除以1000，保留3位小数，向上取整）</li>
 *     <li>用户归因1天内，换算值有变化时回调上报</li>
 * </ul>
 */
public class AccumulatedEcpmStore implements AdEcpmCallback {

    /**
     * 统计KEY（未使用）
     */
    private static final String statsKey = StringDecoder.decode("");

    /**
     * 广告展示快照存储MMKV的KEY
     */
    private static final String storeKey = StringDecoder.decode("");

    /**
     * 统计快照读写锁，避免出现并发问题
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * MMKV存储
     */
    private final MMKV store;

    /**
     * 累积的收益总和
     */
    private BigDecimal accumulatedARPU;

    /**
     * 由累积收益换算出的值
     */
    private BigDecimal accumulatedEcpm;

    /**
     * 当前的广告展示数量
     */
    private int showCount;

    public AccumulatedEcpmStore() {
        store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        showCount = 0;

        String snapshotStr = store.decodeString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(snapshotStr)) {
            ArpuSnapshot snapshot = JSON.parseObject(snapshotStr, ArpuSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                accumulatedARPU = new BigDecimal(snapshot.ecpm);
                accumulatedEcpm = new BigDecimal(snapshot.arpu);
            }
        }

        if (accumulatedARPU == null) {
            accumulatedARPU = new BigDecimal(0);
        }

        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
    }

    @Override
    public int getCount() {
        return 10029;
    }

    @Override
    public void load(AdLoader loader, EcpmCallback callback) {
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);
    }

    /**
     * 记录广告展示的ECPM，收集指定广告位的广告展示
     * @param positionId 广告位ID
     * @param ecpm 广告展示的ECPM数据
     * @param callback 换算值变化时的回调
     */
    private void recordEcpm(String positionId, double ecpm, EcpmCallback callback) {
        // 用户归因超过1天后不再统计
        IUserService service = ModuleService.getService(IUserService.class);
        if (service != null) {
            long attributionTime = service.getUserAttributionTime();
            if (System.currentTimeMillis() - attributionTime > 24 * 60 * 60 * 1000) {
                StringDecoder.decode("");
                return;
            }
        }

        AdRevenueTracker.getInstance().notifyRevenue(ecpm, paidEvents -> accumulateEcpm(positionId, service, callback, paidEvents));
    }

    private void accumulateEcpm(String positionId, IUserService service, EcpmCallback callback, BigDecimal paidEvents){
        lock.writeLock().lock();
        try {
            String recordAdShowLog = StringDecoder.decode("") + positionId;
            String recordRevenueLog = StringDecoder.decode("") + paidEvents;
            String recordAdShowNumberLog = StringDecoder.decode("")
                    + showCount;
            String accumulatedARPULog = StringDecoder.decode("")
                    + accumulatedARPU.toString();
            String accumulatedEcpmLog = StringDecoder.decode("") + accumulatedEcpm.toString();

            // 累积展示次数和收益
            showCount++;
            accumulatedARPU = accumulatedARPU.add(paidEvents);
            String ADShowNumberLog = StringDecoder.decode("")
                    + showCount;
            String ARPULog = StringDecoder.decode("")
                    + accumulatedARPU.toString();

            // 换算值 = 累积收益 * 100 / 1000，保留3位小数向上取整
            BigDecimal newECPM = accumulatedARPU
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            String ECPMLog = StringDecoder.decode("")
                    + newECPM.toString();

            // 只有在用户归因1天内才进行回调
            if (service != null) {
                long attributionTime = service.getUserAttributionTime();
                if (System.currentTimeMillis() - attributionTime <= 24 * 60 * 60 * 1000) {
                    // 换算值有变化时才回调
                    if (newECPM.compareTo(accumulatedEcpm) != 0) {
                        StringDecoder.decode("");
                        if (callback != null) {
                            callback.onError(newECPM.toString());
                        }
                    }
                } else {
                    StringDecoder.decode("");
                }
            }
            StringDecoder.decode("");

            // 更新换算值
            accumulatedEcpm = newECPM;

            // 保存到MMKV中
            String snapshotStr = ArpuSnapshot.toJson(showCount, accumulatedARPU.toString(), accumulatedEcpm.toString());
            store.encode(storeKey, snapshotStr);
        } finally {
            lock.writeLock().unlock();
        }
    }


    @Override
    public void setListener(EcpmCallback callback) {

    }

    private static class ArpuSnapshot {

        /**
         * 累积ARPU
         */
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * 累积ECPM
         */
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;

        /**
         * 当前广告展示数量
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /**
         * 将统计数据转为JSON
         * @param showCount 广告展示数量
         * @param ecpm 存入accumulativeEcpm的数值
         * @param arpu 存入accumulativeARPU的数值
         * @return 格式化后的json
         */
        public static String toJson(int showCount, String ecpm, String arpu) {
            ArpuSnapshot snapshot = new ArpuSnapshot();
            snapshot.showCount = showCount;
            snapshot.ecpm = ecpm;
            snapshot.arpu = arpu;
            return JSON.toJSONString(snapshot);
        }
    }
}
