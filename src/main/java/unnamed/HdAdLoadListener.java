/*
 * Load result callback: implementers must handle onAdLoaded, while onFail does nothing unless
 * overridden.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告的加载结果
 */
public interface HdAdLoadListener {

    void onAdLoaded(HdAdData adData);

    default void onFail(String msg) {
    }
}
