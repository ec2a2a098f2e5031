package com.xm.ark.base.services;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of WeChat login and pay (WeChatService). */
public interface IWeChatService extends IModuleService {

    /** Stands in where the module is not built in. */
    class EmptyService extends BaseModuleService implements IWeChatService {
    }
}
