/*
 * Sign-in screen that passes four buttons to SignPresenter and shows what comes back. onCreate
 * binds the count and loading views, creates the presenter, wires sign, reward, refresh and close
 * through invoker objects, and then loads the sign state. The presenter answers through SignView:
 * onSignResult writes the count, setSignRefreshing and showLoading switch the same loading view,
 * and showRewardDialog turns the reward data into JSON for AdSdkManager.openLaunchPage.
 */
package com.quavafen.stepaward.module.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.xm.ark.adcore.core.AdSdkManager;

import unnamed.ViewStyleUtilsKt;

/** The sign page: the days signed in a row, the sign-in, and its reward in the SDK's sign-in dialog. */
public class SignActivity extends AppCompatActivity implements SignView {
    private SignPresenter presenter;
    private TextView countView;
    /**
     * Shared by the refreshing state and showLoading, so any answer that clears refreshing also
     * hides the loading shown for a sign-in or reward request.
     */
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        countView = findViewById(R.id.sign_count);
        loadingView = findViewById(R.id.sign_loading);
        presenter = new SignPresenter(this, this);
        ViewStyleUtilsKt.setOnClickAction(findViewById(R.id.sign_button), new SignActivityInvoker1(this));
        ViewStyleUtilsKt.setOnClickAction(findViewById(R.id.sign_reward), new SignActivityInvoker2(this));
        ViewStyleUtilsKt.setOnClickAction(findViewById(R.id.sign_refresh), new SignActivityInvoker3(this));
        ViewStyleUtilsKt.setOnClickAction(findViewById(R.id.sign_close), new SignActivityInvoker4(this));
        // Runs last because it calls setSignRefreshing at once, which needs loadingView to be
        // found already.
        presenter.loadSignInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the presenter's callbacks see isDestory and leave the view alone.
        presenter.onDestory();
    }

    /**
     * Package-private and final, like the other run methods: reachable inside this package, not
     * overridable.
     */
    final void runSignAction() {
        presenter.sign();
    }

    final void runRewardAction() {
        presenter.requestSignReward();
    }

    final void runRefreshAction() {
        presenter.loadSignInfo();
    }

    final void runCloseAction() {
        finish();
    }

    @Override
    public void onSignResult(SignResponseData data) {
        // A null answer leaves the previous count on the screen.
        if (data == null) {
            return;
        }
        countView.setText(String.valueOf(data.getSignCount()));
    }

    @Override
    public void setSignRefreshing(boolean refreshing) {
        loadingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRewardDialog(SignDialogRewardResData data) {
        // The activity title goes into the JSON together with the reward data; when the builder
        // returns null, no dialog opens.
        String json = SignRewardJsonBuilder.buildRewardJson(data, getTitle().toString());
        if (json != null) {
            AdSdkManager.openLaunchPage(this, json);
        }
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }
}
