/*
 * Registers a ShowAnim3_1 builder on an AnimSet so that the set's animator moves the window
 * horizontally. The untyped invoke casts its argument to AnimSet and delegates.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，在animator的Anim里面，添加Anim
internal class `ShowAnim3`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as `AnimSet`)
        for (i in 0..9) {

        }
        return Unit
    }

    /**
     * The builder captures the holder, offset and duration at this call and uses them once addAnim
     * invokes it.
     */
    operator fun invoke(set: `AnimSet`) {
        // 添加ValueAnimator
        set.addAnim(ShowAnim3_1(windowInfo, positionOffset, duration)::invoke)
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
