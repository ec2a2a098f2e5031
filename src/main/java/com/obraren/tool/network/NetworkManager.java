package com.obraren.tool.network;

import android.app.Application;

import com.obraren.tool.network.core.AnimBuilder;
import com.obraren.tool.network.core.NetConfig;

import unnamed.NetRequestBuilder;
import unnamed.NetRequestImpl;
import unnamed.ValueProvider;

/**
 * 网络库入口类，提供服务获取和初始化功能。
 */
public class NetworkManager {

    /**
     * 获取网络服务
     * @param prdId  模块标识符
     * @return 对应模块的网络请求构建器
     */
    public static NetRequestBuilder getService(String prdId){
        return createRegistry().get(prdId);
    }

    /**
     * 按模块标识查找网络服务
     * @param prdId 模块标识符
     * @return 对应模块的网络请求构建器
     */
    public static NetRequestBuilder findService(String prdId){
        return createRegistry().resolve(prdId);
    }

    /**
     * 初始化网络环境
     * @param application Application上下文，用于初始化全局资源
     * @return 网络配置构建器
     */
    public static NetConfig.Builder initConfig(Application application){
        AnimBuilder.getInstance().init(application);
        return new NetConfig.Builder();
    }

    /**
     * 每次调用都创建新的请求实现
     * @return value provider
     */
    private static ValueProvider createRegistry(){
        return new NetRequestImpl();
    }

}
