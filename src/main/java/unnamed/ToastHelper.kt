/*
 * Shows a toast through ToastUtil with the CommonApp instance's context, so callers need no
 * Context of their own.
 */
package unnamed

import com.quavafen.stepaward.base.utils.CommonApp
import com.quavafen.stepaward.base.utils.ToastUtil

/**
 * 不带 Context 的吐司，用应用的 Context
 */
object ToastHelper {

    @JvmStatic
    fun showToast(message: String) {
        ToastUtil.showToast(CommonApp.getInstance().context, message)
    }
}
