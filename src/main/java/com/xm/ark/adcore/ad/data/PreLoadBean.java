package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

/**
 * 预处理广告的缓存配置
 */

public class PreLoadBean {
    @JSONField(name = "count")
    public int adLoadQueueSize; // 队列深度

    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {

        @JSONField(name = "positionId")
        public String adPosId;

        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        @Override
        public String toString() {
            return StringDecoderUtil.decodeString("") + adPosId + '\'' +
                            StringDecoderUtil.decodeString("") + vAdPosId + '\'' +
                            '}';
        }
    }
}
