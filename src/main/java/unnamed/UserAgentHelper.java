package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * An Helper class for easy access to the User Agent
 */
public class UserAgentHelper {

    /**
     * indicate KitKat or later
     */
    public static final boolean isKitKatOrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static String userAgent;

    static String defaultUserAgentText = "";

    public static String getDefaultUserAgent(Context context) {
        long ms = 0x4000000L;
        if (ms > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "";
    }

    public static String getUserAgent(Context context) {

        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return userAgent;
    }

}
