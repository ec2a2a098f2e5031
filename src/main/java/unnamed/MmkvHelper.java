package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.obraren.step_obraren.StringDecoderUtil;

public class MmkvHelper {

    public static final String DEFAULT_ID = StringDecoderUtil.decodeString("");


    private static volatile MmkvHelper instance;
    private Application application;

    private String cryptKey;
    private boolean encrypted;
    private boolean migrateSp;

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        if (instance == null) {
            synchronized (MmkvHelper.class) {
                if (instance == null) {
                    instance = new MmkvHelper();
                }
            }
        }
        return instance;
    }


    public boolean contains2(String key) {
        return getDefaultMmkv().contains(key);
    }

    public MMKV getDefaultMmkv() {
        return getMmkv(DEFAULT_ID);

    }

    public MMKV getMmkv(String id) {
        MMKV mmkv;
        if (TextUtils.isEmpty(id)) {
            mmkv = MMKV.defaultMMKV(2, encrypted ? cryptKey : null);
        } else if (encrypted) {
            // 加密
            mmkv = MMKV.mmkvWithID(id, 2, cryptKey);
        } else {
            mmkv = MMKV.mmkvWithID(id, 2);
        }
        if (migrateSp) {
            SharedPreferences sp;
            if (TextUtils.isEmpty(id)) {
                sp = PreferenceManager.getDefaultSharedPreferences(application);
            } else {
                sp = application.getSharedPreferences(id, Context.MODE_PRIVATE);
            }
            if (mmkv != null) {
                mmkv.importFromSharedPreferences(sp);
                sp.edit().clear().apply();
            }
        }
        return mmkv;
    }

    public long getLong3(String key, long defaultValue) {
        return getDefaultMmkv().getLong(key, defaultValue);
    }

    public void putLong3(String key, long value) {
        getDefaultMmkv().putLong(key, value);
    }

}
