package com.xm.ark.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.ActivateManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

public class PermissionManager {

    private static final String LOG_TAG = StringDecoderUtil.decodeString("");

    private static PermissionManager instance;

    private long lastRequestTime;

    private long lastRationaleTime;

    private PermissionStatementLauncher statementLauncher;

    private PermissionManager() {

        SharePrefenceUtils sharedPreferences = new SharePrefenceUtils(AdSdkManager.getApp(), StringDecoderUtil.decodeString(""));

        lastRequestTime = sharedPreferences.getLong(StringDecoderUtil.decodeString(""));

        lastRationaleTime = sharedPreferences.getLong(StringDecoderUtil.decodeString(""));

        statementLauncher = new PermissionStatementLauncher();
    }

    public static PermissionManager getInstance() {
        if(instance == null) {
            synchronized (PermissionManager.class) {
                if(instance == null) {
                    instance = new PermissionManager();
                }
            }
        }

        return instance;
    }

    public void requestPermission(final Activity activity, String rationaleText, final Runnable grantedAction, final Runnable deniedAction) {

        if(ContextCompat.checkSelfPermission(activity, StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
            grantedAction.run();
            return;
        }

        if(lastRationaleTime == 0 || System.currentTimeMillis() - lastRationaleTime >= 1 * 24* 60 * 60 * 1000) {

            recordRequestTime(StringDecoderUtil.decodeString(""));

            if(TextUtils.isEmpty(rationaleText)) {
                rationaleText = StringDecoderUtil.decodeString("");
            }

            showStatement(rationaleText);

            final long startTime = System.currentTimeMillis();
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoderUtil.decodeString("")))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {

                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {

                            cancelStatement();
                            grantedAction.run();

                        }

                        @Override
                        public void onDenied(List<String> permissionsGranted, List<String> permissionsDeniedForever) {

                            cancelStatement();

                            boolean hasPermissionListGranted = permissionsGranted != null && permissionsGranted.size() > 0;
                            boolean hasPermissionListDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;

                            if(hasPermissionListGranted && hasPermissionListDeniedForever) {
                                long gap = System.currentTimeMillis() - startTime;

                                if(gap < 500) {
                                    ToastUtils.showLong(StringDecoderUtil.decodeString(""));
                                    Intent intent = new Intent(StringDecoderUtil.decodeString(""));
                                    intent.setData(Uri.fromParts(StringDecoderUtil.decodeString(""), activity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            }

                            deniedAction.run();
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(final Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {

            StringDecoderUtil.decodeString("");

            deniedAction.run();

            ToastUtils.showLong(StringDecoderUtil.decodeString(""));

            Intent intent = new Intent(StringDecoderUtil.decodeString(""));
            intent.setData(Uri.fromParts(StringDecoderUtil.decodeString(""), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void recordRequestTime(String key) {
        long current = System.currentTimeMillis();

        SharePrefenceUtils sharedPreferences = new SharePrefenceUtils(AdSdkManager.getApp(), StringDecoderUtil.decodeString(""));
        sharedPreferences.putLong(key, current);

        if(StringDecoderUtil.decodeString("").equals(key)) {
            lastRequestTime = current;
        } else if(StringDecoderUtil.decodeString("").equals(key)) {
            lastRationaleTime = current;
        }
    }

    public void requestImei(final Context context) {

        if(StringDecoderUtil.decodeString("").equals(AdSdkManager.resolveChannel(context))) {
            ActivateManager.getInstance().requestActivate(1);
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            StringDecoderUtil.decodeString("");
            ActivateManager.getInstance().requestActivate(1);
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoderUtil.decodeString("");
            ActivateManager.getInstance().requestActivate(2);
            return;
        }

        if(ContextCompat.checkSelfPermission(context, StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
            StringDecoderUtil.decodeString("");
            ActivateManager.getInstance().requestActivate(1);
            return;
        }

        if(lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime >= 1 * 24* 60 * 60 * 1000) {
            StringDecoderUtil.decodeString("");
            recordRequestTime(StringDecoderUtil.decodeString(""));

            showStatement("");

            PermissionUtils.permission(StringDecoderUtil.decodeString(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {

                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {

                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            cancelStatement();
                            ActivateManager.getInstance().requestActivate(1);
                        }

                        @Override
                        public void onDenied(List<String> permissionsGranted, List<String> permissionsDeniedForever) {

                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            cancelStatement();
                            ActivateManager.getInstance().requestActivate(2);
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(final Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {

            StringDecoderUtil.decodeString("");

            ActivateManager.getInstance().requestActivate(2);
        }
    }

    public void cancelStatement() {
        statementLauncher.cancelLaunch();
    }

    public void showStatement(String text) {
        statementLauncher.scheduleLaunch(text);
    }
}
