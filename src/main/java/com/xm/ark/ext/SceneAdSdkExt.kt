package com.xm.ark.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import cn.shuzilm.core.Main
import cn.tongdun.android.shell.FMAgent
import com.android.volley.Request
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.xm.ark.adcore.core.AdSdkManager
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.net.NetSeverUtils
import com.xm.ark.base.net.SecurityNetRequest
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.IUserService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.base.utils.device.AppUtils
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import com.xm.ark.base.utils.thread.CommonCachedExecutors
import com.xm.ark.base.utils.thread.ThreadUtils
import com.obraren.step_obraren.StringDecoderUtil
import risk.device.check.core.AppStatusReceiver
import risk.device.check.core.ApplicationBinder
import risk.device.check.core.DeviceCheckTask
import risk.device.check.core.InitLatch
import risk.device.check.core.ReportTask
import risk.device.check.core.StepHandle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

object SceneAdSdkExt {

    /**
     *获取默认开启的广告位字段列表
     */
    @JvmField
    var defaultRewardVideoAdPositions: Array<String>? = null

    @JvmField
    val initLatch = InitLatch(2)

    @JvmField
    var riskEnabled = true

    /**
     *数盟查询结果
     */
    @JvmStatic
    fun onQueryIdResult(
        application: Application,
        listener: ShuMengDeviceStateListener?,
        params: SceneAdParams,
        code: String?
    ) {
        var valid = false

        // 检测返回结果是否合法（不是全 0）
        if (!TextUtils.isEmpty(code)) {
            val trim = code!!.trim { it <= ' ' }
            for (c in trim.toCharArray()) {
                if (c != '0') {
                    valid = true
                    break
                }
            }
        }

        val shuMengResult = StringDecoderUtil.decode("") + code
        StringDecoderUtil.decode("")

        // 分发设备状态
        dispatchDeviceState(application, valid, code, listener)

        StringDecoderUtil.decode("")
        if (!valid) {
            StringDecoderUtil.decode("")
            // 结果无效时 cdid 置为 null
            AdSdkManager.setCdid(null)
        } else {
            StringDecoderUtil.decode("")
            AdSdkManager.setCdid(code)
        }

        // 通知等待 cdid 的线程，只计数一次
        synchronized(initLatch) {
            if (!initLatch.states.get(2)) {
                initLatch.states.put(2, true)
                initLatch.latch.countDown()
            }
        }

        if (params.shumengInitListener != null) {
            params.shumengInitListener!!.onResult(valid, AdSdkManager.getMdidInfo().cdid)
        }
    }

    // 拼接当前时间格式化后的 key
    @JvmStatic
    fun getDateTimeKey(): String {
        return StringDecoderUtil.decode("") +
            SimpleDateFormat(StringDecoderUtil.decode("")).format(Date(System.currentTimeMillis()))
    }

    /**
     * 初始化SDK
     *
     * @param application    Application
     * @param params         SceneAdParams
     * @param riskParams     风险参数（传入null表示使用默认配置）
     * @param listener       设备状态监听
     */
    @JvmStatic
    fun init(
        application: Application,
        params: SceneAdParams,
        riskParams: RiskParams?,
        listener: ShuMengDeviceStateListener?
    ) {
        if (!TextUtils.equals(AppUtils.getCurProcessName(application), application.packageName)) {
            //非主进程不初始化
            return
        }

        AdSdkManager.initSdkDelayed(application, params)

        val deviceId = SPUtils.getInstance().getString(StringDecoderUtil.decode(""))
        if (params.isDebug && !TextUtils.isEmpty(deviceId)) {
            AdSdkManager.setDeviceId(deviceId)
        }

        if (riskParams != null && !riskParams.isRiskEnabled()) {
            riskEnabled = false
            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
        } else {
            riskEnabled = true

            initDeviceSetup(application)

            //初始化并注册QueryID
            initShuMengSdk(application, params, listener)

            StepHandle.setPackage(params.prdid, params.isSupportGroupPackages)

            // 初始化同盾SDK
            initFMAgent(application)
        }
    }

