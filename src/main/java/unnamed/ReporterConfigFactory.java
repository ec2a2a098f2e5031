/*
 * Creates a ReporterConfig whose uploadEnabled is the inverse of the SDK service's
 * disable-Android-ID flag, read fresh on each create call.
 */
package unnamed;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 按 SDK 当前的设置生成打点上报的设置
 */
public class ReporterConfigFactory {

    public ReporterConfig create() {
        ReporterConfig config = new ReporterConfig();
        // Example: isDisableAndroidId true gives uploadEnabled false.
        config.uploadEnabled = !ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId();
        return config;
    }

    public static class ReporterConfig {
        /** 禁用 AndroidId 时打点只缓存不上报 */
        public boolean uploadEnabled;
    }
}
