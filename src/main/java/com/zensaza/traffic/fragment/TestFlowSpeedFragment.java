package com.zensaza.traffic.fragment;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.AppUtils2;
import com.zensaza.traffic.activity.CoverageMapActivity;
import com.zensaza.traffic.activity.NearbySpeedActivity;
import com.zensaza.traffic.databinding.FragmentTestFlowSpeedBinding;
import com.zensaza.traffic.util.speed.SpeedTester;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.SizeFormatter;

@Route(path = "/traffic/TestFlowSpeedFragment")
public class TestFlowSpeedFragment extends BaseFragment {
    protected FragmentTestFlowSpeedBinding binding;

    boolean testing = false;

    private SpeedTester speedTester;

    private Handler handler;

    private int gaugeValue = 200;

    private ArrayList<Float> downloadSpeeds = new ArrayList<>();
    private ArrayList<Float> uploadSpeeds = new ArrayList<>();

    /*---开始按钮-- */
    private void showStartButton() {
        binding.startButton.setText(StringDecoderUtil.decodeString(""));
    }

    private static float averageSpeed(List<Float> speedDataList) {
        int size = speedDataList.size();
        double ans = 0;

        for (Float e : speedDataList) {
            ans += e;
        }
        ans = ans / size;
        return (float) ans;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateResult() {
        binding.startButton.setText(StringDecoderUtil.decodeString(""));
        binding.chartView.setData(downloadSpeeds, uploadSpeeds);
        if (isLteNetwork()) {
            binding.hintText.setText(StringDecoderUtil.decodeString(""));
        } else if (isWifiConnected()) {
            binding.hintText.setText(StringDecoderUtil.decodeString(""));
        }

        String speedLevel = StringDecoderUtil.decodeString("");
        String speedType = StringDecoderUtil.decodeString("");

        if (downloadSpeeds.size() == 0 || uploadSpeeds.size() == 0) {
            return;
        }

        float avgSpeed = averageSpeed(downloadSpeeds);
        if (isLteNetwork()) {
            if (avgSpeed >= 30) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed >= 20 && avgSpeed < 30) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed >= 5 && avgSpeed < 20) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed < 5) {
                speedLevel = StringDecoderUtil.decodeString("");
            }
        }

        if (isWifiConnected()) {
            if (avgSpeed >= 200) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed >= 99 && avgSpeed < 200) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed >= 20 && avgSpeed < 99) {
                speedLevel = StringDecoderUtil.decodeString("");
            } else if (avgSpeed < 20) {
                speedLevel = StringDecoderUtil.decodeString("");
            }
        }

        if (gaugeValue < 60) {
            speedType = StringDecoderUtil.decodeString("");

        } else if (gaugeValue >= 60 && gaugeValue < 100) {
            speedType = StringDecoderUtil.decodeString("");

        } else if (gaugeValue >= 100 && gaugeValue < 200) {
            speedType = StringDecoderUtil.decodeString("");

        } else if (gaugeValue >= 200 && gaugeValue < 300) {
            speedType = StringDecoderUtil.decodeString("");

        } else {
            speedType = StringDecoderUtil.decodeString("");

        }


        binding.speedValueText.setText(StringDecoderUtil.decodeString("")
                + speedLevel + StringDecoderUtil.decodeString("")
                + speedType);
    }

    @SensorsDataInstrumented
    private void onCoverageMapClick(View v) {
        CoverageMapActivity.start(requireContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void showSpeedValue(String value) {
        if (value == null) {
            Toast.makeText(getContext(), StringDecoderUtil.decodeString(""), Toast.LENGTH_SHORT).show();
            binding.currentSpeedText.setText(StringDecoderUtil.decodeString(""));
            gaugeValue = 460;
        } else {
            String speedValue = SizeFormatter.formatDecimal(Double.parseDouble(value), 0);
            binding.currentSpeedText.setText(speedValue + StringDecoderUtil.decodeString(""));
            gaugeValue = (int) Double.parseDouble(value);
        }

    }


    private void resetResultViews() {
        binding.startButton.setText(StringDecoderUtil.decodeString(""));
        binding.downloadSpeedText.setText(StringDecoderUtil.decodeString(""));
        binding.downloadTrafficText.setText(StringDecoderUtil.decodeString(""));
        binding.uploadTrafficText.setText(StringDecoderUtil.decodeString(""));
        binding.currentSpeedText.setText(StringDecoderUtil.decodeString(""));
    }


    private void updateTraffic(Long downloadTraffic, Long uploadTraffic) {
        if (downloadTraffic == -1 && uploadTraffic == -1) {
            return;
        }

        String[] dt = SizeFormatter.formatSizeWithUnit(downloadTraffic);
        binding.downloadTrafficText.setText(dt[0] + StringDecoderUtil.decodeString(""));

        binding.downloadSpeedText.setText(dt[0] + StringDecoderUtil.decodeString(""));
        float value = (float) (downloadTraffic * 8L / 1024.0 / 128.0);
        binding.gaugeView.setCurScale(value / 2);

        String[] ut = SizeFormatter.formatSizeWithUnit(uploadTraffic);
        binding.uploadTrafficText.setText(ut[0] + StringDecoderUtil.decodeString(""));
    }

    protected FragmentTestFlowSpeedBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentTestFlowSpeedBinding.inflate(inflater);
    }

    protected void initView() {

        if (binding.coverageMapButton != null) {
            String channel = AppUtils2.getChannel(getContext());
            if (channel.equals(StringDecoderUtil.decodeString(""))) {
                binding.coverageMapButton.setVisibility(View.GONE);
            }
        }

        binding.nearbyButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NearbySpeedActivity.start(requireContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.coverageMapButton.setOnClickListener(v -> onCoverageMapClick(v));


        binding.gaugeView.reset();
        binding.startButton.setOnClickListener(v -> {
            if (testing) {
                testing = false;
                if (speedTester != null) {
                    speedTester.cancel();
                }
                showStartButton();
                binding.gaugeView.reset();
            } else {
                testing = true;
                resetResultViews();
                binding.gaugeView.reset();
                startTest();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void startTest() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (speedTester != null) {
            speedTester.cancel();
        }

        speedTester = new SpeedTester.Builder()
                .setResultCallback(result -> showSpeedValue(result))
                .setListener(new SpeedTester.SpeedListener() {
                    @Override
                    public void onStart() {
                        downloadSpeeds.clear();
                        uploadSpeeds.clear();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onFinish(long tx, long rx) {
                        int code = 0;
                        if (tx < -1) {
                            code = -1;
                        } else if (tx == -1) {
                            code = 0;
                        } else {
                            code = 1;
                        }

                        updateTraffic(tx, rx);
                        testing = false;
                        updateResult();
                        binding.gaugeView.stopAnimation();
                    }

                    @Override
                    public void onProgress(long tx, long rx) {
                        updateTraffic(tx, rx);
                        downloadSpeeds.add(tx * 8f / 131072);
                        uploadSpeeds.add(rx * 8f / 131072);
                    }
                })
                .setSampleCount(100)
                .setIntervalMs(2000)
                .build();

        speedTester.start();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        if (speedTester != null) {
            speedTester.cancel();
        }
        testing = false;
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(StringDecoderUtil.decodeString(""));
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isLteNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(StringDecoderUtil.decodeString(""));
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info == null || !(info.getType() == ConnectivityManager.TYPE_MOBILE)) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(StringDecoderUtil.decodeString(""));
        int net = telephonyManager.getNetworkType();
        if (net == TelephonyManager.NETWORK_TYPE_LTE) {
            return true;
        }

        return false;
    }

}
