package com.quavafen.stepaward.business.ab.floatwindow;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

public class FloatWindowABRequest {
    public static void requestConfig(IResponse<FloatWindowABBean> response) {
        NetworkManager
                .findService(RequestParams
                        .getPathUrl(StringDecoderUtil.decodeString("")))
                .execute(response);
    }
}
