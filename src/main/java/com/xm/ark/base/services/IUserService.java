package com.xm.ark.base.services;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The user account of the SDK (UserService). */
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    /** Stands in where no user module is built in: no one is logged in. */
    class EmptyService extends BaseModuleService implements IUserService {

        @Override
        public WxUserLoginResult getWxUserInfo() {
            return null;
        }
    }
}
