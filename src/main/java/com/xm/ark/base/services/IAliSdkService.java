package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of Alipay login and pay. */
public interface IAliSdkService extends IModuleService {

    void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback);

    /** Stands in where the module is not built in: no login can be made. */
    class EmptyService extends BaseModuleService implements IAliSdkService {

        @Override
        public void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback) {
            callback.onLoginFailure("Alipay is not built in");
        }
    }
}
