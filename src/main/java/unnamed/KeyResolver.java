package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.router.RouterProviderHub;

/**
 * Key解析工具
 */
public class KeyResolver {

    private static String cachedKey;
    public static String resolveKey(Context context) {
        if (!TextUtils.isEmpty(cachedKey)) {

            String p = cachedKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }
            return p;
        }
        String key = RouterProviderHub.getInstance().getOnProvider().getPrefix();
        if (TextUtils.isEmpty(key)) {
            key = StringDecoder.decode("HA4KAARn") + RouterProviderHub.getInstance().getPnProvider().getPrdId() + StringDecoder.decode("cg==");
        } else {
            key += DeviceIdProvider.getAndroidId(context);
        }
        cachedKey = key;


        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
        return key;
    }
}
