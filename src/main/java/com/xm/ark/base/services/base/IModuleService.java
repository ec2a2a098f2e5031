/*
 * Contract for module services: init receives the Application, and the getters expose the
 * application it was given.
 */
package com.xm.ark.base.services.base;

import android.app.Application;
import android.content.Context;

/** A module service that {@link com.xm.ark.base.services.ModuleService} creates and hands out. */
public interface IModuleService {

    void init(Application application);

    Application getApplication();

    Context getApplicationContext();
}
