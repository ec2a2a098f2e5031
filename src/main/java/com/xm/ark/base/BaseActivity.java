package com.xm.ark.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.DialogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public abstract class BaseActivity extends AppCompatActivity implements IDialogLoading {

    protected String mBackRounte;

    protected AlertDialog mDialog;
    protected boolean mIsInitTestTip = false;
    private boolean mIsDestory;

    private void initTestTip() {
        if (ModuleService.getService(IModuleSceneAdService.class).isTest() && !mIsInitTestTip) {
            TextView textView = new TextView(getApplicationContext());
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(5, 5, 5, 5);
            textView.setText(StringDecoderUtil.decodeString("") + AppUtils.getAppName(getApplicationContext(), getPackageName()));
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 50;
            params.gravity = Gravity.LEFT;
            decorView.addView(textView, params);
            textView.setOnClickListener(v -> {
                decorView.removeView(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mIsInitTestTip = true;
        }
    }

    protected AlertDialog createDialog() {
        return DialogUtils.createProcessDialog(this);
    }

    @Override
    public void finish() {
        if (!TextUtils.isEmpty(mBackRounte)) {
            ModuleService.getService(IModuleSceneAdService.class).launch(this, mBackRounte);
            mBackRounte = null;
            ThreadUtils.runInUIThreadDelayed(this::finish, 500);
        } else {
            super.finish();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        if (name.equals(StringDecoderUtil.decodeString(""))) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void hideDialog() {
        if (isDialogShow()) {
            mDialog.dismiss();
        }
    }

    public boolean isDestory() {
        return mIsDestory;
    }

    protected boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = this.getIntent();
        if (intent != null) {
            mBackRounte = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestory = true;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTestTip();
    }

    protected void setDialogMessage(String message) {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.setMessage(message);
    }

    @Override
    public void showDialog() {
        if (!isDestory() && !isFinishing()) {
            if (null == mDialog) {
                mDialog = createDialog();
            }
            if (!isDialogShow()) {
                mDialog.show();
            }
        }
    }
}
