/*
 * Dialog where the user enters daily and monthly traffic limits in GB; on confirm, each entry is
 * converted to bytes and written to TrafficLimitStore. The monthly field is checked and saved
 * first, and the daily field is handled only if that succeeds; any failure shows a toast and ends
 * the chain. Once both are stored, the dialog shows a success toast, calls the callback with true
 * and dismisses.
 */
package com.xm.traffichappy.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.obraren.company.base.R
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.stepaward.base.dialog.BaseFragmentDialog
import com.xm.traffichappy.databinding.DialogHappyTrafficLimitBinding
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalInputFilter
import unnamed.TrafficLimitStore

/**
 * @description 流量上限设置
 */
class HappyTrafficLimitDialog : BaseFragmentDialog<DialogHappyTrafficLimitBinding>() {
    companion object Factory {
        /**
         * The callback is set before showing so that saveLimit can report success.
         */
        fun show(manager: FragmentManager, callBack: (Boolean) -> Unit) {
            val dialog = HappyTrafficLimitDialog()
            dialog.callback = callBack
            dialog.show(manager, "HappyTrafficLimitDialog")
        }
    }

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_32)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val dialog = this@HappyTrafficLimitDialog
        binding.btnClose.setOnClickListener { dialog.dismiss() }

        val filters = arrayOf<InputFilter>(DecimalInputFilter())
        binding.editDayLimit.filters = filters
        binding.editMonthLimit.filters = filters
        val confirm = binding.tvConfirm
        confirm.setOnClickListener {
            // Taps are blocked for one second, then ReenableRunnable restores them, so rapid taps
            // can't run saveLimit twice.
            confirm.isClickable = false
            saveLimit()
            confirm.postDelayed(ReenableRunnable(confirm), 1000)
        }
    }

    var callback: ((Boolean) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogHappyTrafficLimitBinding =
        DialogHappyTrafficLimitBinding.inflate(inflater)

    override fun initData() {

    }

    /**
     * The result lambdas run synchronously, so exceptions thrown while converting either field
     * reach this catch. Examples are text that BigDecimal rejects or a value too large for a Long.
     * The month limit stays saved even if the day field then fails.
     */
    private fun saveLimit() {
        try {
            applyLimit(this.binding.editMonthLimit, 2, "每月套餐流量上限") { monthConfirmed ->
                if (monthConfirmed) {
                    applyLimit(this.binding.editDayLimit, 1, "每日套餐流量上限") { dayConfirmed ->
                        if (dayConfirmed) {
                            ToastUtils.showShort("设置成功")
                            callback?.invoke(true)
                            dismiss()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.showLong("未知错误，请重新输入后重试")
            e.printStackTrace()
        }
    }

    private fun applyLimit(
        editText: EditText,
        type: Int,
        hint: String,
        onResult: (Boolean) -> Unit
    ) {
        // Uses 1073741824 bytes per GB; an input of "1.5" gives 1610612736 bytes.
        val bytesPerGB = BigDecimal(1024 * 1024 * 1024)
        val input = editText.text.toString()
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showLong("请输入${hint}")
            onResult.invoke(false)
            return
        }
        // Fractional bytes are dropped, so 0.0000000001 GB becomes 0 and is rejected below;
        // longValueExact throws if the result exceeds a Long.
        val valueInBytes = BigDecimal(input)
            .multiply(bytesPerGB)
            .setScale(0, RoundingMode.DOWN)
            .longValueExact()
        if (valueInBytes <= 0L) {
            ToastUtils.showLong("${hint}必须大于1B")
            onResult.invoke(false)
            return
        }
        // Type 1 is the daily field; any other type is the monthly field.
        if (type == 1) {
            TrafficLimitStore.setLimitOne(requireContext(), valueInBytes)
        } else {
            TrafficLimitStore.setLimitTwo(requireContext(), valueInBytes)
        }
        onResult.invoke(true)
    }
}
