/*
 * Requests runtime permissions through PermissionUtils. Each PermissionType groups the Android
 * permissions that are asked for together, and the callback receives the result.
 */
package com.xm.wifi.permission;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 申请运行时权限
 */
public class PermissionHelper {

    public static void requestPermission(PermissionUtils.SimpleCallback callback, PermissionType type) {
        PermissionUtils.permission(type.permissions).callback(callback).request();
    }

    public enum PermissionType {
        /**
         * Fine and coarse location are asked for in one request.
         */
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        private final String[] permissions;

        PermissionType(String... permissions) {
            this.permissions = permissions;
        }
    }
}
