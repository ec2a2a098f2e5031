/*
 * Dialog asking the user to grant usage access. Its confirm button opens the permission settings
 * through NetStatsManager and closes the dialog, while the close button only dismisses it.
 */
package com.xm.traffichappy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.obraren.company.base.R
import com.quavafen.stepaward.base.dialog.BaseFragmentDialog
import com.xm.netstat.NetStatsManager
import com.xm.traffichappy.databinding.DialogHappyUsagePermissionBinding

/**
 * @description 使用权限申请
 */
class HappyUsagePermissionDialog : BaseFragmentDialog<DialogHappyUsagePermissionBinding>() {
    companion object Factory {
        fun show(manager: FragmentManager) {
            val dialog = HappyUsagePermissionDialog()
            dialog.show(manager, "HappyUsagePermissionDialog")
        }
    }

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_32)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val dialog = this@HappyUsagePermissionDialog
        binding.btnClose.setOnClickListener { dialog.dismiss(

        ) }
        val confirm = binding.tvConfirm
        confirm.setOnClickListener {
            // Clicks are blocked for one second so repeated taps don't reopen the settings screen,
            // then ReenableRunnable restores them.
            confirm.isClickable = false
            NetStatsManager.instance.openPermissionSetting()
            // The state-loss variant avoids the IllegalStateException that plain dismiss throws
            // once the host's state has been saved.
            dialog.dismissAllowingStateLoss()
            confirm.postDelayed(ReenableRunnable(confirm), 1000)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogHappyUsagePermissionBinding =
        DialogHappyUsagePermissionBinding.inflate(inflater)

    override fun initData() {

    }
}
