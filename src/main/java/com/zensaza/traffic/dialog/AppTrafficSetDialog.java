/*
 * Shows a bottom-anchored, full-width dialog where the user enters a traffic amount for one
 * installed app. The caller sets the app with setAppBean and the callback with setListener before
 * showing it. onCreateView sizes the window. onViewCreated wires the buttons through initViews and
 * fills in the app's icon and label from its PackageInfo. Confirm passes the raw text and the same
 * app bean to AppConfirmListener, while cancel only dismisses. Each lifecycle and click method
 * also reports to the analytics tracking helpers.
 */
package com.zensaza.traffic.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.zensaza.traffic.R;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;
import com.obraren.step_obraren.StringDecoderUtil;

public class AppTrafficSetDialog extends DialogFragment {
    //app信息对象
    private ApplicationPackAgeBean appBean;
    //要弹框显示的app图标
    private ImageView appIcon;
    //要弹框显示的app名称
    private TextView titleText;
    //要设置的流量
    private EditText trafficNumEdit;
    //取消按钮
    private TextView cancelButton;
    //确定按钮
    private TextView confirmButton;
    /**
     * Must be set through setListener before confirm is tapped, because the confirm handler calls
     * it directly.
     */
    private AppConfirmListener listener;
    /**
     * Taken from the inflater in onCreateView and used later for the toast, Glide and the package
     * manager.
     */
    private Context context;

    //初始化视图控件
    private void initViews(View view) {
        appIcon = view.findViewById(R.id.iv_app_img);
        titleText = view.findViewById(R.id.tv_title_text);
        trafficNumEdit = view.findViewById(R.id.et_traffic_num);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);

        // Cancel closes the dialog without calling the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so text made of spaces passes through.
                // On empty input a toast is shown and the handler returns before the listener is
                // reached, but the click is still recorded.
                if (trafficNumEdit.getText().toString().equals("")) {
                    ToastUtil.showToast(context, StringDecoderUtil.decode("xYeq1bSd3pa105W00bOM3ICN1J6X"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The text is passed unparsed, together with the bean given to setAppBean, and the
                // dialog is not dismissed here.
                listener.onConfirm(trafficNumEdit.getText().toString(), appBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置当前弹框要塞入的app信息
     */
    public void setAppBean(ApplicationPackAgeBean appBean) {
        // Must be called before the view is created, because onViewCreated reads the package info
        // from this bean without a fallback.
        this.appBean = appBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.dialog_app_traffic_set, container, false);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // is visible around the content.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the window at the bottom edge and stretches it across the screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, and sets the window to full width and to
        // the height of its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化视图控件
        initViews(view);
        //加载结果对应的app图标
        Glide.with(context).load(appBean.getPackageInfo().applicationInfo.loadIcon(context.getPackageManager())).into(appIcon);
        //设置对应的app名称
        titleText.setText(appBean.getPackageInfo().applicationInfo.loadLabel(context.getPackageManager()));
        // Reports the view creation to the analytics helper after setup. The overrides below only
        // forward lifecycle and visibility changes to the same helper after calling super.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setListener(AppConfirmListener listener) {
        this.listener = listener;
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

    /**
     * app确定设置流量的回调接口
     */
    public interface AppConfirmListener{
        /**
         * 当前app确定设置流量的回调
         */
        void onConfirm(String s, ApplicationPackAgeBean appBean);
    }
}
