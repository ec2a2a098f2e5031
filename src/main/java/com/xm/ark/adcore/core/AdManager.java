package com.xm.ark.adcore.core;

/**
 * 广告管理对象，{@link AdSdkManager#getAdManager()} 交出；本 SDK 中不创建它
 */
public class AdManager {
}
