/*
 * Drives a WeChat login through the SDK, then delivers a cancelled authorisation to the WeChat
 * entry page and checks that the login callback receives it with its error code. The steps must
 * run in this order. The SDK starts first, WeChat is made to look installed, and the login
 * registers its callback. Only then is the entry page built from the intent that fromWeChat
 * assembles. That intent carries the open SDK's message extras beside the answer's own fields.
 */
package com.xm.ark.support.commonsdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.wx.WxLoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's WeChat login asks WeChat for an authorisation; WeChat's answer arrives through the
 * entry page, which hands it to the login's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** the intent that WeChat sends its answer in (the open SDK's message fields and checksum) */
    private static Intent fromWeChat(Application app, BaseResp answer) {
        // The answer writes its own fields into the bundle, so the entry page can rebuild a
        // response of the same type from the intent's extras.
        Bundle fields = new Bundle();
        answer.toBundle(fields);
        String content = "answer";
        // The checksum is computed from the same content, SDK version and package that the intent
        // carries next to it. All four extras must change together.
        return new Intent(app, WXEntryActivity.class).putExtras(fields)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", answer.getType());
    }

    @Test
    public void cancelledAuthorisationReachesTheLoginCallback() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK must be started before loginWithWx, which is where the login callback is
        // registered.
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // WeChat's package name is a hidden string, empty here: WeChat stands installed under it
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        List<WxLoginResult> results = new ArrayList<>();
        AdSdkManager.loginWithWx(app, results::add);
        // The login only registers the callback here; no result arrives until the entry page
        // delivers WeChat's answer.
        assertTrue(results.isEmpty());

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // setup() runs the page's create, start and resume steps. The callback must fire during
        // these steps, because the assertions follow at once with no waiting.
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(app, answer)).setup().get();
        assertEquals(1, results.size());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, results.get(0).getResultCode());
        // After handing the answer on, the page finishes itself.
        assertTrue(page.isFinishing());
    }
}
