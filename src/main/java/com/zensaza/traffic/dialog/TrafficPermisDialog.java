/*
 * Shows a centered, non-cancelable prompt that checks an AppOpsManager operation for this app and
 * may start an activity from an intent. permissionRevoked picks which of two states onViewCreated
 * shows, and the two states differ only in background image and bottom text. Tapping open checks
 * the op for this process's uid and package, and starts the activity only when the op is not
 * allowed. Either way the dialog then dismisses. The close button only dismisses, and lifecycle
 * and click events are forwarded to the analytics helpers.
 */
package com.zensaza.traffic.dialog;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.socialize.utils.ContextUtil;
import com.zensaza.traffic.R;
import com.obraren.step_obraren.StringDecoderUtil;

public class TrafficPermisDialog extends DialogFragment {

    //当前授权是检测app列授权还是权限被删除后的授权
    private boolean permissionRevoked;
    /**
     * Saved in onCreateView and used by the open handler to obtain the system service.
     */
    private Context context;

    //背景图
    private ImageView bgImage;
    //去开启
    private TextView openButton;
    //关闭
    private ImageView closeButton;
    //文本描述
    private TextView bottomText;

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        bgImage = view.findViewById(R.id.iv_bg_img);
        openButton = view.findViewById(R.id.tv_to_open);
        closeButton = view.findViewById(R.id.iv_close);
        bottomText = view.findViewById(R.id.tv_bottom_text);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The check runs only when permissionRevoked is false and on API 19 or higher,
                // where AppOpsManager.checkOpNoThrow exists. Otherwise the click just dismisses.
                if (!permissionRevoked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    //判断是否已经授予权限
                    AppOpsManager appOps = (AppOpsManager) context
                            .getSystemService(StringDecoderUtil.decode("TElJX0FL"));
                    // checkOpNoThrow returns a mode instead of throwing, and the op is checked for
                    // this process's uid and the package name from ContextUtil.
                    int mode = appOps.checkOpNoThrow(StringDecoderUtil.decode("TFddQl5RXA1UUllmTENQX11oQENMTUo="), Process.myUid(), ContextUtil.getPackageName());

                    // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_DEFAULT,
                    // leads to the activity start.
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        //如果没有权限，则跳转授权界面
                        Intent intent = new Intent(StringDecoderUtil.decode("TFddQl5RXBlAUllNUF5WSxZiYHZqfGZxcnt9ZGBofnxtZHh2f2Q="));
                        // Started from the fragment with request code 10, so any result is routed
                        // back to this fragment.
                        startActivityForResult(intent, 10);
                    }

                }

                // Dismisses after the check whether or not an activity was started.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Close dismisses without any check.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 当前显示被激活app状态的授权
     */
    public void showAppPermissionState() {
        // Needs the views from initViews, so it may only be called once the view exists. The
        // deleted state below swaps the same two views to its own image and text.
        bgImage.setImageResource(R.drawable.icon_traffic_permis_app_bg);
        bottomText.setText(StringDecoderUtil.decode("yIW51aGX3Y2n0LmR3Y2O36yf1aqu0KCg"));
    }

    /**
     * 当前显示app被删除之后的授权状态
     */
    public void showDeletedPermissionState() {
        bgImage.setImageResource(R.drawable.icon_traffic_permiss_del_bg);
        bottomText.setText(StringDecoderUtil.decode("yIW51aGX3Y2n0LmR37Kd3o2Z1J2636Sz2KGo"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.dialog_traffic_permission, container, false);
        // Color 0 gives a transparent window background, so only the layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the back key and outside taps do not close it, and only the two
        // buttons call dismiss.
        setCancelable(false);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centered, and unlike the other two dialogs the width is left to the window defaults.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The state is chosen after initViews, since both show methods write to views found there.
        if (permissionRevoked) {
            showDeletedPermissionState();
        }else {
            showAppPermissionState();
        }
        // Reports view creation to the analytics helper. The overrides below forward lifecycle and
        // visibility changes the same way.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
