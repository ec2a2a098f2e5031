package com.quavafen.stepaward.base.utils

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** The Application: it keeps the instance that the rest of the program reaches through getInstance(), and starts ARouter. */
class CommonApp : Application() {

    val context: Context
        get() = applicationContext

    /** Whether the program shows no ads; nothing in this build turns ads off. */
    val isAdDisabled: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
    }

    companion object {
        private lateinit var instance: CommonApp

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
