/*
 * Builds an AdConfigResp protobuf as the config server would send it, sends it through the wire
 * format, and maps it with PositionConfigMapper. It then round-trips the bean through fastjson
 * text before checking, so the values are those that survive the form the cache keeps. Several
 * fields change name on the way: OutSort becomes priorityS, InSort becomes weightL, Ecpm becomes
 * thirdEcpm, VrAdPosId becomes vAdPosId, and SupportCacheStatus becomes enableCache.
 */
package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigMapperTest {

    @Test
    public void serverAnswerBecomesTheCachedPositionConfig() throws Exception {
        // Turned into bytes and parsed back, so the mapper only sees fields that survive protobuf
        // serialization.
        byte[] answer = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(1).setStgId("stg").setVrAdPosId("v1").setSupportCacheStatus(true)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("w1").setAdPlatform("A").setAdType(3).setOutSort(1).setInSort(2).setEcpm(1.5))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("b1").setRevealEcpm(9))
                .build().toByteArray();
        PositionConfigBean bean = PositionConfigMapper.toPositionConfigBean(AdConfigProto.AdConfigResp.parseFrom(answer));

        // AdConfigCache keeps the config as fastjson text
        PositionConfigBean cached = JSON.parseObject(JSON.toJSONString(bean), PositionConfigBean.class);
        assertEquals(1, cached.getAdPositionType());
        assertEquals("stg", cached.getStgId());
        assertEquals("v1", cached.getVAdPosId());
        assertTrue(cached.isEnableCache());
        // Not empty, because the answer holds one waterfall rule.
        assertFalse(cached.isEmpty());
        PositionConfigBean.PositionConfigItem waterfall = cached.getAdConfig().get(0);
        assertEquals("w1", waterfall.getAdId());
        // OutSort 1 lands in priorityS and InSort 2 lands in weightL.
        assertEquals(1, waterfall.getPriorityS());
        assertEquals(2, waterfall.getWeightL());
        assertEquals(1.5, waterfall.getThirdEcpm(), 0);
        // Bid rules are kept in their own list apart from the waterfall list, and revealEcpm comes
        // through as the number 9.
        assertEquals(9, cached.getBidConfigs().get(0).getRevealEcpm(), 0);
        // a module id of 0 is "none"
        assertNull(cached.getModuleId());
    }
}
