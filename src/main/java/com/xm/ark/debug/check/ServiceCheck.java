package com.xm.ark.debug.check;

import android.content.Context;

import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

final class ServiceCheck extends BaseCheck {

    ServiceCheck(BaseCheck parent) {
        super(parent);
    }

    @Override
    public void runCheck(Context context) {
        ISupportService service = ModuleService.getService(ISupportService.class);
        if (service instanceof ISupportService.EmptyService) {
            addFailure(getCheckName());

            return;
        }

        AdVersionRegistry.VersionConfig versionConfig = readResultFromClass(StringDecoderUtil.decodeString(""));
        if (versionConfig != null) {
            addInfo(getCheckName(), versionConfig.targetName);
        }

        addDetail(getHint());
    }

    String getHint() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    String getCheckName() {
        return StringDecoderUtil.decodeString("");
    }

}
