package com.xm.ark.base.services;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of Alipay login and pay. */
public interface IAliSdkService extends IModuleService {

    /** Stands in where the module is not built in. */
    class EmptyService extends BaseModuleService implements IAliSdkService {
    }
}
