/*
 * Configures a horizontal animation whose values run from the position read with the false flag to
 * positionOffset over duration, using a LinearOutSlowInInterpolator. ShowAnim3_1_1 writes each
 * value into the layout as x. A null holder throws before any value is set.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.os.Build
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，用来更新属性，ValueAnimator
internal class `ShowAnim3_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as ValueAnimatorWrapper)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return Unit
    }

    /**
     * For example, a current position of 200 and positionOffset 640 animate x from 200 up to 640,
     * fast at first and slowing near the end.
     */
    operator fun invoke(it: ValueAnimatorWrapper) {
        if (windowInfo == null) {
            throw NullPointerException()
        }
        // The same position read as the vertical case, but the result drives x through ShowAnim3_1_1.
        it.setValues(intArrayOf(
                FloatWindowTouchHandler.getPosition(windowInfo, false),
                positionOffset
        ))
        // Duration, interpolator and listener are all set on the same wrapper passed in, after its
        // values, so they configure that one animator.
        it.setDuration2(duration)
        it.setInterpolator2(LinearOutSlowInInterpolator())
        // 更新回调
        it.setUpdateListener(ShowAnim3_1_1(windowInfo)::invoke)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
