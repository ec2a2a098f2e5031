package com.xm.ark.debug;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.DebugToolFacade;
import com.xm.ark.debugtools.DebugToolManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

public class DebugMenu {
    private final Activity activity;

    public DebugMenu(Activity activity) {
        this.activity = activity;
    }

    private DebugToolManager checker;

    public void showDebugMenu() {

        PermissionUtils.permission(StringDecoderUtil.decodeString(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity1, @NonNull final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                DebugModel debugModel = InformationDisplay.buildModel(activity);
                DebugModel editDebugModel = InformationEdit.buildDebugModel(activity);
                checker = DebugToolFacade.get(AdSdkManager.getApp())
                        .addModel(DebugModel.newDebugModel(activity, StringDecoderUtil.decodeString(""), () -> showLogPanel()))
                        .addModel(debugModel)
                        .addModel(editDebugModel)
                        .addModel(DebugModel.newDebugModel(activity, StringDecoderUtil.decodeString(""), () -> showAdPanel()))
                        .addModel(DebugModel.newDebugModel(activity, StringDecoderUtil.decodeString(""), () -> showCheckPanel()));
                checker.open();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsDeniedForever) {
                ToastUtils.showSingleToast(activity, StringDecoderUtil.decodeString(""));
            }

            private void showLogPanel() {
                new ADLogPageDebug(activity).showDebugPanel();
            }

            private void showAdPanel() {
                new AdShowDebug(activity).showDebugPanel();
            }

            private void showCheckPanel() {
                new CheckShowDebug(activity).showCheckPanel();
            }
        }).theme(ScreenUtils::setFullScreen)
                .request();
    }
}
