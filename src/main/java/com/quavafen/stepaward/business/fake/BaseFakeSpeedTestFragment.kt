package com.quavafen.stepaward.business.fake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.SpeedTestFinishListener

abstract class BaseFakeSpeedTestFragment<VB : ViewBinding> : AbstractFragment<VB>(), SpeedTestFinishListener {

    protected val viewModel by viewModels<FakeSpeedTestModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setFinishListener(this)
        viewModel.startTimer()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
