package com.xm.ark.adcore.core.bean;

/**
 * 激励视频发出的额外奖励
 */
public class AdExtraReward {
}
