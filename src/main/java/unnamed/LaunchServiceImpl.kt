package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.obraren.step_obraren.StringDecoderUtil
import com.obraren.tool.network.response.IResponse

@Route(path = "/toollaunch/provider/ToolLaunchService")
class LaunchServiceImpl: AppServiceProvider {
    override fun init(context: Context?) {
    }

    // Requests a fresh value once more than 15 seconds have passed since the last
    // successful response; otherwise answers with the stored value.
    override fun observeLoginState(callback: Callback2<Boolean, Unit>) {
        val now = TimeUtils.getNowMills()
        val duration = now - launchTime;
        if (duration > 15 * 1000) {
            val message = StringDecoderUtil.decode("") + launchTime + StringDecoderUtil.decode("") + duration
            FailureHandler.getInstance().requestVisibility(TimeCheckCallback(now,callback))
        } else {
            val message = StringDecoderUtil.decode("") + launchTime + StringDecoderUtil.decode("") + duration
            callback.invoke(AppPrefs.isVisible)
        }
    }

    class TimeCheckCallback(
            private val nowMills: Long,
            private val callback: Callback2<Boolean, Unit>
    ): IResponse<Any?> {
        override fun onSuccess(data: Any?) {
            onResult(data as Boolean)
        }

        override fun onFailure(code: String, msg: String) {
            callback(true)
            AppPrefs.isVisible = true
        }

        private fun onResult(showTao: Boolean) {
            launchTime = nowMills
            AppPrefs.isVisible = showTao
            callback(showTao)
        }
    }


    override fun obtainNonContextInvoker(context: Context, action: Action<Unit>) {
        FailureHandler.getInstance().launch(context,action)
    }


    companion object {
        private var launchTime = 0L
    }
}
