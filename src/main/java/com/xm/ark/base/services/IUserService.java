package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

/** The user account of the SDK (UserService). */
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener);

    /** Stands in where no user module is built in: no one is logged in. */
    class EmptyService extends BaseModuleService implements IUserService {

        @Override
        public WxUserLoginResult getWxUserInfo() {
            return null;
        }

        @Override
        public boolean hasBindWxInfo() {
            return false;
        }

        @Override
        public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg("No account to bind to");
            listener.onResponse(result);
        }
    }
}
