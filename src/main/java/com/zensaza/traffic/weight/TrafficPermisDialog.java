/*
 * Shows a centred, non-cancelable permission prompt whose image and bottom text depend on a
 * granted flag set before display. When the flag is false on API 19 or later, its open button asks
 * AppOpsManager for this app's mode on a decoded operation name. If that mode is not MODE_ALLOWED,
 * it starts an activity for result with a decoded intent action and request code 10; the dialog is
 * then dismissed in every case. The close button only dismisses. Each lifecycle override calls
 * super and then reports the event to the analytics helper.
 */
package com.zensaza.traffic.weight;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import com.zensaza.traffic.R;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * describe : 流量使用权限弹窗
 */
public class TrafficPermisDialog extends DialogFragment {

    private ImageView bgImage;//背景图
    private TextView openButton;//去打开按钮
    private ImageView closeButton;//关闭按钮
    private TextView bottomText;//文案

    //已授权/未授权
    private boolean granted = false;
    private Context context;
    private Activity hostActivity;

    public TrafficPermisDialog(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate the dialog;
     * the flag then keeps its false default.
     */
    public TrafficPermisDialog() {
    }

    private void bindViews(View view) {
        bgImage = view.findViewById(R.id.iv_bg_img);
        openButton = view.findViewById(R.id.tv_to_open);
        closeButton = view.findViewById(R.id.iv_close);
        bottomText = view.findViewById(R.id.tv_bottom_text);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The check runs only when the flag is false and on API 19 or later, where
                // AppOpsManager exists; otherwise the tap just dismisses.
                if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoderUtil.decodeString("TElJX0FL"));
                    int mode = appOpsManager.checkOpNoThrow(StringDecoderUtil.decodeString("TFddQl5RXA1UUllmTENQX11oQENMTUo="), android.os.Process.myUid(), context.getPackageName());
                    // Any mode other than MODE_ALLOWED, such as ignored, errored or default,
                    // counts as not granted.
                    boolean granted = (mode == AppOpsManager.MODE_ALLOWED);
                    if (!granted){
                        Intent intent = new Intent(StringDecoderUtil.decodeString("TFddQl5RXBlAUllNUF5WSxZiYHZqfGZxcnt9ZGBofnxtZHh2f2Q="));
                        // The result comes back under request code 10.
                        startActivityForResult(intent,10);
                    }
                }
                // The dialog is dismissed whether or not the other screen was opened.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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
     * Must be called before the view is created, since onViewCreated reads the flag once to choose
     * which state to show.
     */
    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    /**
     * Both show methods touch views bound in bindViews, so they work only after onViewCreated has
     * run.
     */
    public void showDelState() {
        bgImage.setImageResource(R.mipmap.icon_traffic_permiss_del_bg);
        bottomText.setText(StringDecoderUtil.decodeString("yIW51aGX3Y2n0LmR37Kd3o2Z1J2636Sz2KGo"));
    }

    public void showAppState() {
        bgImage.setImageResource(R.mipmap.icon_traffic_permis_app_bg);
        bottomText.setText(StringDecoderUtil.decodeString("yIW51aGX3Y2n0LmR3Y2O36yf1aqu0KCg"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.dialog_traffic_permission,container,false);
        // The transparent window background lets only the inflated layout's own shape show.
        // setCancelable(false) stops back presses from closing the dialog, so the buttons are what
        // close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCancelable(false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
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
        bindViews(view);
        if (granted) showDelState();
        else showAppState();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the overrides below call super first and then report the event to the analytics
        // helper.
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
