/*
 * Update listener that writes each animated value into the window layout as its y coordinate.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

internal class `ShowAnim1_1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * The value arrives untyped and is cast to Int, matching the int values set on the animator.
     * The holder is passed on as it is, even when null.
     */
    override fun invoke(p1: Any?): Any? {
        FloatWindowTouchHandler.updateWindowLayout(windowInfo, y = p1 as Int)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return Unit
    }
}
