/*
 * Receives either the loaded PositionConfigBean or a failure code and message for one position's
 * configuration.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的加载结果
 */
public interface LoadResultListener {

    void onLoaded(PositionConfigBean positionConfig);

    void onFailed(int resultCode, String resultMessage);
}
