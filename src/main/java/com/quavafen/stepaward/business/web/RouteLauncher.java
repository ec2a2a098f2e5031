package com.quavafen.stepaward.business.web;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoderUtil;

public class RouteLauncher {

    public static void openPage(String url, boolean showTitle, String titleStr) {
        ARouter.getInstance().build(StringDecoderUtil.decodeString(""))
                .withString(StringDecoderUtil.decodeString(""), url)
                .withString(StringDecoderUtil.decodeString(""),titleStr)
                .withBoolean(StringDecoderUtil.decodeString(""), showTitle).navigation();
    }

    public static void openDefaultPage() {
        String title = StringDecoderUtil.decodeString("");
        openPage("", true, title);
    }
}
