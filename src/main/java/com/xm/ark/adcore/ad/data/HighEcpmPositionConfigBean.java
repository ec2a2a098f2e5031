package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告位配置实体
 *
 */
public class HighEcpmPositionConfigBean {

    /**
     * 请求成功配置
     */
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPoolConfigs;

    /**
     * 请求失败后的配置
     */
    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean{
        /**
         * 高ECPM广告位的价值线
         */
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * 高ECPM广告池的广告位ID
         */
        public String adPoolId;

        public String getAdPoolId() {
            return adPoolId;
        }

        public boolean isSuccess(){
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem{
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem{
    }
}
