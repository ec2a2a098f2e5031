package com.xm.ark.adcore.ad.controller;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;

public class PositionConfigMapper {
    public PositionConfigMapper() {
    }

    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        } else {
            PositionConfigBean bean = new PositionConfigBean();
            if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getConfigsList()) {
                    list.add(toPositionConfigItem(config));
                }

                bean.setAdConfig(list);
            }

            bean.setAdPositionType(resp.getAdPositionType());
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
            bean.setAdPosName(resp.getAdPosName());
            bean.setAudienceId(resp.getCrowdId());
            if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getBidConfigsList()) {
                    list.add(toPositionConfigItem(config));
                }

                bean.setBidConfigs(list);
            }

            bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
            bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
            bean.setCpAdPosId(resp.getCpAdPosId());
            bean.setCrowdId(resp.getCrowdId());
            bean.setEnableCache(resp.getSupportCacheStatus());
            bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
            bean.setIntervalTime((int)resp.getIntervalTime());
            if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
                bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
            }

            if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
                bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
            }

            if (!TextUtils.isEmpty(resp.getLimitStg())) {
                bean.setLimitStg(resp.getLimitStg());
            }

            if (resp.getModuleId() != 0) {
                bean.setModuleId(String.valueOf(resp.getModuleId()));
            }

            if (!TextUtils.isEmpty(resp.getModuleName())) {
                bean.setModuleName(resp.getModuleName());
            }

            bean.setMuted(resp.getMuted());
            if (!TextUtils.isEmpty(resp.getStgId())) {
                bean.setStgId(resp.getStgId());
            }

            if (!TextUtils.isEmpty(resp.getStgName())) {
                bean.setStgName(resp.getStgName());
            }

            bean.setUsePreStg(resp.getUsePreStg());
            bean.setVAdPosId(resp.getVrAdPosId());
            if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
                bean.setVadPosName(resp.getVrAdPosName());
            }

            for (int i = 0; i < 10; i++) {
            }

            return bean;
        }
    }

    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        } else {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(config.getAdId());
            item.setAdName(config.getAdName());
            item.setAdPlatform(config.getAdPlatform());
            if (config.getAdStyle() != 0) {
                item.setAdStyle(config.getAdStyle());
            }

            item.setAdType(config.getAdType());
            item.setAdTypeName(config.getAdTypeName());
            item.setOpenShare(config.getOpenShare());
            item.setPriorityS(config.getOutSort());
            item.setProperty(config.getProperty());
            item.setRevealEcpm(config.getRevealEcpm());
            item.setThirdEcpm(config.getEcpm());
            item.setUseIcon(config.getUseIcon());
            item.setWeightL(config.getInSort());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return item;
        }
    }
}
