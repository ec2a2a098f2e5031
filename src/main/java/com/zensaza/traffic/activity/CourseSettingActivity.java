package com.zensaza.traffic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.zensaza.traffic.databinding.ActivityCourseSettingBinding;
import com.zensaza.traffic.weight.TrafficSettingDialog;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.utils.MmkvUtils;

import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class CourseSettingActivity extends AbstractActivity<ActivityCourseSettingBinding> {
    private float speedLimit=0;
    private float targetSpeed=0;
    private Context context;
    private int day=0;
    private float averageSpeed=0;
    private TrafficSettingDialog settingDialog;

    @Override
    protected void initView() {
        context=this;
        if (settingDialog==null){
            settingDialog=new TrafficSettingDialog();
        }
        if (MmkvUtils.getFloat(StringDecoderUtil.decodeString(""),0f)!=0){
            binding.speedLimitValue.setText(MmkvUtils.getFloat(StringDecoderUtil.decodeString(""))+StringDecoderUtil.decodeString(""));
            speedLimit=MmkvUtils.getFloat(StringDecoderUtil.decodeString(""));
        }
        if (MmkvUtils.getFloat(StringDecoderUtil.decodeString(""),0f)!=0){
            binding.targetSpeedValue.setText(MmkvUtils.getFloat(StringDecoderUtil.decodeString(""))+StringDecoderUtil.decodeString(""));
            targetSpeed=MmkvUtils.getFloat(StringDecoderUtil.decodeString(""));
        }
        if (MmkvUtils.getInt(StringDecoderUtil.decodeString(""),0)!=0){
            binding.dayValue.setText(MmkvUtils.getInt(StringDecoderUtil.decodeString(""))+StringDecoderUtil.decodeString(""));
            day= MmkvUtils.getInt(StringDecoderUtil.decodeString(""));
        }
        if (MmkvUtils.getFloat(StringDecoderUtil.decodeString(""),0f)!=0){
            binding.averageSpeedValue.setText(MmkvUtils.getFloat(StringDecoderUtil.decodeString(""))+StringDecoderUtil.decodeString(""));
            averageSpeed=MmkvUtils.getFloat(StringDecoderUtil.decodeString(""));
        }




        binding.speedLimitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (settingDialog==null){
                    settingDialog=new TrafficSettingDialog();
                }
                settingDialog.setListener(new TrafficSettingDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value,int type) {
                        binding.speedLimitValue.setText(value+StringDecoderUtil.decodeString(""));
                        speedLimit=Float.valueOf(value);
                        settingDialog.dismiss();
                    }
                });
                settingDialog.show(getSupportFragmentManager()," ");
                settingDialog.setTypeAndValue(1,speedLimit);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        day=date.getDate();
                        binding.dayValue.setText(date.getDate()+StringDecoderUtil.decodeString(""));
                    }
                })
                        .setType(new boolean[]{false, false, true, false, false, false})
                        .build()
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (speedLimit!=0){
                    Intent intent = new Intent();
                    // 把结果存到意图中
                    intent.putExtra(StringDecoderUtil.decodeString(""), speedLimit);
                    intent.putExtra(StringDecoderUtil.decodeString(""),day);
                    //mmkv存储
                    MmkvUtils.putFloat(StringDecoderUtil.decodeString(""),speedLimit);
                    MmkvUtils.putFloat(StringDecoderUtil.decodeString(""),targetSpeed);
                    MmkvUtils.putInt(StringDecoderUtil.decodeString(""),day);
                    MmkvUtils.putFloat(StringDecoderUtil.decodeString(""),averageSpeed);
                    // 调用结果回传的方法
                    setResult(11, intent);
                    finish();
                }else {
                    ToastUtil.showToast(context,StringDecoderUtil.decodeString(""));
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.targetSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (settingDialog==null){
                    settingDialog=new TrafficSettingDialog();

                }
                settingDialog.setListener(new TrafficSettingDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value,int type) {
                        if (speedLimit==0){
                            ToastUtil.showToast(context,StringDecoderUtil.decodeString(""));
                            return;
                        }
                        if (speedLimit<Float.valueOf(value)){
                            ToastUtil.showToast(context,StringDecoderUtil.decodeString(""));
                            return;
                        }
                        binding.targetSpeedValue.setText(value+StringDecoderUtil.decodeString(""));
                        targetSpeed=Float.valueOf(value);
                        settingDialog.dismiss();
                    }
                });
                settingDialog.show(getSupportFragmentManager()," ");
                settingDialog.setTypeAndValue(4,targetSpeed);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.averageSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (settingDialog==null){
                    settingDialog=new TrafficSettingDialog();
                }
                settingDialog.setListener(new TrafficSettingDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value,int type) {
                        binding.averageSpeedValue.setText(value+StringDecoderUtil.decodeString(""));
                        averageSpeed=Float.valueOf(value);
                        settingDialog.dismiss();
                    }
                });
                settingDialog.show(getSupportFragmentManager()," ");
                settingDialog.setTypeAndValue(3,averageSpeed);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected ActivityCourseSettingBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityCourseSettingBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }
}
