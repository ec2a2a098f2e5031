/*
 * View model for a new-user red-packet dialog. It stores a type code and uses it to pick the
 * title, toast text and tracking value. It publishes messages, titles, visibility, loading and
 * results through observable holders that the UI reads via the getters at the end. Reward data
 * uses the repository's own holder, fetched once at construction, and reward requests go through
 * that same repository. Call setRedPacketType before any type-dependent method, because those
 * methods read the stored code.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils
import com.quavafen.stepaward.module.dialog.newUser.NewUserRepository
import com.quavafen.stepaward.module.main.bean.NewPeopleReward
import com.quavafen.stepaward.module.notify.StepNotification
import com.xm.ark.adcore.core.AdSdkManager
import com.obraren.step_obraren.StringDecoderUtil
import com.xm.wifi.live.LiveDecoration as Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import org.json.JSONObject
import unnamed.ChannelInfo
import unnamed.ToastHelper

class NewRedPacketViewModel : AbstractViewModel() {
    /**
     * One repository per view model: it supplies rewardLive and receives every reward request made
     * here.
     */
    private val repository = NewUserRepository()
    private val rewardLive: Live<NewPeopleReward> = repository.getRewardLive()
    /**
     * Only setRedPacketType assigns this, and isTypeOne compares against it, so the title,
     * tracking value and start toast all depend on it.
     */
    private var redPacketType: String = ""
    
    // 红包类型
    private val firstTypeLive = Live<Boolean>()
    private val secondTypeLive = Live<Boolean>()
    
    // 消息提示
    private val messageLive = Live<String>()
    
    // 标题和副标题
    private val titleLive = Live<String>()
    private val subtitleLive = Live<String>()
    
    // 结果
    private val resultLive = Live<Pair<String, Boolean>>()
    
    // UI状态
    private val visibilityLive = Live<Int>()
    private val buttonVisibilityLive = Live<Int>()
    
    // 加载状态
    private val loadingLive = Live<Boolean>()
    
    /**
     * 设置红包类型
     */
    fun setRedPacketType(type: String) {
        this.redPacketType = type
        // Only two codes are matched. Any other value is still stored, but it sets no flag and
        // shows no toast.
        when (type) {
            StringDecoderUtil.decodeString("Hw==") -> {
                firstTypeLive.value = true
                showToast(StringDecoderUtil.decodeString("xbeO1Y+v342R0qG83IyI35Kg1oa43p2K"))
            }
            StringDecoderUtil.decodeString("Hg==") -> {
                secondTypeLive.value = true
                showToast(StringDecoderUtil.decodeString("yJe11rmo34iI0q203IyI35Kg1oa43p2K"))
            }
        }
    }
    
    /**
     * 判断是否为第一类型红包
     */
    fun isTypeOne(): Boolean {
        // Any stored value other than the first code counts as the second type, including the
        // value held before setRedPacketType runs.
        return redPacketType == StringDecoderUtil.decodeString("Hw==")
    }
    
    /**
     * 获取红包标题
     */
    fun getRedPacketTitle(): String {
        return if (isTypeOne()) ChannelInfo.firstTypeText() else ChannelInfo.secondTypeText()
    }
    
    /**
     * 显示消息
     */
    fun showMessage(message: String) {
        messageLive.value = message
    }
    
    /**
     * 完成引导并通知
     */
    fun finishGuideAndNotify() {
        // Posts a message for observers, marks the guide finished, then refreshes the
        // notification, in that order.
        showMessage(StringDecoderUtil.decodeString("RU1NQEICFxhaWkoXUFJUS0xRUllBUBdTXlUXT15eQVxKHUJMXUccRUhdZkBQW1NSR2hKXE1vUE9ZRVdoHhdUQAI="))
        GuideRewardUtils.setIsFinishGuide(true)
        // The notification refresh is skipped when no top activity exists.
        ActivityUtils.getTopActivity()?.let {
            StepNotification.refreshNotification(ActivityUtils.getTopActivity())
        }
    }

    /**
     * 显示红包提示
     */
    fun showRedPacketPrompt() {
        // Prompt layout: the container is shown and the button hidden. resetState shows both
        // again.
        visibilityLive.value = View.VISIBLE
        buttonVisibilityLive.value = View.GONE
        
        titleLive.value = StringDecoderUtil.decodeString("yIe81r6o37mD2JG136eR0aS31Kum0Z622Jqp")
        subtitleLive.value = StringDecoderUtil.decodeString("yLeC1r6o37mD") 
    }

    /**
     * 显示错误消息
     */
    fun showErrorMessage() {
        showMessage(StringDecoderUtil.decodeString("RU1NQEICFxhaWkoXUFJUS0xRUllBUBdTXlUXT15eQVxKHUJMXUccRUhdZkBQW1NSR2hKXE1vVVdNVV9SclhOUUNcZwIdWl0K"))
    }
    
    /**
     * 重置状态
     */
    fun resetState() {
        // Restores the default layout and texts after a prompt has replaced them.
        visibilityLive.value = View.VISIBLE
        buttonVisibilityLive.value = View.VISIBLE
        titleLive.value = StringDecoderUtil.decodeString("yIe81r6o37mD") 
        subtitleLive.value = StringDecoderUtil.decodeString("yqWy2Ja+0ZWi3o+/3L+n3Z2h1r2c")
    }
    
    /**
     * 追踪红包类型
     */
    fun trackRedPacketType() {
        try {
            val jsonObject = JSONObject()
            // The event payload has a single field: 1 for the first type, 2 for every other type.
            jsonObject.put(StringDecoderUtil.decodeString("Xk1YRERL"), if (isTypeOne()) 1 else 2)
            AdSdkManager.postEventData(StringDecoderUtil.decodeString("bElJYlRcaFZQXEhNeF5YVVlDWlhD"), jsonObject.toString())
        } catch (e: Exception) {
            StringDecoderUtil.decodeString("yIW71YmA") + e.message
        }
    }
    
    /**
     * 显示Toast
     */
    fun showToast(message: String) {
        ToastHelper.showToast(message)
    }
    
    /**
     * 请求获取红包奖励，参数默认为空
     */
    fun requestRewardWithPhone(phone: String = "", code: String = "") {
        // Only whether phone is non-empty matters: non-empty gives reset flag 1, empty gives 0.
        // The phone itself is not passed on, while code is forwarded as given, with a fixed first
        // argument of 0.
        val isResetId = if (phone != "") 1 else 0
        repository.requestReward(0, code, isResetId)
    }
    
    /**
     * 开始红包请求
     */
    fun startRedPacketRequest() {
        // Toast text follows the same first-or-second split as isTypeOne, then loading is switched
        // on.
        ToastHelper.showToast(
            if (isTypeOne()) StringDecoderUtil.decodeString("xbeO1Y+v342R0qG83IyI35Kg1LWU3L6L1L2L3qSa")
            else StringDecoderUtil.decodeString("yJe11rmo34iI0q203IyI35Kg1LWU3L6L1L2L3qSa")
        )
        loadingLive.value = true
    }
    
    /**
     * 发布结果
     */
    fun postResult(result: String) {
        // The result string is always paired with true.
        resultLive.value = Pair(result, true)
    }
    
    // Getters for LiveData
    fun getFirstTypeLive(): Live<Boolean> = firstTypeLive
    fun getSecondTypeLive(): Live<Boolean> = secondTypeLive
    fun getMessageLive(): Live<String> = messageLive
    fun getTitleLive(): Live<String> = titleLive
    fun getSubtitleLive(): Live<String> = subtitleLive
    fun getResultLive(): Live<Pair<String, Boolean>> = resultLive
    fun getVisibilityLive(): Live<Int> = visibilityLive
    fun getButtonVisibilityLive(): Live<Int> = buttonVisibilityLive
    fun getLoadingLive(): Live<Boolean> = loadingLive
    fun getRewardLive(): Live<NewPeopleReward> = rewardLive
}
