/*
 * Applies each animated value to the floating window layout as x after casting it to Int.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

internal class `ShowAnim4_1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * Returns Unit to satisfy the Any?-typed callback contract.
     */
    override fun invoke(p1: Any?): Any? {
        FloatWindowTouchHandler.updateWindowLayout(windowInfo, x = p1 as Int)
        for (i in 0..9) {

        }
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return Unit
    }
}
