package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdEcpmCallback {


    private static final String configKey = StringDecoderUtil.decodeString("");
    private static final String storeId = StringDecoderUtil.decodeString("");
    private static final String dateKey = StringDecoderUtil.decodeString("");
    private static final String statsKey = StringDecoderUtil.decodeString("");
    private final ReadWriteLock revenueLock = new ReentrantReadWriteLock();

    private int showCount;
    private BigDecimal totalRevenue;
    private BigDecimal lastArpu;
    private String lastDate;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoderUtil.decodeString(""), Locale.getDefault());
    private final MMKV kvStore;


    private void recordRevenue(String slot, EcpmCallback callback, BigDecimal rs) {
        revenueLock.writeLock().lock();
        try {

            String slotLog = StringDecoderUtil.decodeString("") + slot;
            String ecpmLog = StringDecoderUtil.decodeString("") + rs;
            if (!isToday(lastDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            String previousCountLog = StringDecoderUtil.decodeString("") + showCount;
            String previousTotalLog = StringDecoderUtil.decodeString("") + totalRevenue.toString();
            String previousArpuLog = StringDecoderUtil.decodeString("") + lastArpu.toString();

            showCount++;
            totalRevenue = totalRevenue.add(rs);

            String currentCountLog = StringDecoderUtil.decodeString("") + showCount;
            String currentTotalLog = StringDecoderUtil.decodeString("") + totalRevenue.toString();
            // 累计 eCPM ×100/1000，保留三位小数向上取整
            BigDecimal newArpu = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            String currentArpuLog = StringDecoderUtil.decodeString("") + newArpu.toString();

            if (isDayRecordedToday()) {
                StringDecoderUtil.decodeString("");
                if (newArpu.compareTo(lastArpu) != 0) {
                    StringDecoderUtil.decodeString("");
                    if (callback != null) {
                        callback.onError(newArpu.toString());
                    }
                }
            } else {
                StringDecoderUtil.decodeString("");
            }


            StringDecoderUtil.decodeString("");
            lastArpu = newArpu;
            lastDate = dayFormat.format(System.currentTimeMillis());


            String currentStatsJson = RevenueSnapshot.toJson(showCount, totalRevenue.toString(), lastArpu.toString(), lastDate);
            kvStore.putString(statsKey, currentStatsJson);
        } finally {
            revenueLock.writeLock().unlock();
        }
    }

    private boolean isToday(String cacheDate) {
        if (TextUtils.isEmpty(cacheDate)) {
            return false;
        }
        String today = dayFormat.format(System.currentTimeMillis());
        return cacheDate.equals(today);
    }

    private void recordEcpm_new(String slot, double revenue, EcpmCallback callback) {
        notifyRevenue(revenue, (rs)->recordRevenue(slot, callback, rs));
    }

    private static class InstanceHolder {
        private static final AdRevenueTracker instance = new AdRevenueTracker();
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.instance;
    }



    /**
     * 首次调用时写入当日日期；仅当记录的日期为今天时返回 true
     */
    private boolean isDayRecordedToday() {
        String cacheDayActive = kvStore.getString(dateKey, null);
        if (TextUtils.isEmpty(cacheDayActive)) {
            String today = dayFormat.format(System.currentTimeMillis());
            kvStore.putString(dateKey, today);
            return true;
        }
        String today = dayFormat.format(System.currentTimeMillis());
        return cacheDayActive.equals(today);
    }


    @Override
    public void  load(AdLoader  adAdapter, EcpmCallback callback) {
        if(adAdapter==null){
                return;
        }else{
            recordEcpm_new(adAdapter.getPositionId(), adAdapter.getEcpm(), callback);
        }
    }

    @Override
    public int getCount() {
       return 10;
    }

    @Override
    public void setListener(EcpmCallback callback) {
    }

    public void notifyRevenue(double revenue, RevenueCallback callback) {
        callback.onRevenue(BigDecimal.valueOf(revenue));
    }

    public interface RevenueCallback {
        void onRevenue(BigDecimal ecpm);
    }

    private AdRevenueTracker() {
        kvStore = MMKVUtils.mmkvWithID(storeId);
        String cacheStats = kvStore.getString(statsKey, null);
        showCount = 0;
        if (!TextUtils.isEmpty(cacheStats)) {
            RevenueSnapshot stats = JSON.parseObject(cacheStats, RevenueSnapshot.class);
            if (stats != null) {
                showCount = stats.showCount;
                totalRevenue = new BigDecimal(stats.accumulativeEcpm);
                lastArpu = new BigDecimal(stats.accumulativeArpu);
                lastDate = stats.cacheDayArpu;
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    private static class RevenueSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            RevenueSnapshot stats = new RevenueSnapshot();
            stats.showCount = showCount;
            stats.accumulativeEcpm = accumulativeEcpm;
            stats.accumulativeArpu = accumulativeArpu;
            stats.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(stats);
        }
    }
}
