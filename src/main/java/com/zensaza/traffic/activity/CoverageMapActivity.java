package com.zensaza.traffic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zensaza.traffic.R;
import com.zensaza.traffic.fragment.FiveGFragment;
import com.zensaza.traffic.view.OperatorTablayout;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.StatusBarUtils;

/**
 * 覆盖地图页面
 */
public class CoverageMapActivity extends AppCompatActivity {

    FiveGFragment firstFragment;
    FiveGFragment secondFragment;
    FiveGFragment thirdFragment;

    private Fragment currentFragment = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoverageMapActivity.class);
        context.startActivity(intent);
    }

    private void switchFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.webview_container, fragment);
        }
        currentFragment = fragment;
        ft.commit();
    }

    private void switchTab(int position) {
        switch (position) {
            case 0:
                switchFragment(firstFragment);
                break;
            case 1:
                switchFragment(secondFragment);
                break;
            default:
                switchFragment(thirdFragment);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coverage_map);
        StatusBarUtils.setStatusBarLightMode(this, false);

        findViewById(R.id.back_btn_flow).setOnClickListener(v -> onBackClick(v));
        firstFragment = new FiveGFragment();
        secondFragment = new FiveGFragment();
        thirdFragment = new FiveGFragment();

        firstFragment.setUrl(StringDecoderUtil.decodeString(""));
        secondFragment.setUrl(StringDecoderUtil.decodeString(""));
        thirdFragment.setUrl(StringDecoderUtil.decodeString(""));
        switchFragment(firstFragment);
        ((OperatorTablayout) findViewById(R.id.operator_tab)).setOnTabChangeListener(position -> switchTab(position));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
