package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.Animator
import android.os.Build
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

//  生成的Lambda，动画监听回调
internal class `ShowLambda5_1_1_1`(
        windowInfo: FloatWindowTouchHandler.AnimatorHolder?
) : Lambda<Any?>(1), `Callback2` {
    // 构造函数未赋值，始终为null
    private var windowInfo: FloatWindowTouchHandler.AnimatorHolder? = null

    override fun invoke(p1: Any?): Any? {
        // The argument must be an Animator, or this cast throws.
        this.invoke(p1 as Animator)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return Unit
    }

    /**
     * Animator listener callback that removes the floating window. It receives windowInfo, which
     * is always null here, so removal acts on null.
     */
    operator fun invoke(it: Animator) {
        // 删除windowManage的View
        FloatWindowTouchHandler.removeFloatWindow(windowInfo)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
