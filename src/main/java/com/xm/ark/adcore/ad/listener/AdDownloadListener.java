/*
 * Turns a finished download into an InstallAppData record tagged with the loader's source type,
 * position id and ad type, then passes it to InstallReminderManager's scan.
 */
package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;

/**
 * 穿山甲下载类广告的下载监听：下载完成的安装包交给安装提醒
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private final AdLoader adLoader;

    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        InstallAppData data = new InstallAppData();
        data.setAdSource(adLoader.getSource().getSourceType());
        data.setAdPlacement(adLoader.getPositionId());
        data.setAdType(String.valueOf(adLoader.getAdType()));
        // Only fileName is stored as the path; totalBytes and appName are not used.
        data.setFilePath(fileName);
        InstallReminderManager.getInstance().scan(data);
    }
}
