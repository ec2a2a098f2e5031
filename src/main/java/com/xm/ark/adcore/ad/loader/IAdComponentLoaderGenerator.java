/*
 * Each ad platform component implements this to build an AdLoader for one position config item,
 * given that platform's AdSource, the listener, the worker params and the ad id.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告平台组件的加载器生成器：每个平台组件实现一个，由 AdComponentLoaderFactory 按类名反射创建
 */
public interface IAdComponentLoaderGenerator {

    AdLoader createLoader(Context context, AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener listener, AdWorkerParams adWorkerParams, String adId);
}
