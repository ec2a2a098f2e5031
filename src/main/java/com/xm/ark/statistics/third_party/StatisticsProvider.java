package com.xm.ark.statistics.third_party;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

public class StatisticsProvider {

    private static volatile IThirdPartyStatistics instance;

    private static void createInstance() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service.isSceneAdParamEmpty() || service.getThirdPartyStatisticsClass() == null) {
            instance = new DefaultStatistics();
            return;
        }

        Class<? extends IThirdPartyStatistics> clazz = service.getThirdPartyStatisticsClass();
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            instance = new DefaultStatistics();
        }
    }

    public static IThirdPartyStatistics getInstance() {
        if (instance == null) {
            synchronized (IThirdPartyStatistics.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }

        return instance;
    }
}
