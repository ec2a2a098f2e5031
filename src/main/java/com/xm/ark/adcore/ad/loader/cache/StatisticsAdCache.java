package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * description ：统计广告的缓存
 */
public class StatisticsAdCache {

    private LinkedTreeMap<String, StatisticsAdBean> statisticsMap;

    private volatile static StatisticsAdCache instance;

    public StatisticsAdCache() {
        statisticsMap = new LinkedTreeMap<>();
    }

    public static StatisticsAdCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsAdCache.class) {
                if (instance == null) {
                    instance = new StatisticsAdCache();
                }
            }
        }
        return instance;
    }

    public void putBean(String slotId, StatisticsAdBean adBean) {
        statisticsMap.put(slotId, adBean);
    }

    public StatisticsAdBean getBean(String slotId) {
        if (TextUtils.isEmpty(slotId)) {
            return null;
        }
        return statisticsMap.get(slotId);
    }
}
