/*
 * Plays a group of ValueAnimatorWrapper children together in one AnimatorSet. addAnim builds,
 * configures and registers each child, and applyValues pushes the children's values once and then
 * starts the set once.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.Animator
import android.animation.AnimatorSet

class AnimSet : BaseAnimator() {
    private var animator: Animator =  AnimatorSet()
    private val anims by lazy { ArrayList<BaseAnimator>() }
    /**
     * The cast holds because animator is only ever assigned an AnimatorSet.
     */
    private val animatorSet get() = animator as AnimatorSet
    private var shouldStart: Boolean = true
    private var started: Boolean = false
    
    fun addAnim(callback: ValueAnimatorWrapper.() -> Unit): BaseAnimator {
        val anim = ValueAnimatorWrapper()
        anim.callback()
        anim.addAnimatorListeners()
        anims.add(anim)
        animatorSet.play(anim.getAnimator())
        return anim
    }

    override fun applyValues() {
        // Calls made while the set is running return at once, so a running animation is never
        // restarted.
        if (animatorSet.isRunning) return

        // Child animations only get their values applied the first time
        anims.takeIf { !started }?.forEach {
            it.applyValues()
        }
        started = true
        
        // After the first start, shouldStart stays false, so later calls never start the set
        // again.
        if (shouldStart) {
            animatorSet.start()
            shouldStart = false
        }
    }

    override fun getAnimator() = animator
}
