package com.xm.ark.ext

import com.xm.ark.adcore.ad.listener.AdEventListener

/**
 * AdWorkerExt 广告回调的空实现，按需覆写（空回调取自 AdEventListener）
 */
abstract class SimpleAdListenerExt : AdEventListener(), IAdListenerExt
