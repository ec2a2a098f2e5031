/*
 * Gives module services a common base that stores the Application passed to init. It returns that
 * Application both as the Application and as the application Context.
 */
package com.xm.ark.base.services.base;

import android.app.Application;
import android.content.Context;

/** Keeps the Application that the service is initialised with. */
public abstract class BaseModuleService implements IModuleService {

    /**
     * Null until init runs, so both getters return null before then.
     */
    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public Context getApplicationContext() {
        return mApplication;
    }
}
