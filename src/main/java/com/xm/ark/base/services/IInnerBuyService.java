package com.xm.ark.base.services;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The module service of in-app purchase (InnerBuyService). */
public interface IInnerBuyService extends IModuleService {

    /** Stands in where the module is not built in. */
    class EmptyService extends BaseModuleService implements IInnerBuyService {
    }
}
