/*
 * Declares login, pay and subscribe calls; EmptyService answers the two calls that take callbacks
 * at once with a failure, and ignores subscribe.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of Alipay login and pay. */
public interface IAliSdkService extends IModuleService {

    void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback);

    void pay(Activity activity, String orderInfo, IAliPayCallBack callback);

    void subscribe(Context context, String signUrl);

    /** Stands in where the module is not built in: no login can be made, and nothing is paid. */
    class EmptyService extends BaseModuleService implements IAliSdkService {

        @Override
        public void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback) {
            // Called on the caller's thread with no null check, so callback must not be null.
            callback.onLoginFailure("Alipay is not built in");
        }

        @Override
        public void pay(Activity activity, String orderInfo, IAliPayCallBack callback) {
            // Fails with code -1; callback must not be null here either.
            callback.payFail(-1, "Alipay is not built in");
        }

        /**
         * Does nothing, and there is no callback to tell the caller.
         */
        @Override
        public void subscribe(Context context, String signUrl) {
        }
    }
}
