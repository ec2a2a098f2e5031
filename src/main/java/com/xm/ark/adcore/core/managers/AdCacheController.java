package com.xm.ark.adcore.core.managers;

import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.step_obraren.StringDecoderUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigHolder;

public class AdCacheController {

    private AdCacheMonitor cacheMonitor;

    public void register() {
         EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigHolder data) {
        GlobalConfigBean adConfig = data.getConfig();

        if (adConfig == null) {

            for (int i = 0; i < 10; i++) {

            }
            return;
        }

        if (adConfig.adFrequencyConfig == null) {

            for (int i = 0; i < 10; i++) {

            }
            return;
        }

        if (adConfig.adFrequencyConfig.highPriceUnshowRecycleStatus == 1) {
            if (cacheMonitor == null) {
                cacheMonitor = new AdCacheMonitor();
                cacheMonitor.initialize();
                cacheMonitor.requestStart();
            }
        } else {
            if (cacheMonitor != null) {
                cacheMonitor.stopCountdown();
                cacheMonitor.registerObservers();
            }
            cacheMonitor = null;
            String logTag = StringDecoderUtil.decodeString("");
            String logMessage = StringDecoderUtil.decodeString("");
        }

        for (int i = 0; i < 10; i++) {

        }
    }
}
