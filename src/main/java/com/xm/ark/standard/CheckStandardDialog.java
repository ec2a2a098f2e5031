package com.xm.ark.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.common.CustomDialog;

public class CheckStandardDialog extends CustomDialog implements
        View.OnClickListener {


    private String resultText;

    public CheckStandardDialog(Context context) {
        super(context, R.layout.scenesdk_standard_auto_check_dialog);
    }

    private void initSize() //初始化窗口大小，调整像素
    {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = PxUtils.dip2px(305);
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored; the dialog is closed only through its buttons.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSize();

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        if (resultText != null) {
            ((TextView) findViewById(R.id.result)).setText(resultText);
        }
        setCancelable(false);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ok_btn) {
            dismiss();
        } else if (i == R.id.close_btn) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    public void showWithResult(String resultText) {
        this.resultText = resultText;
        super.show();
    }

}
