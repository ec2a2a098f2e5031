package com.quavafen.stepaward.base.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.stepaward.base.utils.ext.isEnvironmentSafe
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.MmkvUtils

object PermissionRequester {

    /**
     * 核心权限集（用于检查和请求）
     */
    private val CORE_PERMISSIONS = arrayOf(
        StringDecoder.decodeString(""),
        StringDecoder.decodeString("")
    )

    /**
     * 备用权限集（当前未使用）
     */
    private val FALLBACK_PERMISSIONS = arrayOf(
        StringDecoder.decodeString("")
    )

    /**
     * 手动检查所有权限是否授予
     */
    private fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 核心权限请求
     *
     * @param context      上下文
     * @param flagKey      请求标识 KEY（用于记录是否被拒绝）
     * @param callback     权限回调
     */
    fun requestPermission(
        context: Context,
        flagKey: String,
        callback: PermissionCallback
    ) {
        if (flagKey.isEmpty()) {
            throw Exception(StringDecoder.decodeString(""))
        }

        if (hasAllPermissions(context, CORE_PERMISSIONS)) {
            callback.onGranted()
            return
        }

        val hasAsked = MmkvUtils.getBoolean(flagKey, true)
        if (hasAsked || isEnvironmentSafe()) {
            // ---- 尚未被拒绝或 isEnvironmentSafe() 成立 → 请求权限 ----
            callback.flagKey = flagKey
            callback.deniedMessage = StringDecoder.decodeString("")
            PermissionUtils.permission(*CORE_PERMISSIONS)
                .callback(callback)
                .request()
        } else {
            // ---- 已被拒绝且条件不满足 → 仅提示 ----
            ToastUtils.showLong(StringDecoder.decodeString(""))
        }
    }

    /**
     * 权限回调抽象类
     *
     * 使用方式：
     * ```
     * PermissionRequester.requestPermission(this, key, object : PermissionRequester.PermissionCallback() {
     *     override fun onGranted() { }
     *     override fun onDenied() {
     *         super.onDenied()  // 自动处理拒绝标记和 Toast
     *     }
     * })
     * ```
     */
    abstract class PermissionCallback : PermissionUtils.SimpleCallback {
        var flagKey: String = ""
        var deniedMessage: String = ""

        override fun onDenied() {
            if (flagKey.isNotEmpty()) {
                MmkvUtils.putBoolean(flagKey, false)
            }
            if (deniedMessage.isNotEmpty()) {
                ToastUtils.showLong(deniedMessage)
            }
        }
    }
}
