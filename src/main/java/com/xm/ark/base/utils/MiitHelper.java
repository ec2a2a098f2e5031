/*
 * Reports device-id lookups through the AppIdsUpdater given at construction. getDeviceIds ignores
 * the context and calls OnError synchronously, so this class never calls OnOAIDAvalid.
 */
package com.xm.ark.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通过移动安全联盟（MSA）的 SDK 读取 OAID。MSA 的 SDK 不在本工程中，
 * 所以每次都以"设备不支持"（MSA 的错误码 1008612）结束。
 */
public class MiitHelper {

    /** MSA: INIT_ERROR_DEVICE_NOSUPPORT */
    private static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // A null updater makes the lookup a no-op.
        if (appIdsUpdater != null) {
            appIdsUpdater.OnError(ERROR_DEVICE_NOT_SUPPORTED);
        }
    }

    public interface AppIdsUpdater {

        void OnError(int errCode);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
