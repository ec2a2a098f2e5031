package com.quavafen.stepaward.module.sign;

import com.quavafen.stepaward.base.activity.ActivityBaseView;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

public interface SignView extends ActivityBaseView {

    void onSignResult(SignResponseData data);

    void setSignRefreshing(boolean refreshing);

    void showRewardDialog(SignDialogRewardResData data);

    void showLoading();
}
