package com.xm.ark.model;

import com.obraren.step_obraren.StringDecoderUtil;

public interface IBusinessConsts {

    String KEY_BACK_ROUTE = StringDecoderUtil.decodeString("");
}
