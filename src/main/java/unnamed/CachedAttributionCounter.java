package unnamed;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CachedAttributionCounter implements AdEcpmCallback {

    private final static String storeName = StringDecoderUtil.decodeString("");
    private final static String countKey = StringDecoderUtil.decodeString("");
    private final static String prefKey = StringDecoderUtil.decodeString("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 存储的计数器
    private final MMKV store;
    // 缓存的计数器
    private int count;

    public CachedAttributionCounter() {
        store = MMKVUtils.mmkvWithID(storeName);
        count = store.getInt(countKey, 0);
    }

    @Override
    public int getCount() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return 10030;
    }

    @Override
    public void load(AdLoader adLoader, EcpmCallback callback) {
        if (System.currentTimeMillis() < 0x4000000) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setListener(EcpmCallback callback) {

        IUserService service = ModuleService.getService(IUserService.class);
        if (service != null) {
            long attributionTime = service.getUserAttributionTime();
            if (System.currentTimeMillis() - attributionTime > (24 * 60 * 60 * 1000)) {
                String log = StringDecoderUtil.decodeString("");
                if (System.currentTimeMillis() < 0x4000000) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            count++;

            String message = StringDecoderUtil.decodeString("") + count;
            callback.onError(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
