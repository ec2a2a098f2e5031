package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import unnamed.DateFormatUtils;

public class LogoutHintActivity extends BaseActivity {

    private View loggingOutView, loggedOutView, cancelConfirmView;

    public static void start(Context c) {
        ThreadUtils.runInUIThread(() -> {
            setLogoutInProgress(c);
            try {
                IBeforeLogoutHint beforeLogoutHint = (IBeforeLogoutHint) AdSdkManager.getSceneParams().getBeforeLogoutHint()
                        .newInstance();
                beforeLogoutHint.run();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            Intent intent = new Intent(c, LogoutHintActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void setLogoutInProgress(Context context) {
        AdSdkManager.setTrackEnabled(true);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        initView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);

        // 设置字体
        TextView tvLoggingOutTitle = findViewById(R.id.tv_logouting_title);
        TextView tvLoggedOutTitle = findViewById(R.id.tv_logouted_title);
        LogoutUiStyle logoutUiStyle = AdSdkManager.getLogoutUiStyle();
        if (logoutUiStyle == LogoutUiStyle.InfoClear) {
            tvLoggingOutTitle.setText(StringDecoderUtil.decode(""));
            tvLoggedOutTitle.setText(StringDecoderUtil.decode(""));
            TextView tvCancelDesc = findViewById(R.id.tv_cancel_desc);
            tvCancelDesc.setText(StringDecoderUtil.decode(""));
            TextViewUtils.setTextMedium(tvCancelDesc);
        }
        TextViewUtils.setTextMedium(tvLoggingOutTitle);
        TextViewUtils.setTextMedium(tvLoggedOutTitle);
        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));

        findViewById(R.id.btn_logouting_exit).setOnClickListener(this::onLoggingOutExitClick);
        TextView btnLogoutingCancel = findViewById(R.id.btn_logouting_cancel);
        if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            btnLogoutingCancel.setText(StringDecoderUtil.decode(""));
        }
        btnLogoutingCancel.setOnClickListener(this::onCancelLogoutClick);

        findViewById(R.id.btn_cancel_cancel).setOnClickListener(this::onCancelCancelClick);
        findViewById(R.id.btn_cancel_ok).setOnClickListener(this::onCancelOkClick);

        // 退出按钮
        findViewById(R.id.btn_logouted_exit).setOnClickListener(this::onLoggedOutExitClick);

        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decode(""));
        boolean hasRequestLogout = prefenceUtils.getBoolean(
                StringDecoderUtil.decode(""), false);
        long requestLogoutTime = prefenceUtils.getLong(StringDecoderUtil.decode(""));
        TextView tvDesc;

        if (hasRequestLogout) {
            // 注销中
            loggingOutView.setVisibility(View.VISIBLE);
            tvDesc = findViewById(R.id.tv_logouting_desc);

            StringBuffer sb = new StringBuffer();
            sb.append(StringDecoderUtil.decode(""));
            sb.append(DateFormatUtils.formatMillis(requestLogoutTime, StringDecoderUtil.decode("")));
            if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                sb.append(StringDecoderUtil.decode(""));
                sb.append("\n");
                sb.append(StringDecoderUtil.decode(""));
            } else {
                sb.append(StringDecoderUtil.decode(""));
                sb.append("\n");
                sb.append(StringDecoderUtil.decode(""));
            }
            tvDesc.setText(sb);
        } else {
            // 已注销
            loggedOutView.setVisibility(View.VISIBLE);
            tvDesc = findViewById(R.id.tv_logouted_desc);
            StringBuffer sb = new StringBuffer();
            sb.append(StringDecoderUtil.decode(""));
            sb.append(DateFormatUtils.formatMillis(requestLogoutTime, StringDecoderUtil.decode("")));
            if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                sb.append(StringDecoderUtil.decode(""));
            } else {
                sb.append(StringDecoderUtil.decode(""));
            }
            tvDesc.setText(sb);
        }
    }

    private void requestLogout() {
        DeviceActivator.getInstance().updateState(false, false);

        AdConfigManager.getInstance(this).fetchConfig(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        OperationManager.getInstance().saveCancelState(false, false, 0L);
                        finish();
                        OperationManager.getInstance().setOperationShowing(false);
                        OperationManager.getInstance().finishOperation(true);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LogoutHintActivity.this, StringDecoderUtil.decode(""), Toast.LENGTH_LONG)
                                .show();
                        for (int i = 0; i < 10; i++) {}
                    }
                });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @SensorsDataInstrumented
    private void onCancelOkClick(View view) {
        requestLogout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 取消 - 取消
     *
     * @param view view
     */
    @SensorsDataInstrumented
    private void onCancelCancelClick(View view) {
        loggingOutView.setVisibility(View.VISIBLE);
        cancelConfirmView.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 取消注销
     *
     * @param view view
     */
    @SensorsDataInstrumented
    private void onCancelLogoutClick(View view) {
        loggingOutView.setVisibility(View.INVISIBLE);
        cancelConfirmView.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 注销中退出
     *
     * @param view view
     */
    @SensorsDataInstrumented
    private void onLoggingOutExitClick(View view) {
        exitAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 已注销退出
     *
     * @param view view
     */
    @SensorsDataInstrumented
    private void onLoggedOutExitClick(View view) {
        exitAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void exitAllActivities() {
        OperationManager.getInstance().setOperationShowing(false);
        OperationManager.getInstance().finishOperation(false);
        ActivityUtils.finishAllActivities();
        for (int i = 0; i < 10; i++) {}
    }
}
