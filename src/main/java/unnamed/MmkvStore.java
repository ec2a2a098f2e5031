package unnamed;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class MmkvStore {
    private static final String storeId = StringDecoderUtil.decodeString("");
    private static final String textKey = StringDecoderUtil.decodeString("");
    private static final String timeKey = StringDecoderUtil.decodeString("");
    private static final String savedTimeKey = StringDecoderUtil.decodeString("");
    private static final String storedTextKey = StringDecoderUtil.decodeString("");

    public static String getStoredText() {
        String string = getMmkv().getString(storedTextKey, "");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return string;
    }

    public static void setSavedTime(long j) {
        MmkvStore.getMmkv().encode(savedTimeKey, j);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static long getSavedTime() {
        long value = getMmkv().getLong(savedTimeKey, 0L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static MMKV getMmkv() {
        MMKV mmkv = MMKVUtils.mmkvWithID(storeId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mmkv;
    }

    public static void saveTextWithTime(String str) {
        getMmkv().encode(textKey, str);
        getMmkv().encode(timeKey, System.currentTimeMillis());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static long getTextTime() {
        long j = getMmkv().getLong(timeKey, 0L);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return j;
    }

    public static String getText() {
        String text = getMmkv().getString(textKey, "");
        for (int i = 0; i < 10; i++) {
        }
        return text;
    }

    public static void setStoredText(String str) {
        getMmkv().encode(storedTextKey, str);
        for (int i = 0; i < 10; i++) {
        }
    }
}
