package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.view.FakeBoldTextView;
import com.obraren.step_obraren.StringDecoderUtil;

public class AppStopOperationActivity extends BaseActivity {
    private String title;
    private String detail;

    public static void start(Context context) {
        ThreadUtils.runInUIThread(() -> {
            Intent intent = new Intent(context, AppStopOperationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scenead_app_stop_operation_layout);
    findViewById(R.id.operation_exit_app).setOnClickListener(v -> {
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > java.lang.System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    });

        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(
                AdSdkManager.getApp(), StringDecoderUtil.decodeString(""));
        title = sharePrefenceUtils.getString(StringDecoderUtil.decodeString(""));
        detail = sharePrefenceUtils.getString(StringDecoderUtil.decodeString(""));
        ((FakeBoldTextView) findViewById(R.id.operation_title)).setText(title);
        WebView view = findViewById(R.id.operation_detail);
        String detailDecoded = detail;
        String mimeType = StringDecoderUtil.decodeString("");
        String encoding = StringDecoderUtil.decodeString("");
        view.loadDataWithBaseURL(null, detailDecoded, mimeType, encoding, null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, null, detailDecoded, mimeType, encoding, null);
        if (67108864L > java.lang.System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDestroy() {
        OperationManager.getInstance().setOperationShowing(false);
        super.onDestroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
