/*
 * ViewModel that runs a SpeedTester and republishes its callbacks through LiveData. startTimer
 * builds and starts a tester with this model as both its listener and its result callback.
 * onProgress and onFinish feed byte counts into updateSpeed, while onResult publishes formatted
 * text. Every update uses postValue, so callbacks may arrive on any thread.
 */
package com.quavafen.stepaward.business.fake;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.quavafen.stepaward.base.utils.CommonApp;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

import unnamed.SizeFormatter;
import unnamed.SpeedTestFinishListener;
import com.zensaza.traffic.util.speed.SpeedTester;

/**
 * 测速
 */
public class FakeSpeedTestModel extends AbstractViewModel implements SpeedTester.SpeedListener, SpeedTester.StringCallback {


    /**
     * Replaced on each startTimer call; cancelTimer does not reset it to null.
     */
    private SpeedTester countDownTimer;
    private final MutableLiveData<String> speedText = new MutableLiveData<>();

    // 网速，分割开单位与大小
    private final MutableLiveData<SpeedResult> speedInfo = new MutableLiveData<>();

    private final MutableLiveData<Float> speedValue = new MutableLiveData<>();

    private final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    /**
     * Must be set before the tester finishes, because onFinish calls it without a null check.
     */
    private SpeedTestFinishListener finishListener;

    public void setFinishListener(SpeedTestFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 发送网速结果
     */
    private void updateSpeed(Long download, Long upload) {
        // Both values equal to -1 mark completion: only finished is posted, and no speed values
        // are sent for that call.
        if (download == -1L && upload == -1L) {
            finished.postValue(true);


        } else {
            // 转单位与大小
            String[] downloadStr = SizeFormatter.formatSizeWithUnit(download);
            String[] uploadStr = SizeFormatter.formatSizeWithUnit(upload);
            speedInfo.postValue(new SpeedResult(uploadStr[0],
                    uploadStr[1],
                    downloadStr[0],
                    downloadStr[1]));
            // Multiplies by 8, then divides by 1024 and 128, which is division by 16384 overall.
            // For example, a download of 32768 gives 2.0.
            double downloadSpeedM = (download * 8L / 1024.0 / 128.0);
            speedValue.postValue((float) downloadSpeedM);
        }
    }

    @Override
    public void onResult(String noteNum) {
        // A null result shows a short toast and posts a fixed decoded text instead of a number.
        if (noteNum == null) {
            Toast.makeText(CommonApp.getInstance().getContext(),
                    StringDecoderUtil.decodeString("yISq1bi13qCT0JCo3out14S725ia35qw16ed0I6myoKl1aG23bG+34Ks0Z+k"),
                    Toast.LENGTH_SHORT).show();
            speedText.postValue(StringDecoderUtil.decodeString("AA=="));
        } else {
            // Throws NumberFormatException if the text is not numeric. The parsed value goes to
            // SizeFormatter.formatDecimal with 0 as its second argument.
            double netDelay = Double.parseDouble(noteNum);
            String speed = SizeFormatter.formatDecimal(netDelay, 0);
            speedText.postValue(speed);
        }
    }

    /**
     * onCleared 里取消计时器
     */
    @Override
    protected void onCleared() {
        cancelTimer();
        super.onCleared();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish(long download, long upload) {
        // 测速结束
        updateSpeed(download, upload);
        finishListener.onFinish();
    }

    @Override
    public void onProgress(long download, long upload) {
        // 测速进度
        updateSpeed(download, upload);


    }

    /**
     * 创建计时器并开始测速
     */
    public void startTimer() {
        // Cancels any earlier tester before replacing the reference, so an old tester is not left
        // running unreferenced.
        cancelTimer();
        countDownTimer = new SpeedTester.Builder()
                .setResultCallback(this)
                .setListener(this)
                .setSampleCount(100)
                .setIntervalMs(2000)
                .build();
        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
