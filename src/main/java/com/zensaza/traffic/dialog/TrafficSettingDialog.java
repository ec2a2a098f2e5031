/*
 * Shows a bottom-anchored, full-width dialog for entering a single traffic value under one of
 * several numbered modes. The caller sets the mode and starting value with setModeAndValue, and
 * the callback with setListener, before showing it. onViewCreated uses the mode to pick the title,
 * and for mode 1 also the unit, then puts the starting value into the input. Confirm rejects empty
 * input with a toast and otherwise hands the raw text and the mode to TrafficConfirmListener,
 * while cancel only dismisses. Lifecycle and click events are forwarded to the analytics helpers.
 */
package com.zensaza.traffic.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.zensaza.traffic.R;
import com.obraren.step_obraren.StringDecoderUtil;

public class TrafficSettingDialog extends DialogFragment {

    //标题文本
    private TextView titleText;
    //单位
    private TextView unitText;
    //值
    private EditText valueInput;
    //取消
    private TextView cancelButton;
    //确定
    private TextView confirmButton;
    private TrafficConfirmListener listener;
    private Context context;

    //初始值
    private float initialValue = 0;
    //操作模式
    private int mode;

    /**
     * 初始化视图控件
     */
    private void initViews(View view) {
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        valueInput = view.findViewById(R.id.et_traffic_num);
        titleText = view.findViewById(R.id.tv_dialog_title_text);
        unitText = view.findViewById(R.id.tv_unit);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

            // TextUtils.isEmpty rejects only zero-length text. A toast is then shown and the
            // handler returns before the listener is reached, still recording the click.
            if(TextUtils.isEmpty(valueInput.getText().toString())){
                ToastUtil.showToast(context, StringDecoderUtil.decode("xYeq1bSd3pe805W00bOM3ICN1J6X"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
             }

            // With no listener set, confirm does nothing beyond recording the click. The dialog is
            // not dismissed here in either case.
            if (listener != null) {
                listener.onConfirm(valueInput.getText().toString(),mode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setListener(TrafficConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 显示前设置操作模式和初始值
     */
    public void setModeAndValue(int mode, float initialValue) {
        // Must be called before onViewCreated runs, since that method reads both fields once. A
        // later call does not change a dialog already on screen.
        this.mode = mode;
        this.initialValue = initialValue;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        // A ColorDrawable with color 0 is transparent, so only the layout's own background is
        // drawn.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_traffic_setting, container, false);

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
        initViews(view);
        // Modes 1, 3 and 4 each set a title, and only mode 1 also sets a unit. Any other value,
        // such as 2 or the default 0, keeps the texts from the layout.
        switch (mode) {
            case 1:
                titleText.setText(StringDecoderUtil.decode("y4y42ba33ZKk3omp"));
                unitText.setText(StringDecoderUtil.decode("ans="));
            break;
            case 3:
                titleText.setText(StringDecoderUtil.decode("y4y42ba33peS0oKA"));
            break;
            case 4:
                titleText.setText(StringDecoderUtil.decode("y4y42ba30ZW334Cf"));
                break;

        }

        StringDecoderUtil.decode("eUtYVldRW2RWQ1lQV1d1UVlbXFA=");
        // With state saving off, the EditText does not restore its old text over the value set
        // next when the view is recreated.
        valueInput.setSaveEnabled(false);
        // String concatenation prints the float in Float.toString form, so the default 0 shows as
        // 0.0 and 2.5f shows as 2.5.
        valueInput.setText(initialValue + "");
        // Reports view creation to the analytics helper. The overrides below forward lifecycle and
        // visibility changes after calling super.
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

    /**
     * 流量设置后的回调接口
     */
    public interface TrafficConfirmListener{
        void onConfirm(String s,int mode);
    }

}
