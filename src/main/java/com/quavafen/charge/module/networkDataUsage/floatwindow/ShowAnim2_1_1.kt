/*
 * Receives each animated value, casts it to Int and applies it to the window layout as y through
 * FloatWindowTouchHandler.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

internal class `ShowAnim2_1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * A value that is not an Int fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        FloatWindowTouchHandler.updateWindowLayout(windowInfo, y = p1 as Int)
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0..9) {

        }
        return Unit
    }
}
