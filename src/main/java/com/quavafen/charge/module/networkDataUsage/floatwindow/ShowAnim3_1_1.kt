/*
 * Update listener for the horizontal animation, the x counterpart of ShowAnim1_1_1. It casts each
 * value to Int and applies it to the window layout as x.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

internal class `ShowAnim3_1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * The cast expects the Int values set by ShowAnim3_1; any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        FloatWindowTouchHandler.updateWindowLayout(windowInfo, x = p1 as Int)
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return Unit
    }
}
