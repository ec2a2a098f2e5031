/*
 * Immutable pair of upload and download speeds in bytes per second, produced by
 * NetStatsManager.getCurrentNetSpeed.
 */
package com.xm.netstat;

/**
 * 当前网速（字节/秒）：上传与下载
 */
public class NetSpeed {

    private final long uploadSpeed;
    private final long downloadSpeed;

    public NetSpeed(long uploadSpeed, long downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
    }

    public long getUploadSpeed() {
        return uploadSpeed;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }
}
