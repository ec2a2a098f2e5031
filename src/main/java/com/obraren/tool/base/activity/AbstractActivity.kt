/*
 * Fixes the onCreate order for subclasses: router injection, binding inflation and content view,
 * then initView and initData.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 基础Activity：创建视图绑定，注入路由参数，再初始化视图与数据
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, so fields filled from route extras are set before initView and
        // initData read them.
        ARouter.getInstance().inject(this)
        // Reading binding before this line throws UninitializedPropertyAccessException.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
