/*
 * Animator listener that removes the floating window tied to the holder when it is called. The
 * untyped invoke casts its argument to Animator and delegates to the typed invoke, which ignores
 * the animator and passes the holder to removeFloatWindow.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.Animator
import android.os.Build
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，动画监听回调
internal class `ShowLambda5_1_1_1`(
        private val windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2`<Any?, Any?> {

    /**
     * An argument that is not an Animator fails the cast with ClassCastException before removal is
     * attempted.
     */
    override fun invoke(p1: Any?): Any? {
        this.invoke(p1 as Animator)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return Unit
    }

    /**
     * Animator listener callback that removes the floating window of windowInfo.
     */
    operator fun invoke(it: Animator) {
        // 删除windowManage的View
        FloatWindowTouchHandler.removeFloatWindow(windowInfo)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
