/*
 * Builds login requests, saves credentials and the returned token, posts the result on the
 * EventBus, and reports success or failure to the view. submitLogin keeps the account, password
 * and a JSON parameter object in fields. requestLogin then either short-circuits in review or
 * restricted mode or sends the request. loginWithCode posts a code and type instead. After
 * destroy, the destroyed flag stops every callback from touching the nulled view, but saving and
 * event posting still happen.
 */
package com.quavafen.stepaward.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.event.ValueEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountApi;
import unnamed.AppModeUtils;
import unnamed.LoginView;
import unnamed.Refreshable;
import unnamed.SettingsStore;

public class LoginPresenter implements Refreshable {
    private LoginView view;
    private boolean destroyed;
    private JSONObject params;
    private String account;
    private String password;

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
    }

    // Maps the login type text to the numeric type sent with the request
    private int toLoginType(String currentLoginType) {
        // Null or empty text, and any text matching neither known value, both map to 0.
        if (TextUtils.isEmpty(currentLoginType)) {
            return 0;
        }
        if (currentLoginType.equals(StringDecoderUtil.decodeString(""))) {
            return 1;
        } else if (currentLoginType.equals(StringDecoderUtil.decodeString(""))) {
            return 2;
        }
        return 0;
    }

    private void requestLogin() {
        // In review or restricted mode no request is made; account and password are saved with a
        // null token and success is reported at once.
        if (AppModeUtils.isReviewMode() || AppModeUtils.isRestrictedMode()) {
            if (!destroyed) {
                SettingsStore.saveValues(null, password, account);
                view.onLoginSuccess();
            }
            return;
        }
        AccountApi.loginWithJson(params, new IResponse<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                // The token is saved before the event with code 3 is posted, and the view is
                // notified last, only if not destroyed.
                SettingsStore.saveValues(result.getToken(), password, account);
                EventBus.getDefault().post(new ValueEvent(3, result));
                if (!destroyed) {
                    view.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.onLoginFailure(StringDecoderUtil.decodeString("") + msg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Nulling the view is why every pending callback checks destroyed; without that check a
        // late response would dereference null.
        destroyed = true;
        view = null;
    }

    public void submitLogin(String openId, String unionId, String account, String password, String loginType) {
        try {
            params = new JSONObject();
            params.put(StringDecoderUtil.decodeString(""), account);
            params.put(StringDecoderUtil.decodeString(""), password);
            params.put(StringDecoderUtil.decodeString(""), openId);
            params.put(StringDecoderUtil.decodeString(""), unionId);
            params.put(StringDecoderUtil.decodeString(""), toLoginType(loginType));
            // requestLogin reads params, account and password from fields, so these assignments
            // must come before the call.
            this.account = account;
            this.password = password;
            requestLogin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loginWithCode(String code, String loginType) {
        // Unlike submitLogin, this ignores review and restricted mode. On success it saves the
        // code and posts it in a LoginResultBean built from 0 and the code.
        AccountApi.postPairParams(code, loginType, new IResponse<Object>() {
            @Override
            public void onSuccess(Object result) {
                SettingsStore.setFirstValue(code);
                EventBus.getDefault().post(new ValueEvent(3, new LoginResultBean(0, code)));
                if (!destroyed) {
                    view.onLoginSuccess();
                }
            }

            // This parameter named code shadows the outer code argument inside the callback.
            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.onLoginFailure(StringDecoderUtil.decodeString("") + msg);
                }
            }
        });
    }
}
