/*
 * Maps a position config's numeric adType to a concrete AdLoader for one of two ad sources.
 * createLoader and create each keep their own table, and the same number means different loaders
 * in each. A null item becomes type -1, which, like any number not listed, returns null, so
 * callers must handle a null loader. Every loader takes the same six constructor arguments.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 百度（createLoader）和穿山甲（create）按广告位配置的 adType 创建加载器。
 * adType 取 AdSourceTypeMapper 里该广告源的类型表；自己声明 AdSourceType 的加载器排在表外的编号上。
 */
public class AdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener iAdListener, AdWorkerParams params, String sceneAdId) {
        // Stays null unless a case below matches.
        AdLoader requester = null;
        // A null item is turned into -1 instead of being dereferenced; -1 has no case, so the
        // result is null.
        int adType = item != null ? item.getAdType() : -1;
        // Numbers missing from this switch, such as 6, 7 and 9, fall to default; e.g. adType 14
        // yields a FullScreenVideoSource, while 9 yields null.
        switch (adType) {
            case 2:
                requester = new SplashWorker(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 3:
                requester = new BaiduFeedAd(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 4:
                requester = new BaiduNativeAd5(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 5:
                requester = new BaiduNativeAd4(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 8:
                requester = new BaiduExpressInterstitialAd(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 10:
                requester = new BaiduFeedAdWorker2(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 11:
                requester = new BaiduExpressLoader(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 12:
                requester = new BaiduFeedAdLoader(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 13:
                requester = new BaiduFeedAdWorker(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 14:
                requester = new FullScreenVideoSource(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            // No loader is made here; the caller gets null, not an exception.
            default:
                break;
        }
        return requester;
    }

    /**
     * This is the second table; only types 2, 4, 5, 6, 7 and 24 are handled.
     */
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener iAdListener, AdWorkerParams params, String sceneAdId) {
        AdLoader requester = null;
        int adType = item != null ? item.getAdType() : -1;
        // The same adType means a different loader here than in createLoader: 2 gives
        // FullScreenVideoWorker here but SplashWorker there, and 6, 7 and 24 exist only in this
        // table.
        switch (adType) {
            case 2:
                requester = new FullScreenVideoWorker(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 4:
                requester = new FeedNativeAd(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 5:
                requester = new FullScreenVideoAdController(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 6:
                requester = new FullScreenVideoAdWorker(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 7:
                requester = new SplashAdapter(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            case 24:
                requester = new FullScreenVideoAd2(context, adSource, item, iAdListener, params, sceneAdId);
                break;
            // Unlisted types, including 3 and -1 from a null item, return null.
            default:
                break;
        }
        return requester;
    }
}
