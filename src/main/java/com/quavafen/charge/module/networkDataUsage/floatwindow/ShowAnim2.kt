/*
 * Has the same shape as ShowAnim1 but registers ShowAnim2_1. That builder's animator ends at a
 * value computed from position reads minus positionOffset, rather than at positionOffset itself.
 * The untyped invoke casts to AnimSet and delegates to the typed invoke.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，在animator的Anim里面，添加Anim
internal class `ShowAnim2`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * Returns Unit so the object fits the Any?-returning callback signature.
     */
    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as `AnimSet`)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return Unit
    }

    operator fun invoke(set: `AnimSet`) {
        // 添加ValueAnimator
        set.addAnim(ShowAnim2_1(windowInfo, positionOffset, duration)::invoke)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
