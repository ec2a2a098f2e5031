package com.quavafen.stepaward.base.utils

import unnamed.RangeUtils

/**
 * 基于 1..100 区间的命中校验
 */
object ChanceChecker {

    fun rollPercent(percent: Int): Boolean {
        return RangeUtils.range(1, 100).hit(percent)
    }
}
