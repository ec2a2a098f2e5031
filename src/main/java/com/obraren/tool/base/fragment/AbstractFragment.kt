/*
 * Splits view setup across two lifecycle calls: onCreateView inflates and stores the binding, then
 * onViewCreated runs initView and initData.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 基础Fragment：创建视图绑定，再初始化视图与数据
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var binding: VB

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set here, before onViewCreated, so both hooks below can use it.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on the views already being
        // configured.
        initView()
        initData()
    }
}
