package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 只缓存、不直接展示的加载组
 */
public class CacheAwareLoader extends AdLoaderGroup {

    public CacheAwareLoader(AdWorkerConfig config) {
        super(config);

        String adType = StringDecoderUtil.decodeString("");
        String showScene = "";
        if (AdConfigHelper.isPrimaryMode()) {
            showScene = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isSecondaryMode()) {
            showScene = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isTertiaryMode()) {
            showScene = StringDecoderUtil.decodeString("");
        } else if (AdConfigHelper.isAlternateMode()) {
            showScene = StringDecoderUtil.decodeString("");
            adType = StringDecoderUtil.decodeString("");
        }

        logTag = adType + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + config.getTag()
                + StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + showScene + StringDecoderUtil.decodeString("");
    }

    @Override
    protected void deliverLoader(AdLoader loader) {

        String message = logTag + StringDecoderUtil.decodeString("");

        if (null == observers) {

            cacheLoader(workerKey, loader);

        } else {
            logBuilder.append(StringDecoderUtil.decodeString(""));

            removeLoaderLogd(loader, false);
            cacheLoader(workerKey, loader);
            notifyLoaderReady(loader);
        }
        super.deliverLoader(loader);
    }

    @Override
    protected boolean tryFallback(AdLoader preError) {
        //缓存模式不走兜底
        return false;
    }

    @Override
    public void showAd(Activity act, int sourceType) {
        //缓存模式下不直接展示
    }

    @Override
    public void appendLoader(AdLoader loader) {
        if (!loader.isSupportCache()) {
            String message = logTag + loader + StringDecoderUtil.decodeString("");
            return;
        }
        super.appendLoader(loader);
    }

    @Override
    public boolean isLoadReady() {
        return false;
    }
}
