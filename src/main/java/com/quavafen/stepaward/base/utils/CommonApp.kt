package com.quavafen.stepaward.base.utils

import android.app.Application
import android.content.Context

/** The Application: it keeps the instance that the rest of the program reaches through getInstance(). */
class CommonApp : Application() {

    val context: Context
        get() = applicationContext

    /** Whether the program shows no ads; nothing in this build turns ads off. */
    val isAdDisabled: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: CommonApp

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
