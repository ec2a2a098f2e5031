package com.quavafen.stepaward.base.utils.ext

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 打开 ARouter 路径 [path] 对应的页面，并带上参数
 */
fun navigateWithArgs(path: String, vararg args: Pair<String, Any?>) {
    val postcard = ARouter.getInstance().build(path)
    args.forEach { (key, value) ->
        if (value is Parcelable) postcard.withParcelable(key, value) else postcard.withString(key, value?.toString())
    }
    postcard.navigation()
}
