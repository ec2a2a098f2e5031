package com.zensaza.traffic.activity;

import static com.zensaza.traffic.DateWeekUtils.KEY_SAVE_APPLICATION;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zensaza.traffic.R;
import com.zensaza.traffic.adapter.ApplicationControlAdapter;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;
import com.zensaza.traffic.databinding.ActivityApplicationControlBinding;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.activity.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplicationControlActivity extends AbstractActivity<ActivityApplicationControlBinding> {
    private boolean editMode = false;
    private List<ApplicationPackAgeBean> appList = new ArrayList<>();
    private ApplicationControlAdapter adapter;

    /**
     * 绑定dataBinding
     *
     * @param inflater 布局加载器
     * @return ActivityApplicationControlBinding
     */
    @Override
    protected ActivityApplicationControlBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityApplicationControlBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        binding.backButton.setOnClickListener(view -> onCancelClick(view));
        if (adapter == null) {
            adapter = new ApplicationControlAdapter();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        if (Hawk.contains(KEY_SAVE_APPLICATION)) {
            List<ApplicationPackAgeBean> traffic = Hawk.get(KEY_SAVE_APPLICATION);
            appList.addAll(traffic);
        }
        adapter.setList(appList);
        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemCheckClick(adapter, view, i));
        binding.addButton.setOnClickListener(view -> onAddClick(view));
        binding.editButton.setOnClickListener(view -> onEditClick(view));
    }

    @Override
    protected void initData() {

    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        setResult(5);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddClick(View view) {
        Intent intent = new Intent(ApplicationControlActivity.this, ApplicationPackageListActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditClick(View view) {
        editMode = !editMode;
        if (editMode) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(true);
            }
            adapter.notifyDataSetChanged();
            binding.editButton.setText(StringDecoderUtil.decodeString(""));
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(false);
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    appList.remove(adapter.getData().get(i));
                }
            }
            Hawk.put(KEY_SAVE_APPLICATION, appList);
            adapter.notifyDataSetChanged();
            setResult(5);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemCheckClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_check) {
            adapter.getData().get(position).setSelect(!adapter.getData().get(position).isSelect());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && Hawk.contains(KEY_SAVE_APPLICATION)) {
            List<ApplicationPackAgeBean> traffic = Hawk.get(KEY_SAVE_APPLICATION);
            StringDecoderUtil.decodeString("");
            String sizeText = "" + traffic.size();
            appList.clear();
            appList.addAll(traffic);
            adapter.setList(traffic);
        }
    }
}
