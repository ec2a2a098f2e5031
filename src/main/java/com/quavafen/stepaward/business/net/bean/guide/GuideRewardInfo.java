package com.quavafen.stepaward.business.net.bean.guide;

/**
 * The guide reward's answer (MainRequestApi.requestGuideReward); MainPresenter reads none of its
 * fields yet, so it has none.
 */
public class GuideRewardInfo {
}
