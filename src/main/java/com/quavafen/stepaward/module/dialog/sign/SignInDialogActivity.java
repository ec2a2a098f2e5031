/*
 * Lives for one sign-reward request. onCreate asks the presenter at once, showRewardDialog turns
 * the answer into JSON for the SDK's launch page, and setSignRefreshing(false) closes the
 * activity. The presenter holds this activity as its view and is told through onDestory when the
 * activity ends.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.module.sign.SignPresenter;
import com.quavafen.stepaward.module.sign.SignRewardJsonBuilder;
import com.quavafen.stepaward.module.sign.SignView;
import com.xm.ark.adcore.core.AdSdkManager;

/**
 * The sign-in dialog over another screen: it asks for the sign reward and hands it to the SDK's
 * sign-in dialog, then closes.
 */
public class SignInDialogActivity extends AppCompatActivity implements SignView {
    private SignPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SignPresenter(this, this);
        presenter.requestSignReward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void onSignResult(SignResponseData data) {
    }

    @Override
    public void setSignRefreshing(boolean refreshing) {
        // false means the request has ended, whatever its outcome, and this activity has nothing
        // left to do.
        if (!refreshing) {
            finish();
        }
    }

    @Override
    public void showRewardDialog(SignDialogRewardResData data) {
        // The activity's title goes in as the second argument; a null result means no dialog
        // opens.
        String json = SignRewardJsonBuilder.buildRewardJson(data, getTitle().toString());
        if (json != null) {
            AdSdkManager.openLaunchPage(this, json);
        }
    }

    @Override
    public void showLoading() {
    }
}
