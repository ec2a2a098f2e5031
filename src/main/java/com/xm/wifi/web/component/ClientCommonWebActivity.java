/*
 * Web-view activity, reachable by an ARouter route, that asks for location permission on launch.
 * After the base activity has been created, it reads a permission type from the launch intent. It
 * makes the request only when that type is LOCATION.
 */
package com.xm.wifi.web.component;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.wifi.permission.PermissionHelper;
import com.xm.wifi.web.data.WebPermissionType;
import com.obraren.step_obraren.StringDecoderUtil;

@Route(path = "/wifi/CommonWebViewActivity")
public class ClientCommonWebActivity extends CommonWebViewActivity {

    public static final String EXTRA_PERMISSION_TYPE = StringDecoderUtil.decodeString("");

    private void requestLocationPermission() {
        WebPermissionType mPermissionType = (WebPermissionType) getIntent().getSerializableExtra(EXTRA_PERMISSION_TYPE);
        // A missing extra gives null, which fails this comparison, so an intent without the extra
        // never triggers a permission prompt.
        if (mPermissionType == WebPermissionType.LOCATION) {
            //获取定位权限
            PermissionHelper.requestPermission(null, PermissionHelper.PermissionType.LOCATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity is set up first, so the permission request happens only after it has
        // finished its own onCreate work.
        super.onCreate(savedInstanceState);
        setupEmpty();
        requestLocationPermission();
    }

    private void setupEmpty() {
        // do nothing
    }
}
