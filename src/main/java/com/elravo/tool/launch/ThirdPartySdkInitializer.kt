/*
 * Sets up the Umeng analytics/share SDK and Bugly crash reporting off the caller's thread. The
 * public entry points only schedule work: initBugly runs right away in the background, and
 * initUmengDelayed runs after a 3000 delay. The private initializers make the SDK calls. Keys come
 * from RouterProviderHub configs, which must be present or the `!!` throws.
 */
package com.elravo.tool.launch

import android.app.Application
import com.rn.ark.utils.StatisticsTracker
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.router.RouterProviderHub
import com.obraren.tool.utils.DeviceUtils2
import com.obraren.tool.utils.ThreadUtils2
import com.obraren.tool.utils.ValueHandle
import com.quavafen.stepaward.base.utils.AppUtils2

/**
 * 三方
 */
internal object ThirdPartySdkInitializer {

    /**
     * 初始化友盟
     *
     * @param preInit 是否预初始化
     */
    private fun initUmeng(preInit: Boolean, application: Application?) {
        val prefix = if (preInit) "xJu91bml3ZC40qGv3L+636OoYHNm" else "yLGk1Zaz3bul0qKy3quua3x8"
        StatisticsTracker.trackElapsedTime(
            StringDecoderUtil.decodeString(prefix),
            StringDecoderUtil.decodeString("yLay16qna3N4")
        )
        // preInit only registers the app key and channel; the full branch also passes the push
        // secret and configures sharing and WeChat.
        if (preInit) {
            // 友盟预初始化
            UMConfigure.preInit(
                application,
                RouterProviderHub.getInstance().getAppKeyConfig()!!.getAppKey(),
                AppUtils2.getChannel(application)
            )
            //友盟日志开关
            UMConfigure.setLogEnabled(ValueHandle.isDebug())
        } else {
            UMConfigure.setLogEnabled(ValueHandle.isDebug())
            UMConfigure.init(
                application,
                RouterProviderHub.getInstance().getAppKeyConfig()!!.getAppKey(),
                AppUtils2.getChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                RouterProviderHub.getInstance().getAppKeyConfig()!!.getPushSecret()
            )

            val shareConfig = UMShareConfig()
            // Requires authorization when fetching user info through the share API.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)

            PlatformConfig.setWeixin(
                RouterProviderHub.getInstance()
                    .getWxConfig()!!.getAppId(),
                RouterProviderHub.getInstance()
                    .getWxConfig()!!.getAppSecret()
            )
            // The file provider authority is the package name plus a fixed suffix; application
            // must be non-null here.
            PlatformConfig.setWXFileProvider(
                application!!.getPackageName() + StringDecoderUtil.decodeString("A19QXFRISlhFXklcSw==")
            )
        }
    }

    /**
     * 初始化腾讯的crash收集
     */
    private fun initBuglyCrash(application: Application?) {
        val label = StringDecoderUtil.decodeString("yLGk1Zaz3bulVVheVUk=")
        StatisticsTracker.trackElapsedTime(label, label)
        // The strategy carries channel and device model into crash reports; the debug flag turns
        // on Bugly's debug mode.
        val strategy = CrashReport.UserStrategy(application)
        //设置app渠道号
        strategy.appChannel = AppUtils2.getChannel(application)
        strategy.deviceModel = DeviceUtils2.getDeviceModel()
        //初始化crash上报
        CrashReport.initCrashReport(
            application,
            RouterProviderHub.getInstance().getAppKeyConfig()!!.getBuglyAppId(),
            ValueHandle.isDebug(),
            strategy
        )
    }

    fun initBugly(application: Application?) {
            // Runs on a background thread so Bugly setup does not block the caller.
            ThreadUtils2.executeInBackground{ initBuglyCrash(application) }
    }

    fun initUmengDelayed(application: Application?, preInit: Boolean) {
        // Delays Umeng setup by 3000, in whatever unit ThreadUtils2 uses, and runs it on a
        // background thread; preInit picks the branch in initUmeng.
        ThreadUtils2.runInBackgroundDelayed({
            initUmeng(preInit, application)
        }, 3000)
    }

    fun initPlaceholder(application: Application?) {
        
    }
}
