/*
 * Starts the ad SDK with caller-supplied SceneAdParams, either at once or deferred. It records a
 * timing event labelled by the mode, sets the SDK device id only in debug builds, wraps the
 * privacy listener, then picks initSdk or initSdkDelayed.
 */
package com.elravo.tool.launch

import android.app.Application
import com.rn.ark.utils.StatisticsTracker
import com.xm.ark.adcore.core.AdSdkManager
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.utils.ValueHandle
import unnamed.DeviceIdProvider

internal object AdInitializer {

    fun initAd(application: Application?, immediate: Boolean, params: SceneAdParams) {
        val prefix =
            if (immediate) "xJu91bml3ZC40qGv3KW33ICt1ru7an17"
            else "yLGk1Zaz3bul0ri/3Yir3bShYHNm"
        StatisticsTracker.trackElapsedTime(
            StringDecoderUtil.decodeString(prefix),
            StringDecoderUtil.decodeString("yKy/1Imi3bulZGly")
        )

        //android ID
        if (ValueHandle.isDebug()) {
            AdSdkManager.setDeviceId(DeviceIdProvider.getAndroidId(application))
        }

        //广告
        params.privacyPolicyListener = PrivacyPolicyListenerWrapper(params.privacyPolicyListener)

        if (immediate) {
            //立刻初始化
            AdSdkManager.initSdk(application, params)
        } else {
            //延时初始化
            AdSdkManager.initSdkDelayed(application, params)
        }

        LogUtils.setDebug(ValueHandle.isDebug())
    }
}
