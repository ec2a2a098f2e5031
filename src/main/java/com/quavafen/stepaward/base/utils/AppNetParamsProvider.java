/*
 * ARouter provider that reads almost every value at call time. The SDK's values come through
 * IModuleSceneAdService, the user through IUserService, the token from RequestParams and the
 * Android id switch from DeviceActivator. Only the session id is fixed, once per instance.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.router.NetParamsProvider;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.DeviceActivator;

import java.util.UUID;

/**
 * The values of the app's requests: those the app gave the ad SDK, read back through its
 * service, the logged-in user and the token, and the SDK's gateway as the host of both modes.
 */
@Route(path = "/toolnetwork/provider/netParams")
public class AppNetParamsProvider implements NetParamsProvider {

    /** One session a run of the app. */
    private final String sessionId = UUID.randomUUID().toString();

    @Override
    public void init(Context context) {
    }

    /**
     * Looked up on every getter call, so no service reference is kept here.
     */
    private static IModuleSceneAdService sdk() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }

    @Override
    public String getPrdId() {
        return sdk().getPrdId();
    }

    @Override
    public String getAppId() {
        // The SDK's ak and sk serve as the app id and secret.
        return sdk().getAk();
    }

    @Override
    public String getAppSecret() {
        return sdk().getSk();
    }

    @Override
    public String getAppChannel() {
        return sdk().getCurChannel();
    }

    @Override
    public String getOaid() {
        return sdk().getOaId();
    }

    @Override
    public String getSessionId() {
        // ARouter keeps one instance per provider, so the same id comes back for the whole process
        // run.
        return sessionId;
    }

    @Override
    public String getUserId() {
        WxUserLoginResult user = ModuleService.getService(IUserService.class).getWxUserInfo();
        // With no logged-in user this gives "".
        return user == null ? "" : user.getUserId();
    }

    @Override
    public String getToken() {
        return RequestParams.getCachedId();
    }

    /** The SDK service's answer, read where it keeps it: the start asks before the service exists. */
    @Override
    public boolean isDisableAndroidId() {
        return DeviceActivator.getInstance().isDisableAndroidId();
    }

    @Override
    public int getNetMode() {
        return sdk().getNetMode();
    }

    @Override
    public String getTestHostUrl() {
        // All four host getters return the same gateway host, so test and release answer the same
        // host.
        return NetSeverUtils.getBaseHost();
    }

    @Override
    public String getReleaseHostUrl() {
        return NetSeverUtils.getBaseHost();
    }

    @Override
    public String getTestBaseUrl() {
        return NetSeverUtils.getBaseHost();
    }

    @Override
    public String getReleaseBaseUrl() {
        return NetSeverUtils.getBaseHost();
    }
}
