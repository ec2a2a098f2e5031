package com.xm.ark.ext

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.xm.ark.adcore.ad.data.AdInfo2
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.core.AdSdkManager
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import com.obraren.step_obraren.StringDecoderUtil
import org.json.JSONException
import org.json.JSONObject
import risk.control.core.impl.RequestHeaderHandler
import risk.control.core.impl.RiskRewardReporter
import risk.control.core.impl.RiskShowReporter
import risk.control.core.impl.SensorHelper

/**
 * 对 AdWorker 的封装，开启风控时对激励视频广告位做展示次数与风险判断
 */
class AdWorkerExt @JvmOverloads constructor(
    context: Context?,
    request: SceneAdRequest,
    params: AdWorkerParams? = null,
    listener: IAdListenerExt? = null
) : RequestHeaderHandler {

    @JvmField
    var context: Context? = context

    @JvmField
    var adProductId: String? = request.adProductId

    @JvmField
    var sharePreference: SharePrefenceUtils = SharePrefenceUtils(context, StringDecoderUtil.decodeString(""))

    @JvmField
    var sensorHelper: SensorHelper = SensorHelper.create(context, this)

    @JvmField
    var adListener: IAdListenerExt? = listener

    @JvmField
    var adWorker: AdWorker? = null

    init {
        this.adWorker = AdWorker(context, request, params, object : AdEventListener() {
            override fun onAdClicked() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onAdClicked()
            }

            override fun onAdClosed() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        val adInfo = adWorker!!.adInfo
                        if (adInfo != null && adInfo.sourceType === AdSourceType.REWARD_VIDEO) {
                            // 激励视频关闭后停止传感器监听
                            val helper = sensorHelper
                            val sensorManager = helper.sensorManager
                            if (sensorManager != null) {
                                sensorManager.unregisterListener(helper)
                                helper.sensorManager = null
                            }
                            val angleChanged = sharePreference.getBoolean(StringDecoderUtil.decodeString(""), false)
                            val message = StringDecoderUtil.decodeString("") + angleChanged
                            StringDecoderUtil.decodeString("")
                            RiskRewardReporter(context).report(false, null, false, angleChanged, false, true, null, null)
                        }
                    } else {
                        StringDecoderUtil.decodeString("")
                        StringDecoderUtil.decodeString("")
                    }
                } else {
                    StringDecoderUtil.decodeString("")
                    StringDecoderUtil.decodeString("")
                }
                adListener?.onAdClosed()
            }

            override fun onAdFailed(error: String?) {
                val s = StringDecoderUtil.decodeString("") + error
                StringDecoderUtil.decodeString("")
                adListener?.onAdFailed(error)
            }

            override fun onAdLoaded() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                sharePreference.putBoolean(StringDecoderUtil.decodeString(""), false)
                adListener?.onAdLoaded()
            }

            override fun onAdShowFailed() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onAdShowFailed()
            }

            override fun onAdShowed() {
                var encodedMessage = "flpcXlR5XHJLQw=="
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        val adInfo = adWorker!!.adInfo
                        if (adInfo != null && adInfo.sourceType === AdSourceType.REWARD_VIDEO) {
                            // 激励视频展示期间监听陀螺仪
                            val helper = sensorHelper
                            val contextRef = helper.contextRef
                            if (contextRef?.get() != null) {
                                if (helper.sensorManager == null) {
                                    val helperContext = helper.contextRef.get()!!
                                    val systemService = helperContext.getSystemService(StringDecoderUtil.decodeString(""))
                                        ?: throw NullPointerException(StringDecoderUtil.decodeString(""))
                                    helper.sensorManager = systemService as SensorManager
                                }
                                val sensorManager = helper.sensorManager!!
                                val defaultSensorManager = helper.sensorManager!!
                                sensorManager.registerListener(helper, defaultSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL)
                            }
                            RiskShowReporter(context).report(false)
                            // 累计激励视频的展示次数
                            val utils = SharePrefenceUtils(context, StringDecoderUtil.decodeString(""))
                            val count = utils.getInt(SceneAdSdkExt.getDateTimeKey())
                            val dateTimeKey = SceneAdSdkExt.getDateTimeKey()
                            val newCount = count + 1
                            utils.putInt(dateTimeKey, newCount)
                            val message = StringDecoderUtil.decodeString("") + newCount
                        } else {
                            StringDecoderUtil.decodeString("")
                            encodedMessage = "xKSn1o643b2C34q/0JKg14S714+g3qKh1KiU3qq3xaeD1IqS"
                        }
                    } else {
                        StringDecoderUtil.decodeString("")
                        encodedMessage = "Qld4VGJQV0BWUw1LUENaGFxeQFZPVVxU"
                    }
                } else {
                    StringDecoderUtil.decodeString("")
                    encodedMessage = "Qld4VGJQV0BWUw14XWdeSlNSQRdEShleRFRU"
                }

                StringDecoderUtil.decodeString(encodedMessage)
                adListener?.onAdShowed()
            }

            override fun onRewardFinish() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onRewardFinish()
            }

            override fun onSkippedVideo() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onSkippedVideo()
            }

            override fun onStimulateSuccess() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onStimulateSuccess()
            }

            override fun onVideoFinish() {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                adListener?.onVideoFinish()
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                var encodedMessage = "flpcXlR5XHJLQw=="
                if (errorInfo != null) {
                    val s = StringDecoderUtil.decodeString("") + errorInfo.message
                } else {
                    StringDecoderUtil.decodeString("")
                    encodedMessage = "Qld4VGJQV0B1VkRVXFQRVUtQEwoNV0xcXQ=="
                }

                StringDecoderUtil.decodeString(encodedMessage)
                adListener?.onAdShowFailed(errorInfo)
            }
        })
    }

    /**
     * 广告位类型
     */
    val adPositionType: Int
        get() {
            return adWorker?.adPositionType ?: 0
        }

    fun isFillVAdPosIdCacheMode(): Boolean {
        return if (adWorker != null) {
            adWorker!!.isCacheShared
        } else {
            false
        }
    }

    val isNormalMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isInitialLoad
            } else {
                false
            }
        }

    val isPushCacheMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isPreloadFromCache
            } else {
                false
            }
        }

    /**
     * 是否是填充高 ecpm 缓存池
     */
    val isFillHighEcpmPoolMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isPreloadMode
            } else {
                false
            }
        }

    /**
     * 是否是填充高 ecpm 缓存
     */
    val isFillHighEcpmMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isCacheStrategy
            } else {
                false
            }
        }

    /**
     * 是否是 VAdPosIdRequest 模式
     */
    val isVAdPosIdRequestMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isHighEcpmFallback
            } else {
                false
            }
        }

    /**
     * 是否是 LoadVAdPosIdHostRequest 模式
     */
    val isLoadVAdPosIdHostRequest: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isExpired
            } else {
                false
            }
        }

    /**
     * 是否支持原生渲染
     */
    val isSupportNativeRender: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isNativeRender
            } else {
                false
            }
        }

    val isCacheMode: Boolean
        get() {
            return if (adWorker != null) {
                adWorker!!.isPreloadRequested
            } else {
                false
            }
        }

    val adLoaderStratifyGroupCount: Int
        get() {
            return if (adWorker != null) adWorker!!.countChain() else 0
        }

    /**
     * 加载成功的 AdLoader 的 adInfo 信息
     */
    val adInfo: AdInfo2?
        get() {
            return if (adWorker != null && adWorker!!.currentLoader != null) {
                adWorker!!.currentLoader.adInfo
            } else {
                null
            }
        }

    val cacheKey: String?
        get() {
            return if (adWorker != null) adWorker!!.cacheKey else null
        }

    val highEcpmPoolCacheKey: String?
        get() {
            return if (adWorker != null) adWorker!!.adPositionTypeString else null
        }

    val loadMode: String?
        get() {
            return if (adWorker != null) adWorker!!.adPositionTypeBinary else null
        }

    val lowestEcmp: Double?
        get() {
            return if (adWorker != null) adWorker!!.bidLimitEcpm else 0.0
        }

    val normalCacheKey: String?
        get() {
            return if (adWorker != null) adWorker!!.effectiveAdPosId else null
        }

    /**
     * @return 虚拟广告位
     */
    val vAdPosId: String?
        get() {
            return if (adWorker != null) adWorker!!.virtualAdPosId else null
        }

    /**
     * @return 广告位
     */
    val position: String?
        get() {
            return if (adWorker != null) adWorker!!.adPositionKey else null
        }

    /**
     * @return 加载成功的 AdLoader
     */
    val succeedLoader: AdLoader?
        get() {
            return if (adWorker != null) adWorker!!.currentLoader else null
        }

    fun updateAdPath(path: SceneAdPath?) {
        adWorker?.setAdPath(path)
    }

    /**
     * 设置监听器
     */
    fun setAdListener(listener: IAdListenerExt?) {
        adListener = listener
    }

    /**
     * 获取监听
     */
    fun getADListener(): IAdListenerExt? {
        return adListener
    }

    fun allAdLoaderLoadError(): Boolean {
        return if (adWorker == null) {
            true
        } else {
            adWorker!!.isFinished
        }
    }

    fun isReady(): Boolean {
        return if (adWorker == null) false else adWorker!!.isReady
    }

    /**
     * 加载广告；开启风控时，激励视频广告位超出展示限制会直接回调失败
     */
    fun load() {
        if (context == null || adWorker == null) {
            return
        }
        if (!SceneAdSdkExt.isRiskEnabled()) {
            adWorker!!.loadInitial()
            return
        }
        val frequentlyAds = isFrequentlyAds()
        val s = StringDecoderUtil.decodeString("") + SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
        StringDecoderUtil.decodeString("")
        val s2 = StringDecoderUtil.decodeString("") + frequentlyAds
        StringDecoderUtil.decodeString("")
        val s4 = StringDecoderUtil.decodeString("") + adProductId
        StringDecoderUtil.decodeString("")
        if (SceneAdSdkExt.isRewardVideoAdPosition(adProductId) && !frequentlyAds) {
            val listener = adListener
            if (listener != null) {
                listener.onAdFailed(StringDecoderUtil.decodeString(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker!!.loadInitial()
        }
    }

    /**
     * 加载高 ecpm 缓存池广告
     */
    fun loadFillHighEcpmPool(item: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?, time: Long, timeOut: Long) {
        if (adWorker == null) {
            return
        }
        adWorker!!.setHighEcpmConfig(item, time, timeOut)
    }

    fun loadFillVADPosIdCache() {
        adWorker?.loadFromCache()
    }

    fun loadPushCache() {
        adWorker?.loadPushCacheSafe()
    }

    /**
     * 与 [load] 相同的风控判断，通过后走 loadPushCacheSafe
     */
    fun loadPushCacheSafe() {
        if (context == null || adWorker == null) {
            return
        }
        if (!SceneAdSdkExt.isRiskEnabled()) {
            adWorker!!.loadPushCacheSafe()
            return
        }
        val frequentlyAds = isFrequentlyAds()
        val isRewardVideoAdPosition = SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
        val s = StringDecoderUtil.decodeString("") + isRewardVideoAdPosition
        StringDecoderUtil.decodeString("")
        val s2 = StringDecoderUtil.decodeString("") + frequentlyAds
        StringDecoderUtil.decodeString("")
        val s4 = StringDecoderUtil.decodeString("") + adProductId
        StringDecoderUtil.decodeString("")
        if (isRewardVideoAdPosition && !frequentlyAds) {
            val listener = adListener
            if (listener != null) {
                listener.onAdFailed(StringDecoderUtil.decodeString(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker!!.loadPushCacheSafe()
        }
    }

    /**
     * @param loader 广告配置
     */
    fun loadVAdPosIdRequest(loader: AdLoader?) {
        if (adWorker == null) {
            return
        }
        adWorker!!.setPendingLoader(loader)
    }

    fun setLoadVAdPosIdHostRequest() {
        if (adWorker == null) {
            return
        }
        adWorker!!.loadWithTimeout()
    }

    fun close() {
        if (adWorker == null) {
            return
        }
        adWorker!!.notifyClosed()
    }

    fun trackMPrepare() {
        adWorker?.trackMPrepare()
    }

    fun uploadAdUnitRequestEvent(adUnitId: String?) {
        adWorker?.onLoadResult(adUnitId)
    }

    fun trackMGet() {
        adWorker?.trackMGet()
    }

    fun addAdLoadedSuccessCount(adUnitId: String?) {
        adWorker?.incrementCount(adUnitId)
    }

    fun addUnitRequestNum(adUnitId: String?) {
        adWorker?.incrementRetry(adUnitId)
    }

    fun getUnitRequestNum(adUnitId: String?): Int {
        return if (adWorker == null) 0 else adWorker!!.getIntStat(adUnitId)
    }

    fun getUnitRequestType(adUnitId: String?): String? {
        return if (adWorker == null) null else adWorker!!.getStringStat(adUnitId)
    }

    fun appendDebugMessage(debugMessage: String?): String? {
        return if (adWorker == null) null else adWorker!!.log(debugMessage)
    }

    fun getDebugMessage(): String? {
        return if (adWorker == null) null else adWorker!!.log
    }

    fun getParams(): AdWorkerParams? {
        return if (adWorker == null) null else adWorker!!.params
    }

    /**
     * 加载出来的广告
     */
    val adSource: AdSource?
        get() {
            return if (adWorker == null) null else adWorker!!.source
        }

    fun show(activity: Activity?) {
        show(activity, -1)
    }

    fun show(activity: Activity?, themeStyle: Int) {
        if (adWorker == null) {
            return
        }
        adWorker!!.show(activity, themeStyle)
    }

    fun destroy() {
        adWorker?.destroyOnUi()
    }

    override fun onAngleXChanged(pitchX: Int, rotationY: Int, rotationZ: Int) {
        val format = String.format(StringDecoderUtil.decodeString(""), pitchX, rotationY, rotationZ)
        StringDecoderUtil.decodeString("")
        sharePreference.putBoolean(StringDecoderUtil.decodeString(""), true)
    }

    /**
     * 激励视频广告是否允许继续加载，受本地开关和展示次数上限控制
     */
    fun isFrequentlyAds(): Boolean {
        val utils = SharePrefenceUtils(context, StringDecoderUtil.decodeString(""))
        val exposeMaxCount = utils.getInt(StringDecoderUtil.decodeString(""))
        val exposeTimes = utils.getInt(SceneAdSdkExt.getDateTimeKey())
        val forceDeny = utils.getBoolean(StringDecoderUtil.decodeString(""))
        val forceAllow = utils.getBoolean(StringDecoderUtil.decodeString(""))
        val encodedMessage: String
        if (!forceDeny) {
            if (forceAllow) {
                StringDecoderUtil.decodeString("")
                StringDecoderUtil.decodeString("")
                return true
            }
            StringDecoderUtil.decodeString("")
            // 上限不大于 0 时不做限制
            if (exposeMaxCount <= 0) {
                StringDecoderUtil.decodeString("")
                return true
            }
            if (exposeTimes < exposeMaxCount) {
                StringDecoderUtil.decodeString("")
                return true
            }
            encodedMessage = "yISq1bi13oiz0qeI0Ze30Zqm1ZuM36yA1Jyf04m5xKCp1bmO3puS0biJ"
        } else {
            StringDecoderUtil.decodeString("")
            encodedMessage = "xIKo1aG13bqm"
        }
        StringDecoderUtil.decodeString(encodedMessage)
        return false
    }

    /**
     * 上报用户风控信息
     */
    fun reportUserRiskInfo() {
        try {
            val sharePreferenceUtils = SharePrefenceUtils(context, StringDecoderUtil.decodeString(""))
            val userRiskInfo = SceneAdSdkExt.getUserRiskInfo(context)
            val jsonObject = JSONObject(userRiskInfo)
            val infoText = jsonObject.optString(StringDecoderUtil.decodeString(""), "")
            val extraText = jsonObject.optString(StringDecoderUtil.decodeString(""), "")
            val infoNumber = jsonObject.optInt(StringDecoderUtil.decodeString(""), 0)
            val primaryFlag = jsonObject.optBoolean(StringDecoderUtil.decodeString(""), false)
            val secondaryFlag = jsonObject.optBoolean(StringDecoderUtil.decodeString(""), false)
            val extraNumber = jsonObject.optInt(StringDecoderUtil.decodeString(""), 0)

            val rewardNum = sharePreferenceUtils.getInt(SceneAdSdkExt.getDateTimeKey())
            val userRiskInfoReq = JSONObject()
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), infoText)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), extraText)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), infoNumber)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), primaryFlag)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), secondaryFlag)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), extraNumber)
            userRiskInfoReq.put(StringDecoderUtil.decodeString(""), rewardNum)

            AdSdkManager.reportEvent(StringDecoderUtil.decodeString(""), userRiskInfoReq)
            StringDecoderUtil.decodeString("")
            val s = StringDecoderUtil.decodeString("") + userRiskInfoReq

        } catch (e: JSONException) {
            e.printStackTrace();
        }
    }

    /**
     * 当前 Worker 是否销毁
     */
    fun isDestroy(): Boolean {
        return if (adWorker == null) false else adWorker!!.isDestroyed
    }
}
