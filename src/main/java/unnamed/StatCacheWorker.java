package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDatabaseHolder;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 批量插入的worker
 */
final class StatCacheWorker implements Handler.Callback, Callable {

    private final Handler handler;

    private final DbEventListener dbListener;
    private final StatReporter statSaver;

    private volatile boolean initialized = false;

    StatCacheWorker(StatCallback callback, DbEventListener dbListener) {
        this.statSaver = new StatReporter(callback);
        this.dbListener = dbListener;
        this.handler = StatUtil.createHandlerWithCallback(StringDecoderUtil.decodeString(""), this);
    }

    private void handleLockedError(Message msg, SQLiteDatabaseLockedException exception) {
        // 获取锁超时或者失败，间隔一段时间之后进行重试
        Object message = msg.obj;
        if (message instanceof MessageBody) {
            MessageBody body = (MessageBody) message;
            if (body.what == 1) {
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                handler.sendMessageDelayed(msg, 5 * 1000);
            }
            else {
                throw exception;
            }
        } else {
            MessageBody body = new MessageBody();
            body.what = 1;
            body.payload = message;
            msg.obj = body;
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            handler.sendMessageDelayed(msg, 3 * 1000);
        }
    }

    private void dispatchMessage(Message msg) {
        Object message = msg.obj;

        switch (msg.what) {
            case 101:
                StatDatabaseHolder.statDao().prepare();
                StatDatabaseHolder.statDao().cleanUp();
                StatUtil.logDebug(
                        StringDecoderUtil.decodeString("")
                );
                break;
            case 102:
                JSONObject obj = message instanceof MessageBody ? (JSONObject) ((MessageBody) message).payload : (JSONObject) message;
                List statList = StatUtil.parseStringList(obj);
                if (statList != null && !statList.isEmpty()) {
                    StatDatabaseHolder.statDao().insertAll(statList);
                    StatUtil.logDebug(
                            StringDecoderUtil.decodeString("") + statList
                    );
                }
                break;

            case 103:
                StatUtil.logDebug(
                        StringDecoderUtil.decodeString("")
                );
                int maxRequestSize;
                if (message instanceof MessageBody) {
                    MessageBody mb = (MessageBody) message;
                    maxRequestSize = (int) mb.payload;
                } else
                    maxRequestSize = (int) message;
                int sz = 0;
                try {
                    sz = StatDatabaseHolder.statDao().count();

                } catch (Exception e) {
                    StringDecoderUtil.decodeString("");
                }

                DbEventListener dbEventListener = this.dbListener;
                if (dbEventListener != null && sz != 0) {
                    dbEventListener.onEvent(2);
                }

                if (sz != 0 && sz >= maxRequestSize) {
                    if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StatUtil.logDebug(StringDecoderUtil.decodeString(""));
                    } else {
                        try {
                            List<Stat> temp = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            statSaver.report(temp);
                            StatUtil.logDebug(
                                    StringDecoderUtil.decodeString("") + temp
                            );
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 104:
                Stat stat = message instanceof MessageBody ? (Stat) ((MessageBody) message).payload : (Stat) message;

                try {
                    StatDatabaseHolder.statDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtil.logDebug(
                        StringDecoderUtil.decodeString("") + stat
                );
                break;

            default:
        }
    }


    private void hookInvalidationTracker() {
        if (initialized) {
            return;
        }
        try {
            InvalidationTracker invalidationTracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field field =
                    invalidationTracker.getClass().getDeclaredField(
                            StringDecoderUtil.decodeString("")
                    );
            field.setAccessible(true);

            final Runnable originalRunnable = (Runnable) field.get(invalidationTracker);
            if (null == originalRunnable) {
                return;
            }
            // wrap the tracker's runnable so that its exceptions are swallowed
            field.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        originalRunnable.run();
                    } catch (Exception e) {
                        StringDecoderUtil.decodeString("");
                    }
                }
            });

            initialized = true;
        } catch (Exception e) {
            StringDecoderUtil.decodeString("");
        }
    }

    @Override
    public Object call() throws Exception {
        return loadStats();
    }

    @Override
    public boolean handleMessage(Message msg) {

        if (null == msg) {
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException exception) {
            Message cloneMessage = Message.obtain(msg);
            handleLockedError(cloneMessage, exception);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public List<Stat> loadStats() throws Exception {
        StatDatabaseHolder.statDao().cleanUp();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.statDao().queryAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            StringDecoderUtil.decodeString("");
        }

        List<String> ids = new ArrayList<>();
        if (stats.isEmpty()) {
            return stats;
        }

        for (Stat stat : stats) {
            ids.add(stat.sessionId);
        }
        StatDatabaseHolder.statDao().deleteBySessionIds(ids);

        return stats;
    }

    void sendFlushMessage(int maxRequestSize) {
        Message message = handler.obtainMessage(103, maxRequestSize);
        handler.sendMessage(message);
    }

    void flush() {
        //尝试上报数据库中的这些数据
        sendFlushMessage(0);
    }

    void insertStat(String eventName, JSONObject jsonObject) {
        //将这些值存入到数据库中
        Stat stat = StatUtil.createStat(eventName, jsonObject);
        Message message = handler.obtainMessage(104, stat);
        handler.sendMessage(message);
    }

    /**
     * 解析数据
     */
    void enqueueParsedStats(JSONObject content) {
        JSONObject statArray = NetSeverUtils.parseParamJsonObject(content);
        Message message = handler.obtainMessage(102, statArray);
        handler.sendMessage(message);
    }

    /**
     * 初始化操作
     */
    void requestInit() {
        Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
    }

    private static class MessageBody {
        Object payload;
        int what;
    }
}
