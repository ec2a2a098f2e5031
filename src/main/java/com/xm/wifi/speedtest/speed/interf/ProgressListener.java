/*
 * Callback contract for transfer progress. Only onProgress must be overridden, while onStart and
 * onFinish do nothing unless overridden; type tells which kind of transfer is reported.
 */
package com.xm.wifi.speedtest.speed.interf;

/**
 * 传输进度：bytes 为已传输的字节数，total 为总字节数（未知时为 -1），done 表示已传输完
 */
public abstract class ProgressListener {
    public static final int TYPE_DOWNLOAD = 1;

    public void onStart(int type, long bytes, long total, boolean done) {
    }

    public abstract void onProgress(int type, long bytes, long total, boolean done);

    public void onFinish(int type, long bytes, long total, boolean done) {
    }
}
