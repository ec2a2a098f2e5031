package com.quavafen.stepaward.business.web.fake

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quavafen.stepaward.base.utils.PermissionRequester
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.netstat.NetStatsManager
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.utils.ThreadUtils2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.PageNavigator
import unnamed.SizeFormatter
import com.zensaza.traffic.util.speed.SpeedTester
import unnamed.TrafficLimitStore
import wendu.dsbridge.CompletionHandler

class NewFakeWebInterface(private val context: Context) {

    @Volatile
    private var state = 0
    private var speedMonitor: SpeedTester? = null
    private val downloading = AtomicBoolean(false)


    private var speedText = StringDecoderUtil.decodeString("")
    private var downloadText = StringDecoderUtil.decodeString("")
    private var uploadText = StringDecoderUtil.decodeString("")

    private fun buildStatusJson(finished: Boolean): String {
        val jo = JSONObject()
        jo.put(StringDecoderUtil.decodeString(""), speedText)
        jo.put(StringDecoderUtil.decodeString(""), downloadText)
        jo.put(StringDecoderUtil.decodeString(""), uploadText)
        jo.put(StringDecoderUtil.decodeString(""), finished)
        return jo.toString()
    }

    @JavascriptInterface
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        val trafficLimitOne = jsonObject.getLong(StringDecoderUtil.decodeString(""))
        val trafficLimitTwo = jsonObject.getLong(StringDecoderUtil.decodeString(""))
        TrafficLimitStore.setLimitOne(context, trafficLimitOne)
        TrafficLimitStore.setLimitTwo(context, trafficLimitTwo)
    }

    @JavascriptInterface
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler) {
        val jsonObject = JSONObject()
        var trafficLimitOne = TrafficLimitStore.getLimitOne(context)
        var trafficLimitTwo = TrafficLimitStore.getLimitTwo(context)
        if (trafficLimitOne == 0L) {
            trafficLimitOne = -1L
        }
        if (trafficLimitTwo == 0L) {
            trafficLimitTwo = -1L
        }
        jsonObject.put(StringDecoderUtil.decodeString(""), trafficLimitOne)
        jsonObject.put(StringDecoderUtil.decodeString(""), trafficLimitTwo)
        handle.complete(jsonObject.toString())

    }

    @JavascriptInterface
    fun checkHasUsagePermission(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        val jsonObject = JSONObject()
        jsonObject.put(
            StringDecoderUtil.decodeString(""),
            NetStatsManager.instance.hasUsagePermission(context)
        )
        handle.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        ThreadUtils2.runOffMainThread {
            val jsonObject = JSONObject()
            val netSpeed = NetStatsManager.instance.getCurrentNetSpeed()
            jsonObject.put(StringDecoderUtil.decodeString(""), netSpeed.getUploadSpeed())
            jsonObject.put(StringDecoderUtil.decodeString(""), netSpeed.getDownloadSpeed())
            handle.complete(jsonObject.toString())
        }
    }

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        ThreadUtils2.runOffMainThread {
            val responseObject = JSONObject()
            if (jsonObject != null) {
                val startTimestamps = jsonObject.getLong(StringDecoderUtil.decodeString(""))
                val endTimestamps = jsonObject.getLong(StringDecoderUtil.decodeString(""))
                val mobileTraffic = NetStatsManager.instance.getMobileTraffic(context, startTimestamps, endTimestamps)
                responseObject.put(StringDecoderUtil.decodeString(""), mobileTraffic)
            } else {
                responseObject.put(StringDecoderUtil.decodeString(""), 0)
            }
            handle.complete(responseObject.toString())
        }
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        ThreadUtils2.runOffMainThread {
            val responseObject = JSONObject()
            if (jsonObject != null) {
                val startTimestamps = jsonObject.getLong(StringDecoderUtil.decodeString(""))
                val endTimestamps = jsonObject.getLong(StringDecoderUtil.decodeString(""))
                val resultList = NetStatsManager.instance.getAppTraffic(context, startTimestamps, endTimestamps)
                responseObject.put(
                    StringDecoderUtil.decodeString(""),
                    JSON.toJSONString(resultList)
                )
            } else {
                responseObject.put(StringDecoderUtil.decodeString(""), "")
            }
            handle.complete(responseObject.toString())
        }
    }


    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        NetStatsManager.instance.requestUsagePermission()
    }


    @JavascriptInterface
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        PermissionRequester.requestPermission(
            context,
            StringDecoderUtil.decodeString(""),
            object : PermissionRequester.PermissionCallback() {
                override fun onGranted() {
                    if (downloading.compareAndSet(false, true)) {
                        val imageUrl: String = jsonObject?.getString(StringDecoderUtil.decodeString("")).orEmpty()
                        if (TextUtils.isEmpty(imageUrl)) {
                            downloading.set(false)
                            ToastUtils.showLong(StringDecoderUtil.decodeString(""))
                            return
                        }
                        val finalUrl = if (imageUrl.startsWith(StringDecoderUtil.decodeString(""))) {
                            imageUrl
                        } else {
                            StringDecoderUtil.decodeString("") + imageUrl
                        }
                        loadAndSaveImage(finalUrl)
                    } else {
                        ToastUtils.showLong(StringDecoderUtil.decodeString(""))
                    }
                }

            }
        )
    }

    private fun loadAndSaveImage(url: String) {
        Glide.with(context)
            .asFile()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    val path = resource?.absolutePath.orEmpty()
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoderUtil.decodeString(""))
                        return false
                    }
                    copyToDcim(path)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoderUtil.decodeString(""))
                    return false
                }

            })
            .submit()
    }


    private fun copyToDcim(filePath: String) {
        val dcimPath =
            File(PathUtils.getExternalDcimPath(), StringDecoderUtil.decodeString("") + System.currentTimeMillis() + StringDecoderUtil.decodeString(""))
        val result: Boolean = FileUtils.copy(filePath, dcimPath.absolutePath)
        if(result){
            context.sendBroadcast(
                Intent(
                    StringDecoderUtil.decodeString(""),
                    Uri.parse(StringDecoderUtil.decodeString("") + dcimPath.absolutePath)
                )
            )
            ToastUtils.showShort(StringDecoderUtil.decodeString(""))
        }else {
            ToastUtils.showShort(StringDecoderUtil.decodeString(""))
        }
    }

    @JavascriptInterface
    fun networkSpeedTest(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
         when (jsonObject.getString(StringDecoderUtil.decodeString(""))) {
            StringDecoderUtil.decodeString("") -> {
                startNetworkSpeedMonitor()
                handle.complete(buildStatusJson(false))
            }

            StringDecoderUtil.decodeString("") -> {
                speedMonitor?.cancel()
                handle.complete(buildStatusJson(true))
            }

             StringDecoderUtil.decodeString("") -> {
                 if (state == 2) {
                     handle.complete(buildStatusJson(true))
                 } else {
                     handle.complete(buildStatusJson(false))
                 }
             }
        }
    }
    private fun startNetworkSpeedMonitor() {
        // 重置状态
        speedText = StringDecoderUtil.decodeString("")
        downloadText = StringDecoderUtil.decodeString("")
        uploadText = StringDecoderUtil.decodeString("")
        speedMonitor?.cancel()
        speedMonitor = SpeedTester.Builder()
            .setResultCallback { speed: String? -> applyFormattedSpeed(speed) }
            .setListener(object : SpeedTester.SpeedListener {
                override fun onStart() {
                }

                override fun onFinish(result: Long, result2: Long) {
                    state = 2
                    speedText = SizeFormatter.formatMegabytes(result)
                    downloadText = SizeFormatter.formatMegabytes(result2)
                }

                override fun onProgress(tempResult: Long, tempResult2: Long) {
                    speedText = SizeFormatter.formatMegabytes(tempResult)
                    downloadText = SizeFormatter.formatMegabytes(tempResult2)
                }
            })
            .setSampleCount(100)
            .setIntervalMs(2000)
            .build()
        state = 1
        speedMonitor?.start()
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        PageNavigator.openPrivacySecurity(context)
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler?) {
        FunctionEntrance.launchAgreementPage(context)
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        FunctionEntrance.launchPolicyPage(context)
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        PageNavigator.openAboutUs()
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageNavigator.openUserFeedback(
            context,
            StringDecoderUtil.decodeString("")
        )
    }
    private fun applyFormattedSpeed(speed: String?) {
        if (speed != null) {
            val formattedSpeed: String = SizeFormatter.formatDecimal(speed.toDouble(), 0)
            uploadText = formattedSpeed
        }
    }

}
