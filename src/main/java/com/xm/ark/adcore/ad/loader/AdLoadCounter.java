package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载计数器，会缓存今天广告展示次数，以及所有展示次数
 */
public class AdLoadCounter {

    private AdConfigCache.PositionShowRecord dayCache = null;
    private AdConfigCache.TypeShowRecord positionCache;
    private AdConfigCache.SourceShowRecord sourceCache;

    @NonNull
    private ConcurrentHashMap<String, Integer> loadDayCounts() {
        // load
        if (dayCache == null) {
            dayCache = AdConfigCache.loadPositionShowRecord();
        }

        // if is not today, will reset
        long creationTime = dayCache.creationTime;
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
            dayCache.creationTime = System.currentTimeMillis();
            dayCache.positionShowCounts = new ConcurrentHashMap<>();
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
        }

        if (dayCache.positionShowCounts == null) {
            dayCache.positionShowCounts = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> counts = dayCache.positionShowCounts;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return counts;
    }

    private AdConfigCache.TypeShowRecord getPositionCache() {
        if (positionCache == null) {
            positionCache = AdConfigCache.loadTypeShowRecord();
        }

        long creationTime = positionCache.creationTime;
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
            positionCache.creationTime = System.currentTimeMillis();
            positionCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            positionCache.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
        }

        AdConfigCache.TypeShowRecord record = positionCache;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return record;
    }

    private AdConfigCache.SourceShowRecord getSourceCache() {
        if (sourceCache == null) {
            sourceCache = AdConfigCache.loadSourceShowRecord();
        }

        long creationTime = sourceCache.creationTime;
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
            sourceCache.creationTime = System.currentTimeMillis();
            sourceCache.sourceShowCounts = new ConcurrentHashMap<>();
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
        }

        AdConfigCache.SourceShowRecord record = sourceCache;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return record;
    }

    private AdLoadCounter() {
    }

    private static class InstanceHolder {
        private static final AdLoadCounter instance = new AdLoadCounter();
    }

    public static AdLoadCounter getInstance() {
        AdLoadCounter instance = InstanceHolder.instance;
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    /**
     * 获取今日该标识展示次数，没有则代表为0
     *
     * @param key 指定标识
     * @return this count
     */
    public int getDayCount(String key) {
        ConcurrentHashMap<String, Integer> counts = loadDayCounts();
        if (!counts.isEmpty()) {
            if (counts.containsKey(key)) {
                Integer integer = counts.get(key);
                if (integer != null) {
                    int count = integer;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return count;
                }
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    /**
     * 获取当前标识累计加载广告的次数
     *
     * @param key 指定标识
     * @return this count
     */
    public int getPositionShowCount(int key) {
        AdConfigCache.TypeShowRecord positionCache = getPositionCache();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = positionCache.totalTypeShowCounts;

        if (!totalTypeShowCounts.isEmpty()) {
            if (totalTypeShowCounts.containsKey(key)) {
                Integer integer = totalTypeShowCounts.get(key);
                if (integer != null) {
                    int count = integer;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return count;
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    public void recordLoad(AdLoader adLoader) {
        int id = adLoader.getPositionType();
        AdConfigCache.TypeShowRecord positionCache = getPositionCache();
        ConcurrentHashMap<Integer, Integer> todayShowCounts = positionCache.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayShowCountsExclude = positionCache.todayTypeShowCountsExcludingBingomobi;

        int total = 1;
        if (!todayShowCounts.isEmpty() && todayShowCounts.containsKey(id)) {
            Integer integer = todayShowCounts.get(id);
            if (integer != null) {
                total = integer;
                total += 1;
            }
        }

        todayShowCounts.put(id, total);

        // 如果不是指定的广告源，那么需要额外记录下来是多少次
        if (!StringDecoderUtil.decodeString("").equals(adLoader.getSource().getSourceType())) {
            int excludeTotal = 1;
            if (!todayShowCountsExclude.isEmpty() && todayShowCountsExclude.containsKey(id)) {
                Integer integer = todayShowCountsExclude.get(id);
                if (integer != null) {
                    excludeTotal = integer;
                    excludeTotal += 1;
                }
            }
            todayShowCountsExclude.put(id, excludeTotal);
        }

        ConcurrentHashMap<Integer, Integer> totalShowCounts = positionCache.totalTypeShowCounts;
        int allTotal = 1;

        if (!totalShowCounts.isEmpty() && totalShowCounts.containsKey(id)) {
            Integer integer = totalShowCounts.get(id);
            if (integer != null) {
                allTotal = integer;
                allTotal += 1;
            }
        }

        totalShowCounts.put(id, allTotal);
        StringDecoderUtil.decodeString("");
        String todayMessage = StringDecoderUtil.decodeString("") + id + StringDecoderUtil.decodeString("") + total;

        StringDecoderUtil.decodeString("");
        String totalMessage = StringDecoderUtil.decodeString("") + id + StringDecoderUtil.decodeString("") + allTotal;
        AdConfigCache.saveTypeShowRecord(positionCache);

        // record sourceType counts
        AdSource source = adLoader.getSource();
        if (source != null) {
            String sourceType = source.getSourceType();
            AdConfigCache.SourceShowRecord record = getSourceCache();
            ConcurrentHashMap<String, Integer> sourceShowCounts = record.sourceShowCounts;
            int allSourceCount = 1;
            int count = 1;
            if (!sourceShowCounts.isEmpty()) {
                if (sourceShowCounts.containsKey(sourceType)) {
                    Integer integer = sourceShowCounts.get(sourceType);
                    if (integer != null) {
                        count = integer;
                        count += 1;
                    }
                }

                if (sourceShowCounts.containsKey(StringDecoderUtil.decodeString(""))) {
                    Integer integer = sourceShowCounts.get(StringDecoderUtil.decodeString(""));
                    if (integer != null)
                        allSourceCount = 1 + integer;
                }
            }

            sourceShowCounts.put(StringDecoderUtil.decodeString(""), allSourceCount);
            sourceShowCounts.put(sourceType, count);
            StringDecoderUtil.decodeString("");
            String allSourceMessage = StringDecoderUtil.decodeString("") + allSourceCount;
            StringDecoderUtil.decodeString("");
            String sourceMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + count;

            AdConfigCache.saveSourceShowRecord(sourceCache);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 增加当前标识当天的加载次数
     *
     * @param key 标识
     */
    public void increaseDayCount(String key) {
        if (key == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = loadDayCounts();
        int total = 1;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer integer = counts.get(key);
            if (integer != null) {
                total = integer;
                total += 1;
            }
        }
        counts.put(key, total);
        StringDecoderUtil.decodeString("");
        String message = key + StringDecoderUtil.decodeString("") + total;
        AdConfigCache.savePositionShowRecord(dayCache);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取某一类型广告今天展示次数
     *
     * @param id 类型 id
     * @return 返回该类型在该机器上一天的展示次数
     */
    public int getPositionLoadCount(int id) {
        AdConfigCache.TypeShowRecord positionCache = getPositionCache();
        ConcurrentHashMap<Integer, Integer> todayShowCounts = positionCache.todayTypeShowCounts;
        if (!todayShowCounts.isEmpty()) {
            if (todayShowCounts.containsKey(id)) {
                Integer integer = todayShowCounts.get(id);
                if (integer != null) {
                    int count = integer;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return count;
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }
}
