/*
 * Sets the process up once in onCreate, before any screen runs, and the order of the calls there
 * is the order the parts rely on each other. getInstance() reads a lateinit field, so calling it
 * before onCreate has set it throws.
 */
package com.quavafen.stepaward.base.utils

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.step_obraren.application.SceneAdLauncher
import com.orhanobut.hawk.Hawk
import com.tencent.mmkv.MMKV
import unnamed.ActivityLifecycleDispatcher
import unnamed.SettingsStore

/**
 * The Application: it keeps the instance that the rest of the program reaches through getInstance(),
 * opens the stores that the start reads (MMKV, Hawk, the login values), starts ARouter and the
 * activity lifecycle dispatcher, then the launcher of the ad SDK, the app's providers and the third-party SDKs.
 */
open class CommonApp : Application() {

    val context: Context
        get() = applicationContext

    /** Whether the program shows no ads; nothing in this build turns ads off. */
    val isAdDisabled: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reached from the initializations below can already call
        // getInstance().
        instance = this
        MMKV.initialize(this)
        Hawk.init(this).build()
        SettingsStore.initialize(this)
        ARouter.init(this)
        ActivityLifecycleDispatcher.register(this)
        // One launcher object runs all three steps in turn: the SDK first, then the providers,
        // then the third parties.
        val launcher = SceneAdLauncher()
        launcher.initSdk(this, false)
        launcher.initProvider(this)
        launcher.initThirdParty(this)
    }

    companion object {
        private lateinit var instance: CommonApp

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
