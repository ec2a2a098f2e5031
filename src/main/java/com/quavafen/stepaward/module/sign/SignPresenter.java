/*
 * Sends the sign page's three requests and routes the answers back to SignView. loadSignInfo marks
 * the view refreshing, sign and requestSignReward show the loading view, and every answer, success
 * or failure, sets refreshing to false to end that state. Loading the sign state and signing in
 * share SignResultResponse, so both end in onSignResult; the reward answer ends in
 * showRewardDialog. Every callback checks isDestory first, so nothing reaches the view after the
 * presenter is destroyed.
 */
package com.quavafen.stepaward.module.sign;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

import unnamed.BasePresenter;

/** The sign page's requests: the sign-in state, the sign-in itself and its reward. */
public class SignPresenter extends BasePresenter<SignView> {

    public SignPresenter(Context context, SignView view) {
        super(context, view);
    }

    public void loadSignInfo() {
        mView.setSignRefreshing(true);
        // StringDecoderUtil decodes the path, RequestParams.getPathUrl turns it into a full URL,
        // and NetworkManager picks the service for that URL.
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(new SignResultResponse());
    }

    public void sign() {
        mView.showLoading();
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(new SignResultResponse());
    }

    public void requestSignReward() {
        mView.showLoading();
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(new IResponse<SignDialogRewardResData>() {
                    @Override
                    public void onSuccess(SignDialogRewardResData data) {
                        // Returns once the presenter is destroyed, so a late answer doesn't open a
                        // dialog over a closed page.
                        if (isDestory) {
                            return;
                        }
                        mView.setSignRefreshing(false);
                        mView.showRewardDialog(data);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (!isDestory) {
                            mView.setSignRefreshing(false);
                        }
                    }
                });
    }

    /**
     * An inner class, so it reads the presenter's isDestory and mView when the answer arrives, not
     * when the request is sent.
     */
    private class SignResultResponse implements IResponse<SignResponseData> {
        @Override
        public void onSuccess(SignResponseData data) {
            if (isDestory) {
                return;
            }
            mView.setSignRefreshing(false);
            mView.onSignResult(data);
        }

        @Override
        public void onFailure(String code, String message) {
            // Failures only end the refreshing state; no code or message reaches the view.
            if (!isDestory) {
                mView.setSignRefreshing(false);
            }
        }
    }
}
