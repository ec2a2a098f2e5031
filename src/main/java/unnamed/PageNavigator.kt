/*
 * Opens three pages from the web settings screen: the SDK settings activity with a fresh
 * SettingBean, the system app details page, and the SDK feedback activity.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.ark.support.functions.setting.SettingBean

/**
 * 网页（设置页）要打开的应用页面：隐私与安全（SDK 的设置页）、关于我们（系统的应用信息页）、用户反馈
 */
object PageNavigator {

    fun openPrivacySecurity(context: Context) {
        FunctionEntrance.launchSettingActivity(context, SettingBean())
    }

    /**
     * Takes no Context, because AppUtils launches the details page from the app it already knows.
     */
    fun openAboutUs() {
        AppUtils.launchAppDetailsSettings()
    }

    fun openUserFeedback(context: Context, source: String?) {
        FunctionEntrance.launchUserFeedBackActivity(context)
    }
}
