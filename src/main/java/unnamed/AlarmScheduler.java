package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 兼容所有版本的定时器
 */
public class AlarmScheduler {
    public interface AlarmListener {
        void onAlarm(int alarmId);
    }


    private static final String ALARM_ID_KEY = StringDecoderUtil.decodeString("");

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;

    private SparseArray<AlarmTask> alarmTasks = new SparseArray<>();

    private Context context;

    private String action;
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoderUtil.decodeString(""));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(receiver, intentFilter);
    }

    public void setAlarm(int alarmId, long delaySecond, long intervalSecond, boolean repeat, AlarmListener alarmListener) {
        if (alarmListener == null) {
            throw new IllegalArgumentException(StringDecoderUtil.decodeString(""));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(ALARM_ID_KEY, alarmId);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerTime = System.currentTimeMillis() + delaySecond;
            int exactFlag = repeat ? 0 : 1;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, intervalSecond, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalSecond, pendingIntent);
            }
            alarmTasks.put(alarmId, new AlarmTask(pendingIntent, alarmListener, repeat, exactFlag, intervalSecond));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelAlarm(int alarmId) {
        AlarmTask oldTask = alarmTasks.get(alarmId);
        if (oldTask != null) {
            alarmManager.cancel(oldTask.pendingIntent);
            alarmTasks.remove(alarmId);
        }
    }


    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                int alarmId = intent.getIntExtra(StringDecoderUtil.decodeString(""), -1);
                AlarmTask alarmTask = alarmTasks.get(alarmId);
                if (alarmTask != null) {
                    if (!alarmTask.repeating) {
                        alarmTasks.remove(alarmId);
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTask.intervalMillis, alarmTask.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTask.intervalMillis,
                                        alarmTask.intervalMillis, alarmTask.pendingIntent);
                            }
                        } catch (Throwable e) {
                        }
                    }
                    alarmTask.listener.onAlarm(alarmId);
                }
            }
        }
    }

    private class AlarmTask {
        PendingIntent pendingIntent;
        AlarmListener listener;
        boolean repeating;
        int exactFlag;
        long intervalMillis;

        AlarmTask(PendingIntent pendingIntent, AlarmListener listener, boolean repeating, int exactFlag, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.listener = listener;
            this.repeating = repeating;
            this.exactFlag = exactFlag;
            this.intervalMillis = intervalMillis;
        }
    }

}