    @JvmStatic
    fun checkAndUpdateCdid(lastCdid: String?, application: Application) {
        try {
            initLatch.latch.await(10 * 2.toLong(), TimeUnit.SECONDS)
        } catch (e: java.lang.Exception) {
            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
        }
        if (AdSdkManager.getMdidInfo() == null || TextUtils.isEmpty(AdSdkManager.getMdidInfo().cdid)) {
            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
            return
        }
        val cdid = AdSdkManager.getMdidInfo().cdid
        StringDecoderUtil.decode("")
        if (cdid == lastCdid) {
            StringDecoderUtil.decode("")
            return
        }

        StringDecoderUtil.decode("")
        val service = ModuleService.getService(
            IUserService::class.java
        )
        service.updateUserCdid(cdid, { jsonObject ->
            val SP = SharePrefenceUtils(application, StringDecoderUtil.decode(""))
            SP.putString(StringDecoderUtil.decode(""), cdid)
            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
        }, { volleyError ->
            val msg = StringDecoderUtil.decode("") + volleyError.networkResponse
            StringDecoderUtil.decode("")
        })
    }

    /**
     * 同盾SDK上报黑盒子到后台
     *
     * @param blackBox 黑盒子
     */
    @JvmStatic
    fun reportDeviceInfo(blackBox: String?) {
        val message = StringDecoderUtil.decode("") + blackBox
        StringDecoderUtil.decode("")

        if (!TextUtils.isEmpty(blackBox)) {
            ApplicationBinder(AdSdkManager.getApp())

            val jsonObject = JSONObject()
            jsonObject.put(StringDecoderUtil.decode(""), 2)
            jsonObject.put(StringDecoderUtil.decode(""), blackBox)
            val module: IModuleSceneAdService = ModuleService.getService(
                IModuleSceneAdService::class.java
            )
            val netMode: Int = module.netMode
            val url = NetSeverUtils.getUrl(
                StringDecoderUtil.decode(
                    if (netMode == 1) ""
                    else ""
                ),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode("")
            )
            val request = SecurityNetRequest.requestBuilder(AdSdkManager.getApp()).Url(url)
                .Json(jsonObject)
                .Method(Request.Method.POST)
                .build()
            request.request()
        }
    }

