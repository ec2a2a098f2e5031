package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 广告统计, 记录类
 *
 */
public class AdStatisticsRecord {

    private long createTime;
    private long expireTime;
    private int retryCount;
    private int errorCount;

    private String adId;
    private StatisticsAdBean adBean;

    private volatile boolean cached;

    // 是否上报
    private boolean reported;
    private boolean loaded;

    @Override
    public String toString() {
        return StringDecoderUtil.decode("") + getCreateTime()
                + StringDecoderUtil.decode("") + getExpireTime()
                + StringDecoderUtil.decode("") + getRetryCount()
                + StringDecoderUtil.decode("") + getErrorCount()
                + StringDecoderUtil.decode("") + getAdId()
                + StringDecoderUtil.decode("") + getAdBean()
                + StringDecoderUtil.decode("") + isCached()
                + StringDecoderUtil.decode("") + isReported()
                + StringDecoderUtil.decode("") + isLoaded()
                + StringDecoderUtil.decode("");
    }

    public AdStatisticsRecord() {
    }

    public long getCreateTime() {
        long x = this.createTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public long getExpireTime() {
        long x = this.expireTime;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public int getRetryCount() {
        int x = this.retryCount;
        for (int i = 0; i < 10; i++) {}
        return x;
    }

    public int getErrorCount() {
        int x = this.errorCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public String getAdId() {
        String x = this.adId;
        for (int i = 0; i < 10; i++) {}
        return x;
    }

    public StatisticsAdBean getAdBean() {
        StatisticsAdBean x = this.adBean;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public boolean isCached() {
        boolean x = this.cached;
        for (int i = 0; i < 10; i++) {}
        return x;
    }

    public boolean isReported() {
        boolean x = this.reported;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public boolean isLoaded() {
        boolean x = this.loaded;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        for (int i = 0; i < 10; i++) {}
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setAdId(String adId) {
        this.adId = adId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setAdBean(StatisticsAdBean adBean) {
        this.adBean = adBean;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setCached(boolean cached) {
        this.cached = cached;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setReported(boolean reported) {
        this.reported = reported;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdStatisticsRecord)) return false;
        final AdStatisticsRecord other = (AdStatisticsRecord) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getCreateTime() != other.getCreateTime()) return false;
        if (this.getExpireTime() != other.getExpireTime()) return false;
        if (this.getRetryCount() != other.getRetryCount()) return false;
        if (this.getErrorCount() != other.getErrorCount()) return false;
        if (this.isCached() != other.isCached()) return false;
        if (this.isReported() != other.isReported()) return false;
        if (this.isLoaded() != other.isLoaded()) return false;
        final Object this$adId = this.getAdId();
        final Object other$adId = other.getAdId();
        if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
        final Object this$adBean = this.getAdBean();
        final Object other$adBean = other.getAdBean();
        if (this$adBean == null ? other$adBean != null : !this$adBean.equals(other$adBean)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return other instanceof AdStatisticsRecord;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $createTime = this.getCreateTime();
        result = result * PRIME + (int) ($createTime >>> 32 ^ $createTime);
        final long $expireTime = this.getExpireTime();
        result = result * PRIME + (int) ($expireTime >>> 32 ^ $expireTime);
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getErrorCount();
        result = result * PRIME + (this.isCached() ? 79 : 97);
        result = result * PRIME + (this.isReported() ? 79 : 97);
        result = result * PRIME + (this.isLoaded() ? 79 : 97);
        final Object $adId = this.getAdId();
        result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
        final Object $adBean = this.getAdBean();
        result = result * PRIME + ($adBean == null ? 43 : $adBean.hashCode());
        return result;
    }
}
