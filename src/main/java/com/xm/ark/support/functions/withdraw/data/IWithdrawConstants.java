package com.xm.ark.support.functions.withdraw.data;

import com.obraren.step_obraren.StringDecoderUtil;

public interface IWithdrawConstants {

    interface INetPath {

        String WITHDRAW = StringDecoderUtil.decodeString("");
        String WITHDRAW_OUTSIDE_TASKS = StringDecoderUtil.decodeString("");
        String WITHDRAW_OUTSIDE = StringDecoderUtil.decodeString("");
        String WITHDRAW_CUSTOMIZE_WITH_DRAW_APPLY = StringDecoderUtil.decodeString("");
        String POINTS_WITHDRAW_PAGE = StringDecoderUtil.decodeString("");
        String POINTS_WITHDRAW_PAGE2 = StringDecoderUtil.decodeString("");
        String POINTS_WITHDRAW_WITH_DRAW_APPLY = StringDecoderUtil.decodeString("");

    }

}
