/*
 * Puts BaseAnimator over a single ValueAnimator whose values are a FloatArray or an IntArray.
 * setValues stores the array and pushes it to the animator, applyValues pushes the stored array
 * again, and any other non-null type throws IllegalArgumentException; a null leaves the animator
 * unchanged. setUpdateListener hands each frame's animatedValue to a callback.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.Animator
import android.animation.ValueAnimator
import com.obraren.step_obraren.StringDecoderUtil
import unnamed.Callback2

class ValueAnimatorWrapper : BaseAnimator() {

    private var animator: Animator = ValueAnimator()
    private var updateListener: Callback2<Any, Unit>? = null
    private var values: Any? = null

    private fun getValueAnimator(): ValueAnimator {
        return getAnimator() as ValueAnimator
    }

    override fun getAnimator(): Animator {
        return animator
    }

    /**
     * Re-applies the stored array in its given order.
     */
    override fun applyValues() {
        values?.apply {
            when (this) {
                is FloatArray -> {
                    getValueAnimator().setFloatValues(*this)
                }
                is IntArray -> {
                    // Example: a stored IntArray of 0 and 500 becomes setIntValues(0, 500), so the
                    // next run animates from 0 to 500.
                    getValueAnimator().setIntValues(*this)
                }
                else -> throw IllegalArgumentException(StringDecoderUtil.decodeString("WFdKRUFIV0VHUkkZTUlBXRhYVRdbWFVFVA=="))
            }
        }
    }

    fun setValues(values: Any?) {
        // Stored before the type check, so an unsupported type is kept even though the call
        // throws, and a later applyValues throws as well.
        this.values = values
        values?.apply {
            when (this) {
                is FloatArray -> {
                    getValueAnimator().setFloatValues(*this)
                }
                is IntArray -> {
                    getValueAnimator().setIntValues(*this)
                }
                else -> throw IllegalArgumentException(StringDecoderUtil.decodeString("WFdKRUFIV0VHUkkZT1FdTV0XR05dXA=="))
            }
        }
    }

    fun setUpdateListener(listener: Callback2<Any, Unit>?) {
        updateListener = listener
        // Each call adds another update listener; ones added earlier stay on the animator with the
        // callback they captured.
        getValueAnimator().addUpdateListener {
            dispatchUpdate(listener, it)
        }
    }

    private fun dispatchUpdate(listener: Callback2<Any, Unit>?, animator: ValueAnimator) {
        val value = animator.animatedValue
        listener?.invoke(value)
    }
}