    @JvmStatic
    fun fetchDeviceState(
        blackBox: String?,
        context: Context,
        listener: ShuMengDeviceStateListener?
    ) {
        if (TextUtils.isEmpty(blackBox)) {
            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
            return
        }

        try {
            DeviceCheckTask(context).execute(true)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        } catch (e1: JSONException) {
            e1.printStackTrace()
            return
        }
        val url = StringDecoderUtil.decode("")
        var conn: HttpURLConnection?
        val responseText = StringBuilder()
        try {
            conn = URL(String.format(url, blackBox, context.packageName)).openConnection() as HttpURLConnection
            conn.requestMethod = StringDecoderUtil.decode("")
            conn.setRequestProperty(
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode("")
            )
            conn.connectTimeout = 5000
            conn.readTimeout = 10000

            // 2. 连接与数据获取
            conn.connect()

            val responseCode = conn.responseCode
            if (responseCode != 200) {
                return
            }

            try {
                // 以文本方式接收
                // BufferedReader：采用缓冲区读取数据，适用于大量、连续的文本数据
                BufferedReader(InputStreamReader(conn.inputStream)).use { reader ->
                    var oneLine: String?

                    while (reader.readLine().also { oneLine = it } != null) {
                        // 读取服务端返回的文本数据
                        oneLine?.also {
                            responseText.append(it)
                        }
                    }
                }
            } finally {
                // 3. 关闭链接
                conn.disconnect()
            }

            StringDecoderUtil.decode("")
            StringDecoderUtil.decode("")
            // 进行JSON解析
            val result = JSONObject(responseText.toString())

            // 根据属性名读取属性值
            val deviceState = result.optInt(StringDecoderUtil.decode(""), -1)
            val sessionId = result.optString(StringDecoderUtil.decode(""), "")
            listener?.onDeviceStateResult(true, deviceState, sessionId)

            if (deviceState < 0) {
                return
            }
            // 上报设备状态
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoderUtil.decode(""), deviceState)
            if (!TextUtils.isEmpty(sessionId)) {
                jsonObject.put(StringDecoderUtil.decode(""), sessionId)
            }

            StringDecoderUtil.decode("")
            val message = StringDecoderUtil.decode("") + jsonObject
            ReportTask(context)
                .report(
                    false,
                    jsonObject.toString(),
                    false,
                    null,
                    false,
                    false,
                    null,
                    null
                )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dispatchDeviceState(
        context: Context,
        isQueryIdValid: Boolean,
        code: String?,
        listener: ShuMengDeviceStateListener?
    ) {
        if ((listener != null) &&
            ((!isQueryIdValid || TextUtils.isEmpty(code)))
        ) {
            listener.onDeviceStateResult(false, -1, null)
            DeviceCheckTask(context).execute(true)
            return
        }
        ThreadUtils.runInGlobalWorkThread {
            fetchDeviceState(code, context, listener)
        }
    }

    @JvmStatic
    fun initDeviceSetup(application: Application) {
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        if (application.packageName != currentProcessName) {
            return
        }
        val sp = SharePrefenceUtils(application, StringDecoderUtil.decode(""))
        sp.putBoolean(StringDecoderUtil.decode(""), false)
        val mAppStatusReceiver = AppStatusReceiver(application)
        val mFilter = IntentFilter()
        mFilter.addAction(StringDecoderUtil.decode(""))
        mAppStatusReceiver.context.registerReceiver(mAppStatusReceiver, mFilter)
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                try {
                    val filter = IntentFilter()
                    filter.addAction(StringDecoderUtil.decode(""))
                    mAppStatusReceiver.context.registerReceiver(mAppStatusReceiver, filter)
                } catch (e: java.lang.Exception) {
                    val msg = StringDecoderUtil.decode("") + e.localizedMessage
                    StringDecoderUtil.decode("")
                }
            }

            override fun onBackground(activity: Activity?) {
                try {
                    mAppStatusReceiver.context.unregisterReceiver(mAppStatusReceiver)
                } catch (e: java.lang.Exception) {
                    val msg = StringDecoderUtil.decode("") + e.localizedMessage
                    StringDecoderUtil.decode("")
                }
            }
        })
        ThreadUtils.runInGlobalWorkThread {
            //获取IP地址，检查是否变化
            NetworkUtils.getIPAddressAsync(true) { ip ->
                val originIp = sp.getString(StringDecoderUtil.decode(""))
                var isChange = false
                if (!TextUtils.isEmpty(ip) && (TextUtils.isEmpty(originIp) || originIp != ip)) {
                    sp.putString(StringDecoderUtil.decode(""), ip)
                    isChange = true
                }
                val msg = StringDecoderUtil.decode("") + isChange
                StringDecoderUtil.decode("")
                ReportTask(application).report(true, null, isChange, null, false, false, null, null)
            }
            sp.putBoolean(StringDecoderUtil.decode(""), false)
            VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket {
                if (!sp.getBoolean(StringDecoderUtil.decode(""), false)) {
                    StringDecoderUtil.decode("")
                    StringDecoderUtil.decode("")
                    sp.putBoolean(StringDecoderUtil.decode(""), true)
                    ReportTask(application).report(false, null, false, null, true, false, null, null)
                    reportEnvironment(application, true)
                }
            }
            reportEnvironment(application, false)
        }
    }

    /**
     * 初始化数盟SDK
     */
    @JvmStatic
    fun initShuMengSdk(application: Application, params: SceneAdParams, listener: ShuMengDeviceStateListener?) {

        val shuMengAppKey: String = if (TextUtils.isEmpty(params.shuMengAppKey)) {
            StringDecoderUtil.decode("")
        } else {
            params.shuMengAppKey
        }

        val spUtils = SharePrefenceUtils(application, StringDecoderUtil.decode(""))
        val lastCdid = spUtils.getString(StringDecoderUtil.decode(""))

        Main.init(application, shuMengAppKey)
        Main.setConfig(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""))
        Main.setConfig(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""))

        Main.getQueryID(application, params.activityChannel, null, 1) { code ->
            onQueryIdResult(application, listener, params, code)
        }

        CommonCachedExecutors.runInThread {
            checkAndUpdateCdid(lastCdid, application)
        }
    }

    @JvmStatic
    fun initFMAgent(context: Context) {
        // 初始化同盾SDK
        val env = FMAgent.ENV_PRODUCTION
        val options = HashMap<String, Boolean>()
        options[FMAgent.OPTION_INSTALLPACKAGES_ENABLE] = false
        options[FMAgent.OPTION_SENSOR_ENABLE] = false
        FMAgent.initWithCallback(context, env, options) { blackBox ->
            reportDeviceInfo(blackBox)
        }

        StringDecoderUtil.decode("")
        StringDecoderUtil.decode("")
    }

    @JvmStatic
    fun reportEnvironment(context: Context, virtual: Boolean) {
        try {
            val jsonObject = JSONObject()
            if (virtual) {
                jsonObject.put(StringDecoderUtil.decode(""), true)
            } else {
                jsonObject.put(StringDecoderUtil.decode(""), WCUtils.isSimCardReady())
                jsonObject.put(StringDecoderUtil.decode(""), WCUtils.isUSBDebugSetting(context))
                jsonObject.put(StringDecoderUtil.decode(""), getVersion())
            }
            AdSdkManager.reportStatistics(jsonObject)

            StringDecoderUtil.decode("")
            val data = StringDecoderUtil.decode("") + jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getUserRiskInfo(context: Context?): String? {
        val spStrategy = SharePrefenceUtils(context, StringDecoderUtil.decode(""))
        return spStrategy.getString(StringDecoderUtil.decode(""))
    }

    @JvmStatic
    fun getVersion(): String {
        return StringDecoderUtil.decode("")
    }

    /**
     * 初始化SDK
     *
     * @param application    Application
     * @param params         SceneAdParams
     * @param listener       设备状态监听
     */
    @JvmStatic
    fun init(application: Application, params: SceneAdParams, listener: ShuMengDeviceStateListener?) {
        init(application, params, null, listener)
    }

    /**
     * 根据广告位id判断该广告位是否开启激励视频广告功能
     */
    @JvmStatic
    fun isRewardVideoAdPosition(adPositionId: String?): Boolean {
        val sp = SharePrefenceUtils(
            AdSdkManager.getApp(),
            StringDecoderUtil.decode("")
        )
        val rewardVideoConfig = sp.getString(StringDecoderUtil.decode(""))
        val positionMessage = StringDecoderUtil.decode("") + adPositionId
        StringDecoderUtil.decode("")
        val configMessage = StringDecoderUtil.decode("") + rewardVideoConfig
        StringDecoderUtil.decode("")
        StringDecoderUtil.decode("")
        StringBuilder()
            .append(StringDecoderUtil.decode(""))
            .append(if (defaultRewardVideoAdPositions != null) Arrays.toString(defaultRewardVideoAdPositions) else null)
            .toString()
        try {
            if (!TextUtils.isEmpty(rewardVideoConfig)) {
                val jsonArray = JSONArray(rewardVideoConfig)
                if (jsonArray.length() > 0) {

                    // 如果接口返回了自己的广告位，则以接口为准，否则以本地默认配置为准
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val decryptCode = jsonObject.optString(StringDecoderUtil.decode(""))
                        if (!TextUtils.isEmpty(decryptCode) && decryptCode == adPositionId) {
                            return true
                        }
                    }
                } else if (defaultRewardVideoAdPositions != null && defaultRewardVideoAdPositions!!.isNotEmpty()) {
                    // 未配置时走默认广告位
                    for (decryptCode in defaultRewardVideoAdPositions!!) {
                        if (!TextUtils.isEmpty(decryptCode) && decryptCode == adPositionId) {
                            return true
                        }
                    }
                }
            } else if (defaultRewardVideoAdPositions != null && defaultRewardVideoAdPositions!!.isNotEmpty()) {
                // 未配置时走默认广告位
                for (decryptCode in defaultRewardVideoAdPositions!!) {
                    if (!TextUtils.isEmpty(decryptCode) && decryptCode == adPositionId) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 安全层是否启用
     */
    @JvmStatic
    fun isRiskEnabled(): Boolean {
        return riskEnabled
    }

    @JvmStatic
    fun setDefaultRewardVideoAdPosition(positions: Array<String>?) {
        defaultRewardVideoAdPositions = positions
    }
}
