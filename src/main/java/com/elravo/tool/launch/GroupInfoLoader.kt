/*
 * Requests group info and uses it to configure, then start, the splash manager. The callback
 * starts the splash manager on both success and failure, so a failed request still starts it.
 */
package com.elravo.tool.launch

import android.app.Application
import com.android.model.bean.GroupInfoBean
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.network.response.IResponse
import unnamed.FailureHandler
import unnamed.SplashBootstrap

internal object GroupInfoLoader {

    fun loadGroupInfo(application: Application?) {
        FailureHandler.getInstance().requestGroupInfo(GroupInfoCallback(application))
    }

    private class GroupInfoCallback(private val application: Application?) : IResponse<Any> {
        override fun onSuccess(o: Any?) {
            // Unchecked cast: the element type is not verified, and a null result throws here
            // before start is reached.
            val groupInfoBeans = o as List<GroupInfoBean>
            onGroupInfoLoaded(groupInfoBeans)
        }

        fun onGroupInfoLoaded(groupInfoBeans: List<GroupInfoBean>) {
            groupInfoBeans.forEach {
                val desc = it.desc
                // Case-insensitive match on desc; every matching bean's JSON is passed to
                // updateConfig in list order, before start.
                if (desc.contains(StringDecoderUtil.decodeString("RlxcQF1RTlI="), true)) {
                    SplashBootstrap.getSplashManager().updateConfig(it.toJSONString())
                }
            }
            //启动开屏管理器
            SplashBootstrap.getSplashManager().start(application)
        }

        override fun onFailure(code: String, msg: String) {
            //即使获取失败，也要启动开屏管理器
            SplashBootstrap.getSplashManager().start(application)
        }
    }
}
