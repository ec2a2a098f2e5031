/*
 * Singleton that uses UserNetController to add or subtract coins and to fetch the user's info,
 * parsing each JSON response into a UserInfoBean with fastjson. addCoin and fetchUserInfo pass the
 * parsed bean or the error message to their callback. subtractCoin and refreshUserInfo send their
 * request and ignore the outcome.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

import unnamed.CoinCallback;

/**
 * 用户金币：加减金币的任务提交与用户信息的获取
 */
public class CoinManager {

    private static volatile CoinManager instance;
    private final UserNetController netController;

    private CoinManager(Context context) {
        // The application context is kept so the singleton does not hold an Activity that was
        // passed in.
        netController = new UserNetController(context.getApplicationContext());
    }

    public static CoinManager getInstance(Context context) {
        // Double-checked locking on a volatile field. The context of the first call builds the
        // instance; contexts passed later are ignored.
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager(context);
                }
            }
        }
        return instance;
    }

    private static UserInfoBean parse(JSONObject response) {
        // Serialises the org.json object to text and parses that text with fastjson into the bean.
        return JSON.parseObject(String.valueOf(response), UserInfoBean.class);
    }

    public void addCoin(int coin, int src, String businessData, CoinCallback callback) {
        netController.submitCoinTask(coin, src, businessData, response -> {
            UserInfoBean bean = parse(response);
            if (callback != null) {
                callback.onSuccess(bean);
            }
        }, error -> {
            if (callback != null) {
                callback.onFail(error.getMessage());
            }
        });
    }

    public void subtractCoin(int coin, int src, String businessData) {
        // The amount is negated, so subtractCoin(10, ...) submits -10 through the same task as
        // addCoin.
        netController.submitCoinTask(-coin, src, businessData, response -> {
        }, error -> {
        });
    }

    public void refreshUserInfo() {
        netController.fetchUserInfo(response -> {
        }, error -> {
        });
    }

    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        // The listener is called without a null check, so it must be non-null.
        netController.fetchUserInfo(response -> listener.onSuccess(parse(response)),
                error -> listener.onFail(error.getMessage()));
    }
}
