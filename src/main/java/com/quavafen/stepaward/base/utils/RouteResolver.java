package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import com.obraren.step_obraren.StringDecoderUtil;
import unnamed.ProviderCache;

/**
 * 通过配置的路由类反射解析路由对应的类名，并缓存结果
 */
public class RouteResolver {
    private static HashMap<String, String> routeCache = new HashMap<>();

    public static String lookupRoute(String route) {
        if (routeCache.containsKey(route)) {
            String cached = routeCache.get(route);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cached;
        }
        String routeClass = ProviderCache.getInstance().getConfigService().getRouteClass();
        try {
            Class<?> routeClz = Class.forName(routeClass);
            Method method = routeClz.getMethod(StringDecoderUtil.decodeString(""), String.class);
            Object obj = routeClz.newInstance();
            Object result = method.invoke(obj, route);
            String routeClassName = (String) result;
            if (!TextUtils.isEmpty(routeClassName)) {
                routeCache.put(route, routeClassName);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return routeClassName;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
        return "";
    }

    public static Intent createRouteIntent(Context context, String route) {
        String routeClass = lookupRoute(route);
        Intent intent = null;
        if (!TextUtils.isEmpty(routeClass)) {
            intent = new Intent();
            intent.setClassName(context.getPackageName(), routeClass);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return intent;
    }
}
