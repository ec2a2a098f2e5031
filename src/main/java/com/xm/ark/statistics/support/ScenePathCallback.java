package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 路径回调接口
 *
 */
public interface ScenePathCallback {
    void onPathSelected(SceneAdPath path, boolean needUpdate);
}
