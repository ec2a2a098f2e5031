/*
 * Sends the new-user reward request with type, code and isResetId, and on success puts the answer
 * into rewardLive, which screens observe through getRewardLive.
 */
package com.quavafen.stepaward.module.dialog.newUser

import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.RequestParams
import com.obraren.tool.network.response.IResponse
import com.quavafen.stepaward.module.main.bean.NewPeopleReward
import com.xm.wifi.live.LiveDecoration

/**
 * 新人红包的请求：奖励结果交给 rewardLive（请求路径不在本代码中）
 */
class NewUserRepository {

    private val rewardLive = LiveDecoration<NewPeopleReward>()

    fun getRewardLive(): LiveDecoration<NewPeopleReward> = rewardLive

    fun requestReward(type: Int, code: String, isResetId: Int) {
        NetworkManager.findService(RequestParams.getPathUrl(""))
            .addParam("type", type)
            .addParam("code", code)
            .addParam("isResetId", isResetId)
            .execute(object : IResponse<NewPeopleReward> {
                override fun onSuccess(data: NewPeopleReward?) {
                    // data may be null; it is set as it comes.
                    rewardLive.value = data
                }

                // A failure sets nothing, so observers keep the last value they saw.
                override fun onFailure(code: String?, message: String?) {
                }
            })
    }
}
