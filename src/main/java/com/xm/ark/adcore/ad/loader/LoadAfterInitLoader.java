package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Locale;

public class LoadAfterInitLoader extends SourceAdLoader {


    protected LoadAfterInitLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionInfo, IAdListener listener, AdWorkerParams adParam, String adPlatform) {
        super(context, adSource, adPositionInfo, listener, adParam, adPlatform);
        StringDecoderUtil.decodeString("");
        String createMessage = StringDecoderUtil.decodeString("") + sourceType;
    }

    @Override
    public void loadAfterInit() {
        super.loadAfterInit();
        StringDecoderUtil.decodeString("");
        String loadMessage = StringDecoderUtil.decodeString("") + sourceType;
        String paramsMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adPlatform +
                StringDecoderUtil.decodeString("");
    }

    /**
     * 请求广告失败回调
     */
    @Override
    protected void onLoadAdFailed(String code) {

        String sourceType = this.sourceType;
        if (TextUtils.isEmpty(sourceType) || StringDecoderUtil.decodeString("").equals(sourceType)) {
            sourceType = adPlatform;
        }
        String.format(Locale.CHINA,
                StringDecoderUtil.decodeString(""),
                LoadAfterInitLoader.class.getSimpleName(), sceneAdId, positionId, sourceType);
    }
}
