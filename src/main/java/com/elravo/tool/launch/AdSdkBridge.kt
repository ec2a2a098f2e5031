/*
 * Implements AdSdkService by forwarding each call to a collaborator. Ad config, privacy and device
 * checks, head info, context setup and release go to the FiveServiceImpl singleton. SDK setup goes
 * to AdInitializer and ThirdPartySdkInitializer, and group info goes to GroupInfoLoader.
 * Arguments, including IResponse callbacks, pass through unchanged, so results arrive on those
 * callbacks rather than as return values.
 */
package com.elravo.tool.launch

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import unnamed.AdSdkService

abstract class AdSdkBridge : AdSdkService {

    override fun fetchAdConfig(
        context: Context?,
        preLoad: Boolean,
        scene: String?,
        forceRefresh: Boolean,
        clientPreLoad: IResponse<Any>?
    ) {
        FiveServiceImpl.getInstance().fetchAdConfig(context, preLoad, scene, forceRefresh, clientPreLoad)
    }

    /**
     * Builds SceneAdParams through buildAdParams, then lets AdInitializer start the SDK
     * immediately or deferred, depending on initImmediately.
     */
    override fun initAd(application: Application?, initImmediately: Boolean) {
        //获取广告配置参数信息
        val params = buildAdParams(application)
        AdInitializer.initAd(application, initImmediately, params)
    }

    override fun initUmengDelayed(application: Application?, preInit: Boolean) {
        ThirdPartySdkInitializer.initUmengDelayed(application, preInit)
    }

    override fun checkPrivacyState(clientPreLoad: IResponse<Boolean>?) {
        FiveServiceImpl.getInstance().checkPrivacyState(clientPreLoad)
    }

    override fun setupContext(context: Context?) {
        FiveServiceImpl.getInstance().setupContext(context)
    }

    override fun fetchHeadInfo(clientPreLoad: IResponse<JSONObject>?) {
        FiveServiceImpl.getInstance().fetchHeadInfo(clientPreLoad)
    }

    override fun loadGroupInfo(application: Application?) {
        GroupInfoLoader.loadGroupInfo(application)
    }

    override fun checkDeviceState(context: Context?, clientPreLoad: IResponse<Boolean>?) {
        FiveServiceImpl.getInstance().checkDeviceState(context, clientPreLoad)
    }

    override fun initBugly(application: Application?) {
        ThirdPartySdkInitializer.initBugly(application)
    }

    /**
     * Forwards only to FiveServiceImpl; the ad and third-party SDKs started by the other methods
     * are not touched here.
     */
    override fun release() {
        FiveServiceImpl.getInstance().release()
    }

    override fun initPlaceholder(application: Application?) {
        ThirdPartySdkInitializer.initPlaceholder(application)
    }
}
