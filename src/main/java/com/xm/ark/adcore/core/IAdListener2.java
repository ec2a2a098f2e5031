/*
 * Adds a show failure that carries an ErrorInfo, and an extra-reward callback.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 广告回调，展示失败带原因，另有额外奖励
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdExtraReward(AdExtraReward extraReward);
}
