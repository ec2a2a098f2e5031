/*
 * Declares the WeChat module's operations: starting a login authorization, starting a payment from
 * a data string, passing WeChat's responses and login results back to the side that started them,
 * and registering a web page's login callback. The nested EmptyService answers each start request
 * at once with a failure code of -1. It ignores the notifications, so callers always get a
 * callback even without the module.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of WeChat login and pay (WeChatService). */
public interface IWeChatService extends IModuleService {

    /**
     * The result comes back through callback, not as a return value. The from value names the
     * requesting side, the same kind of value that notifyOnResp and notifyResult take.
     */
    void callWxLoginAuthorize(Context context, int from, IWxCallback callback);

    void pay(Context context, String data, IWXPayCallBack callback);

    /** WeChat's answer (WXEntryActivity) for the login or payment started from the given side. */
    void notifyOnResp(int from, BaseResp resp);

    /** The login's result (WXEntryActivity) for the side that asked for it. */
    void notifyResult(int from, WxLoginResult wxLoginResult);

    void setWebWxLoginCallback(IWxCallback callback);

    /** Stands in where the module is not built in: no login, and nothing is paid. */
    class EmptyService extends BaseModuleService implements IWeChatService {

        private static final String NOT_BUILT_IN = "WeChat is not built in";

        @Override
        public void callWxLoginAuthorize(Context context, int from, IWxCallback callback) {
            // The failed result is built and delivered on the caller's thread before this method
            // returns. A null callback throws here.
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(NOT_BUILT_IN);
            callback.onWxLoginAuthorizeResult(result);
        }

        @Override
        public void pay(Context context, String data, IWXPayCallBack callback) {
            // Fails synchronously with the same -1 code and message as the login stub, without
            // reading data.
            callback.payFail(-1, NOT_BUILT_IN);
        }

        /**
         * The notification and registration stubs do nothing, because no login or payment was ever
         * started.
         */
        @Override
        public void notifyOnResp(int from, BaseResp resp) {
        }

        @Override
        public void notifyResult(int from, WxLoginResult wxLoginResult) {
        }

        @Override
        public void setWebWxLoginCallback(IWxCallback callback) {
        }
    }
}
