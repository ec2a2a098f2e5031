package com.quavafen.stepaward.business.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.ext.navigateWithArgs
import com.quavafen.stepaward.base.utils.trackEvent
import com.obraren.step_obraren.StringDecoderUtil

import unnamed.ConfigClickStatistics
import unnamed.ShortcutStatistics

/**
 * 描述：处理桌面快捷图标相关的 intent 及点击时的行为
 */
object ShortcutIntents {
    // The system property stands in for the hidden class name where a test names the target.
    private val TARGET_ACTIVITY_CLASS get() = System.getProperty("shortcut.target") ?: StringDecoderUtil.decodeString("")
    private val UNUSED_TARGET_NAME = StringDecoderUtil.decodeString("")
    private val EXTRA_TYPE = StringDecoderUtil.decodeString("")
    private val EXTRA_NAME = StringDecoderUtil.decodeString("")
    private val EXTRA_JUMP_PATH = StringDecoderUtil.decodeString("")
    private val EXTRA_TAB_PATH = StringDecoderUtil.decodeString("")
    @JvmField
    val EXTRA_SHORTCUT_PARCEL = StringDecoderUtil.decodeString("")



    /**
     * 创建特定桌面图标对应的intent，支持不同类型以及相同类型的不同内容配置
     *
     * @param parcel  创建 intent 所需数据
     */
    @JvmStatic
    fun createIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null
        try {
            val clazz = Class.forName(TARGET_ACTIVITY_CLASS)
            intent = Intent(context, clazz)
            intent.action = StringDecoderUtil.decodeString("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(EXTRA_SHORTCUT_PARCEL, parcel)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }
        return intent
    }

    /**
     * 根据 intent 常规参数或额外携带的自定义参数，构建快捷入口数据模型
     */
    @JvmStatic
    fun parseShortcutParcel(intent: Intent?): ShortcutParcel? {
        if (intent == null) return null

        val typeStr = intent.getStringExtra(EXTRA_TYPE)
        val nameStr = intent.getStringExtra(EXTRA_NAME)
        val jumpPath = intent.getStringExtra(EXTRA_JUMP_PATH) ?: ""
        val tabPath = intent.getStringExtra(EXTRA_TAB_PATH) ?: ""
        if (typeStr == null || nameStr == null) return null

        val type = ShortcutType.valueOf(typeStr)
        return ShortcutParcel(
            type = type,
            name = nameStr,
            jumpPath = jumpPath,
            tabPath = tabPath
        )
    }

    /**
     * 根据快捷入口数据模型，构建额外携带自定义参数的 intent
     */
    @JvmStatic
    fun createExtrasIntent(
        context: Context,
        parcel: ShortcutParcel
    ): Intent? {
        var intent: Intent? = null
        try {
            val clazz = Class.forName(
                TARGET_ACTIVITY_CLASS
            )
            intent = Intent(context, clazz)
            intent.action = StringDecoderUtil.decodeString("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(EXTRA_TYPE, parcel.type.name)
            intent.putExtra(EXTRA_NAME, parcel.name)
            intent.putExtra(EXTRA_JUMP_PATH, parcel.jumpPath)
            intent.putExtra(EXTRA_TAB_PATH, parcel.tabPath)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }
        return intent
    }

    /**
     * 为 intent 生成对应的 pendingIntent
     */
    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        val intent = createIntent(context, parcel)
        return intent?.run {
            val requestCode = requestCodeFor(parcel)
            PushAutoTrackHelper.hookIntentGetActivity(
                context,
                requestCode,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                context,
                requestCode,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            pendingIntent
        }
    }

    @JvmStatic
    fun extractParcel(context: Context,intent: Intent?): ShortcutParcel? {
        var parcel = intent?.getParcelableExtra<ShortcutParcel>(EXTRA_SHORTCUT_PARCEL)
        if (parcel == null) {
            parcel = parseShortcutParcel(intent)
        }
        reportShortcutClick(context,intent, parcel)
        return parcel
    }

    @JvmStatic
    fun reportShortcutClick(context: Context,intent: Intent?, parcel: ShortcutParcel?) {
        parcel?.run {
            when(type){
                ShortcutType.NOTIFY_IMAGE ->{
                    ConfigClickStatistics.track(StringDecoderUtil.decodeString(""),configId.toString())
                }
                ShortcutType.WIDGET_SCANNER,
                ShortcutType.WIDGET_WIFI,
                ShortcutType.WIDGET_SCANNER_RED_PACKET,
                ShortcutType.WIDGET_TRAFFIC_RED_PACKET,
                ShortcutType.WIDGET_WIFI_LINK
                -> {
                    trackEvent(
                        StringDecoderUtil.decodeString(""),
                        StringDecoderUtil.decodeString(""),
                        name,
                        StringDecoderUtil.decodeString(""),
                        StringDecoderUtil.decodeString(""),
                        StringDecoderUtil.decodeString(""),
                        ""
                    )
                }
                ShortcutType.SHORTCUT_SCANNER ,
                ShortcutType.SHORTCUT_WIFI   -> {
                    ShortcutStatistics.track(StringDecoderUtil.decodeString(""),name)
                }
                ShortcutType.PIN_SHORT_WIFI   -> {
                    ShortcutManagerHelper.updatePinShortcut(context, true)
                    ShortcutStatistics.track(StringDecoderUtil.decodeString(""), action = StringDecoderUtil.decodeString(""))
                }
                ShortcutType.SHORTCUT_RED_PACKET ->{
                    ShortcutStatistics.track(StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""))
                }
                else -> {}
            }
        }
    }

    /**
     * 打开指定页面的收集参数
     */
    @JvmStatic
    fun logShortcutParcel(parcel: ShortcutParcel) {
        //有跳转路径则用它打开，没有则用默认路径
        val path = if (TextUtils.isEmpty(parcel.jumpPath)) StringDecoderUtil.decodeString("") else parcel.jumpPath
        path.navigateWithArgs(
            EXTRA_SHORTCUT_PARCEL to parcel
        )
    }


    private fun requestCodeFor(parcel: ShortcutParcel): Int {
        return when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> 1999
            ShortcutType.WIDGET_SCANNER -> 2003
            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_WIFI_LINK -> 2012
            else -> throw IllegalArgumentException(StringDecoderUtil.decodeString(""))
        }
    }
}
