package com.xm.ark.base.net;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * server服务名称
 */
public interface IServerFunName{

    String MAIN_SERVICE = StringDecoderUtil.decodeString("");

    String NEWS_SERVICE = StringDecoderUtil.decodeString("");

    String SHENCE_SERVICE = StringDecoderUtil.decodeString("");

    String CONFIG_SERVICE = StringDecoderUtil.decodeString("");

    String ADP_SERVICE = StringDecoderUtil.decodeString("");

    String ADP_ASSIST_SERVICE = StringDecoderUtil.decodeString("");

    String ACTIVITY = StringDecoderUtil.decodeString("");

    String OPEN_SERVICE = StringDecoderUtil.decodeString("");

    String CURRENCY_SERVICE = StringDecoderUtil.decodeString("");

    String ACCOUNT_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_SDK_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_COMMON_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_ATTRIBUTION_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_DISTRIBUTED_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_PAY_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_SHENCE_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_COIN_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_OPEN_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_CONTENT_SERVICE = StringDecoderUtil.decodeString("");


    String COMMERCE_XMUSTANG_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_DATA_SERVICE = StringDecoderUtil.decodeString("");

    String COMMERCE_LINK_SERVICE = StringDecoderUtil.decodeString("");
}
