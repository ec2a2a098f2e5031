/*
 * Lists the ad platforms whose versions are checked. Each maps to an AdVersion entry that supplies
 * its name, BuildConfig class name, and minimum version code and name.
 */
package com.xm.ark.debug.check;

import com.xm.ark.adcore.global.AdVersion;

/**
 * 需要检查版本的广告平台：各自的 BuildConfig 与最低适配版本取自 AdVersion
 */
enum CheckAdType {
    CSJ(AdVersion.CSJ), GDT(AdVersion.GDT), KUAI_SHOU(AdVersion.KuaiShou), BAIDU(AdVersion.BAIDU);

    private final AdVersion adVersion;

    CheckAdType(AdVersion adVersion) {
        this.adVersion = adVersion;
    }

    String getName() {
        // Uses the AdVersion constant's name, so KUAI_SHOU reports KuaiShou.
        return adVersion.name();
    }

    String getFileName() {
        return adVersion.getBuildConfigName();
    }

    int getMinVersionCode() {
        return adVersion.getTargetCode();
    }

    String getVersion() {
        return adVersion.getTargetName();
    }
}
