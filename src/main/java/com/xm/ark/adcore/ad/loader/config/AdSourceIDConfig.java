package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class AdSourceIDConfig {


    /**
     * 广告源平台
     */
    @JSONField(name = "platform")
    public String platform;

    /**
     * 竞价模式：1-S2S 2-C2S
     */
    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;

    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;


    /**
     * 广告源appId
     */
    @JSONField(name = "appId")
    public String appId;

    /**
     * 广告源appKey
     */
    @JSONField(name = "appKey")
    public String appKey;

    /**
     * 广告源appSecret
     */
    @JSONField(name = "appSecretKey")
    public String appSecret;

    public List<String> toList() {
        List<String> list = new ArrayList<>();
        list.add(appId);
        list.add(appKey);
        list.add(appSecret);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return list;
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoderUtil.decodeString("") + platform + '\'' + StringDecoderUtil.decodeString("") + appId + '\'' + StringDecoderUtil.decodeString("") + appKey + '\'' + StringDecoderUtil.decodeString("") + appSecret + '\'' + StringDecoderUtil.decodeString("") + bidType + '}';
    }
}
