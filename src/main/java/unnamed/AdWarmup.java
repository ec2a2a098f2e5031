/*
 * A single static call, warmUp, that reads the default user agent with the SDK's application and
 * drops the result.
 */
package unnamed;

import android.webkit.WebSettings;

import com.xm.ark.adcore.core.AdSdkManager;

/**
 * SDK 延迟初始化的最后一步：提前加载 WebView 内核，首个网页与广告页打开更快
 */
public final class AdWarmup {

    public static void warmUp() {
        // A runtime failure is printed and swallowed, so it never escapes to the code that calls
        // warmUp.
        try {
            WebSettings.getDefaultUserAgent(AdSdkManager.getApp());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
