/*
 * Configures a horizontal animation whose end value is computed from position reads taken with the
 * false flag, minus positionOffset. It sets duration and a decelerating interpolator, then
 * attaches ShowAnim4_1_1 to apply values as x. It mirrors ShowAnim2_1 for the other axis.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，用来更新属性，ValueAnimator
internal class `ShowAnim4_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as ValueAnimatorWrapper)
        for (i in 0..9) {

        }
        return Unit
    }

    operator fun invoke(it: ValueAnimatorWrapper) {
        // A null check precedes each of the three position reads, so a null holder throws
        // NullPointerException before the animator is configured.
        if (windowInfo == null) {
            throw NullPointerException()
        }
        val start = FloatWindowTouchHandler.getPosition(windowInfo, false)
        if (windowInfo == null) {
            throw NullPointerException()
        }
        val position = FloatWindowTouchHandler.getPosition(windowInfo, false)
        if (windowInfo == null) {
            throw NullPointerException()
        }
        // If all reads return 300 and positionOffset is 150, the end value is 300 - 300 - 150 =
        // -150, so x runs from 300 to -150.
        it.setValues(intArrayOf(
                start,
                position - FloatWindowTouchHandler.getPosition(windowInfo, false) - positionOffset
        ))
        it.setDuration2(duration)
        it.setInterpolator2(LinearOutSlowInInterpolator())
        it.setUpdateListener(ShowAnim4_1_1(windowInfo)::invoke)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
