/*
 * Opens ARouter routes given as path strings, optionally with a Bundle of arguments, and fetches
 * the Fragment that a route builds.
 */
package com.quavafen.stepaward.base.utils.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * 按路由路径打开页面
 */
fun String.navigateTo() {
    ARouter.getInstance().build(this).navigation()
}

/**
 * 按路由路径打开页面，并带上参数
 */
fun String.navigateWithArgs(vararg args: Pair<String, Any?>) {
    val bundle = Bundle()
    for ((key, value) in args) {
        // Order matters: String is Serializable, and a Parcelable class may be too, so the
        // narrower puts come first; null and other types put nothing.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    ARouter.getInstance().build(this).with(bundle).navigation()
}

/**
 * 按路由路径取得页面 Fragment
 */
fun getFragment(path: String): Fragment? {
    // navigation() returns whatever the route builds; anything but a Fragment gives null.
    return ARouter.getInstance().build(path).navigation() as? Fragment
}
