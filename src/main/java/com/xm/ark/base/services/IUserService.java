/*
 * Declares the account calls: WeChat and Alipay binding state, login and queries with Volley
 * listeners, attribution time, and coin changes answered through IAddCoinCallback or
 * ICommonRequestListener. EmptyService fails every call that has a callback, at once and on the
 * caller's thread, returns null, false or 0 from the getters, and drops everything else.
 */
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/** The user account of the SDK (UserService). */
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    /**
     * This overload answers only through a WxBindResult listener; the overload below takes a
     * WxLoginResult and has a separate error listener.
     */
    void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener);

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void saveUserSecondAttributionTime(long timeStamp);

    long getUserAttributionTime();

    void bindWeChat(String code, String unionId, String openId, String name);

    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    boolean hasBindAliInfo();

    boolean hasBindIntegralWallInfo();

    void saveAliInfoToAccount(String cId);

    void bindUuidFormAid(String uibAid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * The result arrives through addCallback; subtractCoin below has no callback, so its outcome
     * is not reported.
     */
    void addCoin(int adcoin, int src, String addType, IAddCoinCallback addCallback);

    void subtractCoin(int adcoin, int src, String addType);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> requestListener);

    long getUserInfoCTime();

    /** The answer of addCoin. */
    interface IAddCoinCallback {

        void onSuccess(UserInfoBean userInfoBean);

        void onFail(String errorMsg);
    }

    /** Stands in where no user module is built in: no one is logged in. */
    class EmptyService extends BaseModuleService implements IUserService {

        @Override
        public WxUserLoginResult getWxUserInfo() {
            // There is no user, so callers must handle null.
            return null;
        }

        @Override
        public boolean hasBindWxInfo() {
            return false;
        }

        @Override
        public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
            // With no error listener to call, failure comes through onResponse as a result with
            // success false, code -1 and a message.
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg("No account to bind to");
            // listener must not be null; it is called before this method returns.
            listener.onResponse(result);
        }

        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            // errorListener must not be null, and listener is never called; the same holds for the
            // other Volley-style stubs below.
            errorListener.onErrorResponse(new VolleyError("No user module"));
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            errorListener.onErrorResponse(new VolleyError("No user module"));
        }

        @Override
        public void saveUserSecondAttributionTime(long timeStamp) {
        }

        @Override
        public long getUserAttributionTime() {
            // Always 0, since saveUserSecondAttributionTime above keeps nothing.
            return 0;
        }

        /**
         * The code, ids and name are dropped, and nothing is bound.
         */
        @Override
        public void bindWeChat(String code, String unionId, String openId, String name) {
        }

        @Override
        public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                            Response.ErrorListener errorListener) {
            errorListener.onErrorResponse(new VolleyError("No user module"));
        }

        @Override
        public void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            errorListener.onErrorResponse(new VolleyError("No user module"));
        }

        @Override
        public boolean hasBindAliInfo() {
            return false;
        }

        @Override
        public boolean hasBindIntegralWallInfo() {
            return false;
        }

        /**
         * cId is dropped, so hasBindAliInfo still returns false afterwards.
         */
        @Override
        public void saveAliInfoToAccount(String cId) {
        }

        @Override
        public void bindUuidFormAid(String uibAid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            errorListener.onErrorResponse(new VolleyError("No user module"));
        }

        @Override
        public void addCoin(int adcoin, int src, String addType, IAddCoinCallback addCallback) {
            // Unlike the Volley stubs, a null callback is allowed here and simply gets no answer.
            if (addCallback != null) {
                addCallback.onFail("No user module");
            }
        }

        /**
         * Nothing is subtracted, and no one is told.
         */
        @Override
        public void subtractCoin(int adcoin, int src, String addType) {
        }

        @Override
        public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> requestListener) {
            // Same null check as addCoin; a non-null listener gets onFail and never onSuccess.
            if (requestListener != null) {
                requestListener.onFail("No user module");
            }
        }

        @Override
        public long getUserInfoCTime() {
            // Always 0, like the attribution time.
            return 0;
        }
    }
}
