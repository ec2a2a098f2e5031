/*
 * Wraps an Android Animator that a subclass supplies through getAnimator, and holds four optional
 * callbacks for start, end, cancel and repeat. Once addAnimatorListeners has run, each animator
 * event looks up the matching callback at that moment and passes it the animator, so callbacks can
 * be set before or after registration. Duration and interpolator are written straight to the
 * animator.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.Animator
import android.view.animation.Interpolator
import unnamed.Callback2

/**
 * An abstract animator class wrapper
 *
 */
abstract class BaseAnimator {

    /**
     * 下列一组监听器，可以监听动画相关的动作
     */
    private var startListener: Callback2<Animator, Unit>? = null
    private var endListener: Callback2<Animator, Unit>? = null
    private var cancelListener: Callback2<Animator, Unit>? = null
    private var repeatListener: Callback2<Animator, Unit>? = null
    /**
     * 获取动画实例
     *
     * @return [Animator] 动画实例
     */
    abstract fun getAnimator(): Animator

    /**
     * 重新应用动画的取值
     */
    abstract fun applyValues()




/**
 * Writes to whatever instance getAnimator returns at call time, so a subclass must have its
 * animator ready first.
 */
fun setInterpolator2(interpolator: Interpolator) {
    getAnimator().interpolator = interpolator
}
fun getRepeatListener(): Callback2<Animator, Unit>? {
    return repeatListener
}

fun setDuration2(value:Long) {
    getAnimator().duration = value
}

fun getCancelListener(): Callback2<Animator, Unit>? {
    return cancelListener
}

fun getEndListener(): Callback2<Animator, Unit>? {
    return endListener
}

fun setEndListener(listener: Callback2<Animator, Unit>?) {
    endListener = listener
}


     fun getStartListener(): Callback2<Animator, Unit>? {
    return startListener
}
    /**
     *
     * 添加动画相关的监听器，动画的监听器为：
     *
     * Start: 动画开始 >> startListener
     *
     * End: 动画结束 >> endListener
     *
     * Repeat: 动画重复 >> repeatListener
     *
     * Cancel: 动画取消 >> cancelListener
     *
     */
    fun addAnimatorListeners() {
        // Every call registers one more listener on the animator, so calling this twice makes each
        // callback run twice per event.
        getAnimator().addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // The getter is read per event rather than captured here, so a callback replaced
                // later is the one that runs.
                animation?.let { getRepeatListener()?.invoke(it) }
            }

            override fun onAnimationEnd(animation: Animator) {
                animation?.let { getEndListener()?.invoke(it) }
            }

            override fun onAnimationCancel(animation: Animator) {
                animation?.let { getCancelListener()?.invoke(it) }
            }

            override fun onAnimationStart(animation: Animator) {
                animation?.let { getStartListener()?.invoke(it) }
            }
        })
    }
}
