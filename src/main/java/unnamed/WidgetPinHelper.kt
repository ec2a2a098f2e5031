package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.quavafen.stepaward.base.utils.ext.isAccountReady
import com.quavafen.stepaward.base.utils.trackEvent
import com.quavafen.stepaward.business.shortcut.ShortcutManagerHelper
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import com.zensaza.toolwidgets.widgets.WifiWidget
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.utils.MmkvUtils
import kotlin.jvm.JvmStatic

class WidgetPinHelper {

    /**
     * 检查前置条件后引导添加 Widget
     *
     * vivo 机型非强制时仅首次直接添加缺失的 Widget 与桌面快捷方式，其余机型交由 [handlePinWidget] 处理
     *
     * @param context 上下文
     * @param isForced 是否强制添加
     * @param onFinished 不发起引导时的回调
     */
    fun checkAndPinWidget(context: Context, isForced: Boolean, onFinished: Action<Unit>) {
        // 确保账号状态已就绪
        if (!isAccountReady()) {
            StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }

        // 系统版本低于 Android O 或小米机型不直接添加 Widget
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomUtils.isXiaomi()) {
            StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }

        // OPPO 特殊处理：Android 9 及以下不弹窗
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }
        if (!AppUtils.isAppForeground()) {
            return
        }
        if (RomUtils.isVivo()) {
            if (isForced) {
                onFinished.invoke()
            } else {
                if (sVivoPending) {
                    sVivoPending = false
                    pinWidgetsAndShortcut(context)
                } else {
                    onFinished.invoke()
                }
            }
            return
        }

        // 逻辑分支处理
        handlePinWidget(context, isForced, onFinished)
    }

    /**
     * 处理 Widget 添加的核心业务逻辑：按频控交替引导 Wi-Fi 联网 Widget 与流量红包 Widget
     */
    fun handlePinWidget(
        context: Context,
        isForced: Boolean,
        onFinished: Action<Unit>,
    ) {
        StringDecoderUtil.decode("")

        // 1. 读取频控次数
        var trafficPinCount = com.obraren.tool.utils.MmkvUtils.getInt(StringDecoderUtil.decode(""), 0)
        var wifiPinCount = com.obraren.tool.utils.MmkvUtils.getInt(StringDecoderUtil.decode(""), 0)

        // 流量红包 Widget 未放置且 Wi-Fi 相关 Widget 不全时，重置频控次数
        val hasAnyExistingWidget = WidgetChecker.hasWifiWidget(context) && WidgetChecker.hasWifiLinkWidget(context)
                || WidgetChecker.hasTrafficWidget(context)
        if (!hasAnyExistingWidget) {
            com.obraren.tool.utils.MmkvUtils.putInt(StringDecoderUtil.decode(""), 0)
            com.obraren.tool.utils.MmkvUtils.putInt(StringDecoderUtil.decode(""), 0)
            trafficPinCount = 0
            wifiPinCount = 0
            StringDecoderUtil.decode("")
        }

        // =========================
        // 第一层：全局闭环检查
        // =========================
        if (sDone) {
            StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }

        // =========================
        // 第二层：频控限制检查
        // =========================
        if (trafficPinCount > 2) {
            val msg = StringDecoderUtil.decode("") + (trafficPinCount + 1) + StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }
        if (wifiPinCount > 2) {
            val msg = StringDecoderUtil.decode("") + (wifiPinCount + 1) + StringDecoderUtil.decode("")
            onFinished.invoke()
            return
        }


        // =========================
        // 第三层：单次选择决策
        // =========================
        StringDecoderUtil.decode("")

        // 本次流程的操作类型
        val currentTag: String
        when {
            // 情况一：尚未添加 Wi-Fi 联网 Widget
            !WidgetChecker.hasWifiLinkWidget(context) -> {
                currentTag = sWifiTag
                StringDecoderUtil.decode("")
            }

            // 情况二：尚未添加流量 Widget
            !WidgetChecker.hasTrafficWidget(context) -> {
                currentTag = sTrafficTag
                StringDecoderUtil.decode("")
            }

            // 情况三：两者已全部添加，不再引导
            else -> {
                currentTag = ""
            }

        }

        // 记录本次选择的控件类型
        MmkvUtils.putString(StringDecoderUtil.decode(""), currentTag)

        if (currentTag == sTrafficTag) {
            trackEvent(
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                if (isForced) StringDecoderUtil.decode("") else StringDecoderUtil.decode("")
            )
            requestPinWidget(context, TrafficRedPacketWidget::class.java, StringDecoderUtil.decode(""))
            // 记录下一步状态
            MmkvUtils.putString(StringDecoderUtil.decode(""), sAfterPinValue)
            // 引导次数 +1
            MmkvUtils.putInt(StringDecoderUtil.decode(""), trafficPinCount + 1)
        } else if (currentTag == sWifiTag){
            trackEvent(
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                if (isForced) StringDecoderUtil.decode("") else StringDecoderUtil.decode("")
            )

            requestPinWidget(context, WifiLinkWidget::class.java, StringDecoderUtil.decode(""))
            // 记录下一步状态
            MmkvUtils.putString(StringDecoderUtil.decode(""), sTrafficTag)
            // 引导次数 +1
            MmkvUtils.putInt(StringDecoderUtil.decode(""), wifiPinCount + 1)
        } else {
            onFinished.invoke()
        }
        // =========================
        // 第四层：强制触发后标记为已完成
        // =========================
        if (isForced) {
            sDone = true
        }

    }

    /**
     * 请求向用户申请添加 AppWidget 到桌面
     */
    private fun requestPinWidget(
        context: Context,
        widgetClass: Class<*>,
        widgetTag: String,
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val componentName = ComponentName(context, widgetClass)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            StringDecoderUtil.decode("")
            return
        }

        if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
            StringDecoderUtil.decode("")
            val intent = Intent()
            intent.action = sPinAction
            val successCallback = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            appWidgetManager.requestPinAppWidget(componentName, Bundle(), successCallback)
        }
    }

    /**
     * 补充添加缺失的 Widget，仍有缺失时申请添加桌面快捷方式
     */
    private fun pinWidgetsAndShortcut(context: Context) {
        StringDecoderUtil.decode("")

        // 1. 添加 Wi-Fi 联网 Widget
        if (!WidgetChecker.hasWifiLinkWidget(context)) {
            trackEvent(
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode("")
            )
            requestPinWidget(context, WifiLinkWidget::class.java, WifiLinkWidget::class.java.name)
        }

        // 2. 添加流量红包 Widget
        if (!WidgetChecker.hasTrafficWidget(context)) {
            trackEvent(
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode(""),
                StringDecoderUtil.decode("")
            )
            requestPinWidget(context, TrafficRedPacketWidget::class.java, TrafficRedPacketWidget::class.java.name)
        }

        // 3. 仍有缺失的 Widget 时，添加桌面快捷方式
        if (!WidgetChecker.hasWifiLinkWidget(context) || !WidgetChecker.hasTrafficWidget(context)) {
            if (!ShortcutManagerHelper.hasShortcut(context, StringDecoderUtil.decode(""))) {
                ShortcutStatistics.track(StringDecoderUtil.decode(""), action = StringDecoderUtil.decode(""))
                ShortcutManagerHelper.requestPinShortcut(
                    context,
                    StringDecoderUtil.decode(""),
                    ShortcutType.PIN_SHORT_WIFI,
                    R.drawable.icon_pin_shortcut_style_1,
                    StringDecoderUtil.decode("")
                )
            }
        }
    }

    companion object WidgetChecker {

        private val sPinAction = StringDecoderUtil.decode("")

        @JvmField
        val sTrafficTag = StringDecoderUtil.decode("")

        @JvmField
        val sWifiTag = StringDecoderUtil.decode("")
        @JvmField
        val sWifiPinTag = StringDecoderUtil.decode("")

        private val sUnusedTag = StringDecoderUtil.decode("")
        private var sVivoPending = true

        @JvmField
        val sAfterPinValue = StringDecoderUtil.decode("")

        @JvmStatic
        fun hasWifiLinkWidget(context: Context): Boolean {
            return hasPlacedWidget(context, WifiLinkWidget::class.java)
        }

        @JvmStatic
        fun hasWifiWidget(context: Context): Boolean {
            return hasPlacedWidget(context, WifiWidget::class.java)
        }

        @JvmStatic
        fun hasTrafficWidget(context: Context): Boolean {
            return hasPlacedWidget(context, TrafficRedPacketWidget::class.java)
        }

        /**
         * 判断系统桌面是否已放置指定类的 AppWidget
         */
        private fun hasPlacedWidget(context: Context, widgetClass: Class<*>): Boolean {
            val appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, widgetClass))
            return appWidgetIds.isNotEmpty()
        }

        private var sDone = false

        fun setDone(done: Boolean) {
            sDone = done
        }

    }
}
