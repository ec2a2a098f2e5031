/*
 * Holds the Volcano Engine app ID and license for risk control. The values are set through chained
 * setters.
 */
package com.xm.ark.ext

import android.text.TextUtils

/**
 * 风控参数：给了火山引擎应用 ID 时开启风控
 */
class RiskParams {

    var huoShanAppId: String? = null
        /**
         * Outside code can read it but must use setHuoShanAppId to change it.
         */
        private set

    var huoShanLicense: String? = null
        private set

    fun setHuoShanAppId(appId: String?): RiskParams {
        huoShanAppId = appId
        return this
    }

    fun setHuoShanLicense(license: String?): RiskParams {
        huoShanLicense = license
        return this
    }

    fun isRiskEnabled(): Boolean {
        // A null or empty app ID turns risk control off. The license is not checked.
        return !TextUtils.isEmpty(huoShanAppId)
    }
}
