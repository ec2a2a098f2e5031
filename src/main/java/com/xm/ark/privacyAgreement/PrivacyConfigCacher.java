package com.xm.ark.privacyAgreement;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.adcore.utils.common.MmkvProvider;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

public class PrivacyConfigCacher {

    public static void cacheConfigForCategory(String category) {
        if (DeviceActivator.getInstance().isActivated() || TextUtils.isEmpty(category)) {
            return;
        }
        CommonCachedExecutors.runInThread(() -> {
            String jsonStr = ResourceUtils.readAssets2String(StringDecoderUtil.decodeString(""));
            if (jsonStr == null) {
                return;
            }
            try {
                List<PrivacyConfigBean> beanList = JSON.parseArray(jsonStr,PrivacyConfigBean.class);
                for (PrivacyConfigBean bean : beanList) {
                    if (bean == null) {
                        continue;
                    }
                    if (category.equals(bean.categoryIn)) {
                        String confStr = String.format(StringDecoderUtil.decodeString(""), bean.categoryOut, bean.content);

                        MmkvProvider.getMmkv(StringDecoderUtil.decodeString(""))
                                .encode(StringDecoderUtil.decodeString(""), confStr);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
