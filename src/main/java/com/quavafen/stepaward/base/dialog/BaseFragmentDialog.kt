/*
 * DialogFragment base that inflates the binding in onCreateView and runs initView and initData in
 * onViewCreated. On each onStart it sizes the window to the screen width minus getDialogMargin on
 * both sides.
 */
package com.quavafen.stepaward.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 基础弹窗：创建视图绑定，窗口宽度为屏幕宽度减去两侧边距
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData()

    /**
     * 弹窗左右两侧的边距（px）
     */
    protected open fun getDialogMargin(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or no window, as when it is used as an embedded fragment, no sizing
        // happens.
        val window = dialog?.window ?: return
        // The transparent background lets only the layout's own background show around the
        // content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // E.g. a 1080 px screen with a margin of 40 gives a width of 1000 px; the default margin
        // of 0 fills the width.
        val width = resources.displayMetrics.widthPixels - getDialogMargin() * 2
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
