package com.xm.ark.support.functions.coin;

import com.obraren.step_obraren.StringDecoderUtil;

interface ICoinConstants {

    interface NetPath{
        String GET_COIN_CONFIG_LIST = StringDecoderUtil.decodeString("");
        String GET_COIN_CONFIG = StringDecoderUtil.decodeString("");
        String USER_COIN_ADD_COIN = StringDecoderUtil.decodeString("");
        String USER_COIN_SUBTRACT_COIN = StringDecoderUtil.decodeString("");
        String USER_COIN_GENERATE_COIN = StringDecoderUtil.decodeString("");
        String USER_COIN_GET_USER_COIN_INFO = StringDecoderUtil.decodeString("");
        String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecoderUtil.decodeString("");
    }
}
