/*
 * Configures a ValueAnimatorWrapper to move the floating window vertically. It animates from the
 * current position, read with the true flag, to positionOffset over duration with deceleration. It
 * then attaches ShowAnim1_1_1 to apply each value as y.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，用来更新属性，ValueAnimator
internal class `ShowAnim1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * The cast fails with ClassCastException for anything other than a ValueAnimatorWrapper.
     */
    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as ValueAnimatorWrapper)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return Unit
    }

    operator fun invoke(it: ValueAnimatorWrapper) {
        // A null holder stops configuration with NullPointerException before the animator gets
        // values, so no listener is attached.
        if (windowInfo == null) {
            throw NullPointerException()
        }
        // Here positionOffset is the end value itself. For example, a current position of 400 and
        // positionOffset 0 animate from 400 to 0.
        it.setValues(intArrayOf(
                FloatWindowTouchHandler.getPosition(windowInfo, true),
                positionOffset
        ))
        it.setDuration2(duration)
        it.setInterpolator2(LinearOutSlowInInterpolator())
        it.setUpdateListener(ShowAnim1_1_1(windowInfo)::invoke)
        for (i in 0..9) {

        }
    }
}
