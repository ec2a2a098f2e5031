package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.DeviceIdSwitch;

/**
 * 设备ID提供工具
 */
public class DeviceIdProvider {
    private static String cachedAndroidId = "";

    /**
     * 获取设备Android ID
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            String result = cachedAndroidId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }

        if (RouterProviderHub.getInstance().getPnProvider().isDisableAndroidId()) {
            StringDecoderUtil.decodeString("");
            String result = "";
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }

        if (DeviceIdSwitch.isAlternateIdEnabled()) {
            String alternateId = AlternateIdProvider.getId();
            if (!TextUtils.isEmpty(alternateId)) {
                cachedAndroidId = alternateId;
            }
        }

        if (context != null) {
            if (TextUtils.isEmpty(cachedAndroidId)) {
                cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), StringDecoderUtil.decodeString(""));
            }
        }

        String result = cachedAndroidId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
}
