package com.xm.ark.support.functions.zjtxNewUserDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.zjtxNewUserDialog.data.ZjtxNewUserDialogBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

public class ZjtxNewUserDialog extends BaseActivity implements View.OnClickListener {
    private static final String storageKey = StringDecoderUtil.decodeString("");
    public static final String CONFIG = StringDecoderUtil.decodeString("");
    public static final String CONFIG_JSON_OBJECT = StringDecoderUtil.decodeString("");
    public static final String CONFIG_STRING = StringDecoderUtil.decodeString("");
    private ImageView closeButton;
    private TextView exchangeView;
    private ImageView openButton;
    private ZjtxNewUserDialogBean rewardBean;

    private void loadConfig() {
        Intent intent = this.getIntent();
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            this.rewardBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxNewUserDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            this.rewardBean = (ZjtxNewUserDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoderUtil.decodeString(""), 1).show();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    private void showReward() {
        if (this.rewardBean == null) {
            this.finish();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        } else {
            TextView titleView = (TextView) this.findViewById(R.id.sceneadAdSdk_redpack_title);
            titleView.setText(this.rewardBean.getRedpackTitle());

            ((TextView) this.findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange)).setText(this.rewardBean.getExchange());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }

    private void reportClick(String event) {
        HashMap<String, String> params = new HashMap();
        params.put(StringDecoderUtil.decodeString(""), event);
        params.put(StringDecoderUtil.decodeString(""), String.valueOf(this.rewardBean.getReward()));
        params.put(StringDecoderUtil.decodeString(""), this.rewardBean.getCoinFrom());
        params.put(StringDecoderUtil.decodeString(""), this.rewardBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMap(StringDecoderUtil.decodeString(""), params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_close) {
            this.reportClick(StringDecoderUtil.decodeString(""));
        } else if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_open) {
            this.reportClick(StringDecoderUtil.decodeString(""));
        }

        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sceneadsdk_zjtx_new_user_dialog);
        this.closeButton = (ImageView) this.findViewById(R.id.sceneAdSdk_zjtx_new_user_close);
        this.exchangeView = (TextView) this.findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange);
        this.openButton = (ImageView) this.findViewById(R.id.sceneAdSdk_zjtx_new_user_open);
        this.loadConfig();
        this.showReward();
        this.closeButton.setOnClickListener(this);
        this.openButton.setOnClickListener(this);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key is swallowed so the dialog cannot be dismissed with it
        if (keyCode == 4) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return true;
        } else {
            boolean handled = super.onKeyDown(keyCode, event);

            for(int i = 0; i < 10; ++i) {
            }

            return handled;
        }
    }
}
