package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NoopAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

public class SourceAdLoader extends AdLoader {
    /**
     *  广告源的sourceType，无广告源时为空字符串
     */
    protected String sourceType;
    /**
     *  广告渠道类型
     */
    protected String adPlatform;
    /**
     *  广告源，为空时使用默认广告源
     */
    protected AdSource source;

    protected SourceAdLoader(Context ctx,
                   AdSource source,
                   PositionConfigBean.PositionConfigItem config,
                   IAdListener adListener,
                   AdWorkerParams params,
                   String sceneAdId) {
        super(ctx, source, config, adListener, params, sceneAdId);

        this.sourceType = source != null ? source.getSourceType() : "";
        this.adPlatform = config.getAdPlatform();
        this.source = source == null ? new NoopAdSource() : source;
    }

    /**
     *  上报加载失败，并加载下一个广告
     */
    @Override
    public void loadAfterInit() {
        String loadFailExtraInfo = StringDecoderUtil.decodeString(
                ""
        ) + adType;
        // 上报加载失败
        loadFailStat(StringDecoderUtil.decodeString(
                ""
        ) + adType +
                StringDecoderUtil.decodeString("") +
                sourceType +
                StringDecoderUtil.decodeString("") +
                adPlatform +
                StringDecoderUtil.decodeString(""));

        // 加载下一条广告配置
        loadNext();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     *  获取AdSource的类型
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.ERROR;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSourceType;
    }

    /**
     * 展示广告
     */
    @Override
    protected void doShow(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     *  获取广告源
     */
    @Override
    public AdSource getSource() {
        AdSource source = this.source;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return source;
    }
}
