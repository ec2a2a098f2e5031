package unnamed;

import android.os.Handler;
import android.os.Message;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

class ScheduledTask {


    private long delayMillis;//延时

    private long intervalMillis;

    private Runnable task;

    private boolean completed;//是否已经完成

    private Handler handler = new TimerHandler();

    private boolean stopped;


    private SharePrefenceUtils prefs;

    public ScheduledTask() {
        this.prefs = new SharePrefenceUtils(AdSdkManager.getApp(),StringDecoderUtil.decodeString(""));
        this.completed = this.prefs.getBoolean(StringDecoderUtil.decodeString(""), false);
        this.stopped  = true;
    }


    private void markCompleted() {
        this.completed = true;
        prefs.putBoolean(StringDecoderUtil.decodeString(""),true);
    }


    /**
     * 调度任务
     *
     * @param task           将要执行的任务
     * @param delayMillis    延迟
     * @param intervalMillis 间隔时间
     */
    void schedule(Runnable task, long delayMillis, long intervalMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;//第二次任务会在intervalMillis之后执行
        startLoop();
    }


    /**
     * 立即执行任务
     *
     */
    void runOnce() {
        stopLoop();
        task.run();
        if (!this.completed){
            markCompleted();
        }
    }


    void startLoop() {
        // if the loop is stopped, need to reset the status.
        if (stopped) {
            if (!completed){//还未完成，先按延时执行
                handler.sendEmptyMessage(1);
            }else{//已完成，按间隔执行
                handler.sendEmptyMessage(2);
            }
        }
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        stopped = false;//开始调度
    }


    void stopLoop() {
        handler.removeMessages(3);
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        stopped = true;
    }

    private class TimerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://reset
                    removeMessages(3);
                    sendEmptyMessageDelayed(3,intervalMillis);
                    break;

                case 1://run on start
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = (int)delayMillis;//标记这是延时执行的那一次
                    sendMessageDelayed(message,delayMillis);

                    break;

                case 2:
                    sendEmptyMessageDelayed(3,intervalMillis);
                    break;

                case 3:// repeating task
                    task.run();
                    //延时执行的那一次完成后标记为执行完成
                    if (msg.arg1 == delayMillis){
                        markCompleted();
                    }
                    sendEmptyMessageDelayed(3, intervalMillis);
                    break;

            }
        }
    }
}
