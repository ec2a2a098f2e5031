package com.xm.ark.adcore.base.views.reward_dialog;

public interface RewardListener {
    void dismiss();

    boolean isRewardComplete();

    void onExtraAction();

    void openProtocol(String protocol);
}
