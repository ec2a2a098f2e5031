/*
 * Configures a vertical animation for the floating window whose end value is derived from the
 * current position rather than given directly. It reads the position with the true flag and sets a
 * decelerating animation over duration. It then attaches ShowAnim2_1_1 to push each value into the
 * layout as y.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，用来更新属性，ValueAnimator
internal class `ShowAnim2_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?,
        private val positionOffset: Int,
        private val duration: Long
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as ValueAnimatorWrapper)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return Unit
    }

    operator fun invoke(it: ValueAnimatorWrapper) {
        // Each read is preceded by a null check of the holder, so a null holder throws
        // NullPointerException before the animator is touched.
        if (windowInfo == null) {
            throw NullPointerException()
        }
        // The position is read three times.
        val start = FloatWindowTouchHandler.getPosition(windowInfo, true)
        if (windowInfo == null) {
            throw NullPointerException()
        }
        val position = FloatWindowTouchHandler.getPosition(windowInfo, true)
        if (windowInfo == null) {
            throw NullPointerException()
        }
        // The end value is position minus a third read minus positionOffset. If the reads agree,
        // for example 500, 500 and 500 with an offset of 80, the animation runs from 500 to -80.
        it.setValues(intArrayOf(
                start,
                position - FloatWindowTouchHandler.getPosition(windowInfo, true) - positionOffset
        ))
        it.setDuration2(duration)
        it.setInterpolator2(LinearOutSlowInInterpolator())
        // 动画更新监听回调，传递值到windowManage更新位置属性
        it.setUpdateListener(ShowAnim2_1_1(windowInfo)::invoke)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
