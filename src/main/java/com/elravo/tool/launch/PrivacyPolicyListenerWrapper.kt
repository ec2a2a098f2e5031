/*
 * Wraps a PrivacyPolicyListener so that cancelling the privacy policy first records an event and
 * clears local consent, user code and the ad switch, then notifies the wrapped listener if there
 * is one.
 */
package com.elravo.tool.launch

import com.rn.ark.utils.StatisticsTracker
import com.obraren.step_obraren.StringDecoderUtil
import unnamed.AppPrefs
import unnamed.PrivacyPolicyListener

internal class PrivacyPolicyListenerWrapper(private val delegate: PrivacyPolicyListener?) : PrivacyPolicyListener {

    override fun onPrivacyPolicyCancelled() {
        val label = StringDecoderUtil.decodeString("yq2R1rmP3qWX0ran0Kqh35+21bml36Sz")
        StatisticsTracker.trackElapsedTime(label, label)

        //隐私政策取消,置未同意
        AppPrefs.setPrivacyAgreed(false)
        //清空用户的user code
        AppPrefs.setUserCode("")
        //关闭所有广告
        AppPrefs.setAdEnabled(false)

        delegate?.onPrivacyPolicyCancelled()
    }
}
