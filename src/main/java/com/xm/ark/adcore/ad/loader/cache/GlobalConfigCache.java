package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description ：全局配置缓存
 */
@Keep
public class GlobalConfigCache {
    public static final long EXPIRED_TIMESTAMP = 1000 * 60 * 60 * 24;
    /**
     * 缓存时间
     */
    public long cacheTimestamp;
    /**
     * 全局配置缓存实体
     */
    public GlobalConfigBean bean;

    public GlobalConfigCache() {
    }

    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        this.cacheTimestamp = System.currentTimeMillis();
        if (AdSdkManager.isDebug()) {
            logInfo();
        }
    }

    /**
     * 缓存是否过期
     */
    public boolean isExpired() {
        long cacheTime = Math.max(0, cacheTimestamp);
        long currTime = System.currentTimeMillis();
        boolean result = currTime - cacheTime >= EXPIRED_TIMESTAMP;
        return result;
    }

    private void logInfo() {
        Date cacheDate = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);
        String expireTimeDate = new SimpleDateFormat(StringDecoderUtil.decodeString(""), Locale.SIMPLIFIED_CHINESE).format(cacheDate);
        StringDecoderUtil.decodeString("");
        String expireMessage = StringDecoderUtil.decodeString("") + expireTimeDate;
    }
}
