// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// The callbacks of a reward video.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
