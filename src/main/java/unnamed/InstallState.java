/*
 * Bean for a downloaded app that is waiting to be installed: its package name, its download time
 * in milliseconds and the ad's JSON. isExpired tells whether a day has passed since then.
 */
package unnamed;

/**
 * 一个下载后待安装的应用：包名、下载时间和广告的统计信息（安装后上报）
 */
public class InstallState {

    /** 下载后一天内未安装的记录不再等待 */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    private String packageName;

    private long timestamp;

    private String adBeanJson;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAdBeanJson() {
        return adBeanJson;
    }

    public void setAdBeanJson(String adBeanJson) {
        this.adBeanJson = adBeanJson;
    }

    /**
     * Compares wall-clock milliseconds to timestamp, and a timestamp left at 0 always counts as
     * expired. Example: stored at 10:00 and checked at 10:01 the next day gives 86,460,000 >
     * 86,400,000, so the record is expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > EXPIRE_MILLIS;
    }
}
