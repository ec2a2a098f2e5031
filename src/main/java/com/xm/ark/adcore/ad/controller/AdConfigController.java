/*
 * Ad configuration access built on one PositionConfigNetController. loadConfig answers from
 * AdConfigCache first when it can and always asks the network as well, storing each non-null
 * answer in the cache; the listener hears from the network only when the cache had nothing. The
 * high-eCPM and preload requests skip the cache and parse the raw response into their beans with
 * fastjson. A double-checked singleton holds the controller, built from the application context.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.LoadResultListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 广告位配置：先用本地缓存，同时向配置服务拉最新的存进缓存；另有高价广告池与预加载的配置
 */
public class AdConfigController {

    /**
     * volatile so the null check outside the lock sees a fully built instance.
     */
    private static volatile AdConfigController instance;
    private final PositionConfigNetController netController;

    private AdConfigController(Context context) {
        netController = new PositionConfigNetController(context.getApplicationContext());
    }

    public static AdConfigController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigController.class) {
                if (instance == null) {
                    instance = new AdConfigController(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param listener 为空时只刷新缓存，供下次加载用
     */
    public void loadConfig(String productId, String positionKey, LoadResultListener listener) {
        PositionConfigBean cached = AdConfigCache.loadPositionConfig(positionKey);
        // Example: with a cached config the listener gets it now, and the config that arrives
        // later from the network is only stored, not delivered.
        if (cached != null && listener != null) {
            listener.onLoaded(cached);
        }
        netController.requestPositionConfigForPosition(positionKey, config -> {
            // A null answer is not stored, so the cache keeps its old config; if nothing was
            // cached, the listener gets -2 and the position key.
            if (config == null) {
                if (cached == null && listener != null) {
                    listener.onFailed(-2, positionKey);
                }
                return;
            }
            // Stored whether or not the listener was already answered from the cache.
            AdConfigCache.savePositionConfig(positionKey, config);
            if (cached == null && listener != null) {
                listener.onLoaded(config);
            }
        }, error -> {
            // A network error reaches the listener as -1 with the error's message, and only when
            // the cache gave nothing.
            if (cached == null && listener != null) {
                listener.onFailed(-1, error.getMessage());
            }
        });
    }

    public void requestHighEcpmPositionConfig(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        // onSuccess receives whatever fastjson parses from response.toString(); an error passes on
        // only its message.
        netController.requestPositionConfig(
                response -> listener.onSuccess(JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class)),
                error -> listener.onFail(error.getMessage()));
    }

    public void requestPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        netController.requestPositionInfo(
                response -> listener.onSuccess(JSON.parseObject(response.toString(), PreLoadBean.class)),
                error -> listener.onFail(error.getMessage()));
    }
}
