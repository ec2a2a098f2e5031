package com.quavafen.stepaward.business.fake

import com.obraren.step_obraren.StringDecoderUtil

data class SpeedResult(private val uploadSpeed: String,
                       private val uploadUnit: String,
                       private val downloadSpeed: String,
                       private val downloadUnit: String
) {
    override fun toString(): String {
        return StringDecoderUtil.decode("") + uploadSpeed +
                StringDecoderUtil.decode("") + uploadUnit +
                StringDecoderUtil.decode("") + downloadSpeed +
                StringDecoderUtil.decode("") + downloadUnit + ")"
    }
}
