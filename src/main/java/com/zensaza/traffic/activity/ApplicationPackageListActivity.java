package com.zensaza.traffic.activity;

import static com.zensaza.traffic.DateWeekUtils.KEY_SAVE_APPLICATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.utils.PackageInfoUtils;
import com.zensaza.traffic.adapter.ApplicationPackageAdapter;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;
import com.zensaza.traffic.databinding.ActivityApplicationPackListBinding;
import com.zensaza.traffic.dialog.AppTrafficSetDialog;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.activity.AbstractActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ApplicationPackageListActivity extends AbstractActivity<ActivityApplicationPackListBinding> {
    private List<ApplicationPackAgeBean> packages = new ArrayList<>();
    private Context context;
    private ApplicationPackageAdapter adapter;
    private Thread loadThread;
    private AppTrafficSetDialog trafficDialog;

    /**
     * 绑定dataBinding
     *
     * @param inflater 布局加载器
     * @return ActivityApplicationPackListBinding
     */
    @Override
    protected ActivityApplicationPackListBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityApplicationPackListBinding.inflate(inflater);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.setList(packages);
            }
        }
    };

    @Override
    protected void initView() {
        context = this;
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.titleText.setText(StringDecoderUtil.decodeString(""));
        loadPackages();
    }

    @Override
    protected void initData() {
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadPackages() {
        if (adapter == null) {
            adapter = new ApplicationPackageAdapter();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        if (loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Set<PackageInfo> setPackageInfo = PackageInfoUtils.getPackageInfos(context);
                    List<PackageInfo> listPackageInfo = new ArrayList<>(setPackageInfo);
                    for (int i = 0; i < listPackageInfo.size(); i++) {
                        ApplicationPackAgeBean appBean = new ApplicationPackAgeBean();
                        appBean.setPackageInfo(listPackageInfo.get(i));
                        packages.add(appBean);
                    }
                    handler.sendEmptyMessage(1);
                    // loadThread 可能已在 onDestroy 中置空
                    Thread.currentThread().interrupt();
                }
            });
            loadThread.start();
        }
        adapter.setOnItemClickListener((adapter, view, i) -> showTrafficDialog(adapter, view, i));
    }

    private void showTrafficDialog(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (trafficDialog == null) {
            trafficDialog = new AppTrafficSetDialog();
        }
        trafficDialog.setListener((flow, bean) -> saveTraffic(flow, bean));
        trafficDialog.show(getSupportFragmentManager(), " ");
        trafficDialog.setAppBean(adapter.getData().get(position));
    }

    private void saveTraffic(String flow, ApplicationPackAgeBean appBean) {
        Intent intent = new Intent();
        appBean.setTraffic(Float.valueOf(flow));
        intent.putExtra(StringDecoderUtil.decodeString(""), appBean);
        setResult(2, intent);
        if (Hawk.contains(KEY_SAVE_APPLICATION)) {
            List<ApplicationPackAgeBean> traffic = Hawk.get(KEY_SAVE_APPLICATION);
            boolean isContain = false;
            for (int i = 0; i < traffic.size(); i++) {
                if (traffic.get(i).getApplicationInfo().uid == appBean.getApplicationInfo().uid) {
                    traffic.get(i).setApplicationInfo(appBean.getApplicationInfo());
                    traffic.get(i).setTraffic(appBean.getTraffic());
                    isContain = true;
                }
            }
            if (!isContain) {
                traffic.add(0, appBean);
            }
            Hawk.put(KEY_SAVE_APPLICATION, traffic);
        } else {
            List<ApplicationPackAgeBean> saveList = new ArrayList<>();
            saveList.add(appBean);
            Hawk.put(KEY_SAVE_APPLICATION, saveList);
        }
        trafficDialog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadThread != null) {
            loadThread.interrupt();
            loadThread = null;
        }
    }
}
