package com.xm.ark.base.services;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.base.IModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;

/**
 * 模块服务获取
 *
 */
public class ModuleService {

    /**
     * 所有服务名 --- 实现类 映射
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();

    /**
     * 已初始化的服务
     */
    private static final Map<String, IModuleService> sModuleServiceMap = new HashMap<>();

    @NonNull
    public static <T extends IModuleService> T getService(Class<T> tClass) {
        IModuleService moduleService = sModuleServiceMap.get(tClass.getCanonicalName());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (T) moduleService;
    }

    static {
        sServiceNameMap.put(
            Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(IUserService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(ISupportService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(ITuiaAdService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(IWeChatService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(IAliSdkService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
        sServiceNameMap.put(
            Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()),
            StringDecoderUtil.decode("")
        );
    }


    public static void init(Application application) {
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            IModuleService service;

            try {
                service = (IModuleService) Class.forName(value).newInstance();
            } catch (Exception e) {
                String message = StringDecoderUtil.decode("") + value
                        + StringDecoderUtil.decode("");
                //尝试产生default实现类
                service = tryGenerateDefaultImplement(key);
            }

            service.init(application);

            sModuleServiceMap.put(key, service);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String key) {
        String defaultClass = key + StringDecoderUtil.decode("");

        IModuleService service;
        try {
            service = (IModuleService) Class.forName(defaultClass).newInstance();
        } catch (Exception e) {
            IModuleService registered = registeredImplementation(key);
            if (registered != null) {
                return registered;
            }
            e.printStackTrace();
            //储存服务不能为空，为空的情况下程序直接崩溃。
            IllegalStateException exception = new IllegalStateException(
                    StringDecoderUtil.decode("") + defaultClass
                    + StringDecoderUtil.decode("") + key + StringDecoderUtil.decode("")
                    + e.getMessage());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return service;
    }

    /**
     * The first implementation of the service named by key among those that
     * META-INF/services/com.xm.ark.base.services.base.IModuleService registers.
     */
    private static IModuleService registeredImplementation(String key) {
        try {
            Class<?> serviceClass = Class.forName(key);
            for (IModuleService service : ServiceLoader.load(IModuleService.class)) {
                if (serviceClass.isInstance(service)) {
                    return service;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
