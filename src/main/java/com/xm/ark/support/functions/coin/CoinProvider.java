/*
 * Serves as one entry point for coin and withdraw requests, passing each call to one of two
 * network controllers and turning the Volley callbacks into the caller's success and error
 * listeners. Object answers are parsed by fastjson into the requested bean, list answers are taken
 * from one array field of the answer, and every network failure becomes a CommonResp built from
 * the Volley error. Both controllers are built once, with the application context, when the
 * singleton is first requested, so every call shares them.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What FunctionCoin offers: the coin requests of CoinNetController and the withdraw lists of
 * WithdrawNetController, their answers read into the beans of the calls.
 */
public class CoinProvider {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built provider.
     */
    private static volatile CoinProvider instance;
    private final CoinNetController coinNetController;
    private final WithdrawNetController withdrawNetController;

    public static CoinProvider getInstance() {
        if (instance == null) {
            synchronized (CoinProvider.class) {
                if (instance == null) {
                    instance = new CoinProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way in; the context is read from BaseApplicationProxy at
     * that moment.
     */
    private CoinProvider() {
        coinNetController = new CoinNetController(BaseApplicationProxy.getContext());
        withdrawNetController = new WithdrawNetController(BaseApplicationProxy.getContext());
    }

    public void subtractCoin(String userId, int type, Double coinValue, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        coinNetController.subtractCoin(userId, type, coinValue, bean(OperateCoinInfo.class, listener), error(errorListener));
    }

    public void addCoin(String userId, int type, Double coinValue, String source, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // A null source uses the short addCoin. Any other source, even an empty string, goes
        // through the long form, with the other optional arguments left null.
        if (source == null) {
            coinNetController.addCoin(userId, type, coinValue, bean(OperateCoinInfo.class, listener), error(errorListener));
        } else {
            coinNetController.addCoin(userId, type, coinValue, null, null, source, null, null, null,
                    bean(OperateCoinInfo.class, listener), error(errorListener));
        }
    }

    public void generateCoin(String userId, int coinValue, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        // The answer JSONObject is passed on unparsed.
        coinNetController.generateCoin(userId, coinValue, listener::onSuccess, error(errorListener));
    }

    public void getCoinConfig(String userId, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        coinNetController.getCoinConfig(userId, bean(CoinConfig.class, listener), error(errorListener));
    }

    public void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        // The array is serialized back to text and parsed by fastjson into CoinConfig beans; an
        // answer without the array field reaches the error listener with code -1 instead.
        coinNetController.getCoinConfigList(array(errorListener,
                array -> listener.onSuccess(JSON.parseArray(array.toString(), CoinConfig.class))), error(errorListener));
    }

    public void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        coinNetController.getUserCoinInfo(userId, bean(UserCoinInfo.class, listener), error(errorListener));
    }

    public void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        coinNetController.getUserCoinDetailInfo(userId, array(errorListener, listener), error(errorListener));
    }

    public void getAllWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        withdrawNetController.pointsAllWithdrawPage(userId, array(errorListener, listener), error(errorListener));
    }

    public void getWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        withdrawNetController.pointsWithdrawPage(userId, array(errorListener, listener), error(errorListener));
    }

    public void withdrawApplyWithdrawId(String userId, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        // The answer body is not read; see applied.
        withdrawNetController.withdrawApplyWithdrawId(userId, withdrawId, applied(listener), error(errorListener));
    }

    public void withdrawApplyWithdrawId(int type, String userId, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        // Same as the overload above, with the type also passed to the controller.
        withdrawNetController.withdrawApplyWithdrawId(type, userId, withdrawId, applied(listener), error(errorListener));
    }

    private static <T> Response.Listener<JSONObject> bean(Class<T> cls, CallBackListener<T> listener) {
        // String.valueOf turns a null answer into the text null before fastjson parses it.
        return response -> listener.onSuccess(JSON.parseObject(String.valueOf(response), cls));
    }

    private static Response.Listener<JSONObject> array(CallBackErrorListener errorListener, CallBackListener<JSONArray> listener) {
        return response -> {
            // Reads one array field by a decoded key; a null answer, or a field that is missing or
            // not an array, gives null.
            JSONArray array = response != null ? response.optJSONArray(StringDecoderUtil.decodeString("")) : null;
            if (null != array) {
                listener.onSuccess(array);
            } else {
                // Missing data is reported through the error listener with code -1, so callers
                // handle it like a network failure.
                errorListener.onError(new CommonResp(-1, StringDecoderUtil.decodeString("")));
            }
        };
    }

    private static Response.Listener<JSONObject> applied(CallBackListener<CommonResp> listener) {
        // Any success callback counts as applied and yields code 0, whatever the body says.
        return response -> listener.onSuccess(new CommonResp(0, StringDecoderUtil.decodeString("")));
    }

    private static Response.ErrorListener error(CallBackErrorListener errorListener) {
        // Shared by every request, so all network failures reach callers in the one CommonResp
        // form.
        return error -> errorListener.onError(CommonResp.dealByVolleyError(error));
    }
}
