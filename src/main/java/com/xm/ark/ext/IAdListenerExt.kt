/*
 * The ad callbacks AdWorkerExt passes to its caller: load, show, click, close, and the reward or
 * video events.
 */
package com.xm.ark.ext

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * AdWorkerExt 的广告回调
 */
interface IAdListenerExt {

    fun onAdLoaded()

    fun onAdFailed(error: String?)

    fun onAdShowed()

    /**
     * The show-failed event comes in two forms, one without details and one with an ErrorInfo that
     * may be null.
     */
    fun onAdShowFailed()

    fun onAdShowFailed(errorInfo: ErrorInfo?)

    fun onAdClicked()

    fun onAdClosed()

    fun onRewardFinish()

    fun onSkippedVideo()

    fun onStimulateSuccess()

    fun onVideoFinish()
}
