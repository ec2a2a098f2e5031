/*
 * A bottom-anchored, full-width dialog for entering a number. setTypeAndValue supplies a type code
 * and a starting value before the view exists. onViewCreated picks the title from the type, and
 * for type 1 the unit too, and fills the input with the value. Confirm hands the raw text and the
 * type to an OnConfirmListener; empty input is refused with a toast. The cancel button or the back
 * key closes the dialog, and each lifecycle override reports its event to the analytics helpers
 * after calling super.
 */
package com.zensaza.traffic.weight;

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
import com.xm.ark.base.utils.toast.ToastUtils;
import com.zensaza.traffic.R;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * describe : 设置数量弹窗
 */
public class TrafficSettingDialog extends DialogFragment {

    private TextView cancelButton;//取消
    private TextView confirmButton;//确定
    private EditText numberInput;//数量
    private TextView titleText;//标题
    private TextView unitText;//单位

    private OnConfirmListener listener;

    /**
     * The type code is chosen by the caller: 1, 3 and 4 set specific titles, and any other value
     * leaves the layout's title as it is.
     */
    private int type;
    private float value = 0.0f;//当前值

    private Context context;

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        numberInput = view.findViewById(R.id.et_traffic_num);
        titleText = view.findViewById(R.id.tv_dialog_title_text);
        unitText = view.findViewById(R.id.tv_unit);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Empty text is refused with a toast; the dialog stays open and the listener is
                // not called.
                if (TextUtils.isEmpty(numberInput.getText().toString())){
                    ToastUtils.showSingleToast(context,StringDecoderUtil.decodeString("xYeq1bSd3pe805W00bOM3ICN1J6X"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The raw text is passed unparsed along with the type. setListener must have been
                // called before this tap, and the dialog is not dismissed here.
                listener.onConfirm(numberInput.getText().toString(),type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Because the dialog is cancelable, the back key closes it as well as the cancel button.
        // The window is anchored to the bottom and widened to full width.
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_traffic_setting,container,false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart(), which shows the dialog, so the full-width,
        // content-height size is applied to the shown window.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        switch (this.type){
            case 1:
                // Only type 1 also changes the unit label; types 3 and 4 keep the layout's unit.
                titleText.setText(StringDecoderUtil.decodeString("y4y42ba33ZKk3omp"));
                unitText.setText(StringDecoderUtil.decodeString("ans="));
                break;
            case 3:
                titleText.setText(StringDecoderUtil.decodeString("y4y42ba33peS0oKA"));
                break;
            case 4:
                titleText.setText(StringDecoderUtil.decodeString("y4y42ba30ZW334Cf"));
                break;

        }

        StringDecoderUtil.decodeString("eUtYVldRW2RWQ1lQV1d1UVlbXFA=");
        String valueText = "" + value;
        // With state saving off, the framework's later restore of the EditText cannot replace the
        // text set here after a recreation.
        numberInput.setSaveEnabled(false);
        // A float prints with a decimal point, so a value of 5 shows as "5.0" and the default
        // shows as "0.0". The confirm text carries that form unless the user edits it.
        numberInput.setText("" + value);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setTypeAndValue(int type,float value) {
        // Must run before the view is created: value is read only in onViewCreated, and type there
        // and again on confirm.
        this.type = type;
        this.value = value;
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

    public interface OnConfirmListener{
         void onConfirm(String value,int type);
    }
}
