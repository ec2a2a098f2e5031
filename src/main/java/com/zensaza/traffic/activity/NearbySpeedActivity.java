package com.zensaza.traffic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zensaza.traffic.R;
import com.zensaza.traffic.adapter.NearbySpeedAdapter;
import com.zensaza.traffic.bean.NearbySpeedBean;
import com.obraren.tool.utils.StatusBarUtils;

public class NearbySpeedActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NearbySpeedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_speed);
        StatusBarUtils.setStatusBarLightMode(this, false);

        findViewById(R.id.back_btn_flow).setOnClickListener(v -> onBackClick(v));

        final NearbySpeedAdapter adapter = new NearbySpeedAdapter(NearbySpeedBean.getRandomSpeeds());
        ((RecyclerView) findViewById(R.id.nearbySpeedRw)).setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
