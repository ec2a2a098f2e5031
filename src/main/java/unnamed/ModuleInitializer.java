/*
 * Hook called once with the Application to set up a host module.
 */
package unnamed;

import android.app.Application;

/**
 * 接入方的模块初始化（类名由 SDK 在主进程中反射创建）
 */
public interface ModuleInitializer {

    void init(Application application);
}
