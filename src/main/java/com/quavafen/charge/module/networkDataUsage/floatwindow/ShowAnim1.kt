/*
 * Adds one value animation to an AnimSet. The typed invoke hands the set's addAnim a ShowAnim1_1
 * callback, which is built from the same holder, offset and duration. That callback later receives
 * a ValueAnimatorWrapper and configures it.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，在animator的Anim里面，添加Anim
internal class `ShowAnim1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * This is the untyped entry point for callers that hold the object as a one-argument function.
     * The cast throws ClassCastException if the argument is not an AnimSet.
     */
    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as `AnimSet`)
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return Unit
    }

    operator fun invoke(set: `AnimSet`) {
        // 添加ValueAnimator
        set.addAnim(ShowAnim1_1(windowInfo, positionOffset, duration)::invoke)
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
