/*
 * Integrator hook that builds the extra parameters for the server-side reward callback from a map
 * of values.
 */
package com.xm.ark.adcore.core;

import java.util.Map;

/**
 * 接入方生成激励视频服务端回调的附加参数（SceneAdParams 里设置），返回空时用 SDK 默认的
 */
public interface ExtraRewardParamCreator {

    String create(Map<String, String> data);
}
