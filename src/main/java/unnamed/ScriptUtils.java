package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.ShellUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.ThreadUtils2;

import java.util.Scanner;

public class ScriptUtils {

    public static void runJavascript(WebView webView, String javascript){
        try {
            ThreadUtils2.runOnMainThread(() -> {
                if (webView != null && javascript != null && !TextUtils.isEmpty(javascript.trim())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(javascript, null);
                    } else {
                        String url = StringDecoderUtil.decodeString("")+ javascript;
                        webView.loadUrl(url);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a shell command and extracts a value from the last matching line of its output.
     */
    public static String readCommandValue() {
        String propName = StringDecoderUtil.decodeString("");
        String line;
        String ret = null;

        String result = ShellUtils.execCmd(String.format(StringDecoderUtil.decodeString(""), propName), false).successMsg;

        Scanner scanner = new Scanner(result);

        while (scanner.hasNext()) {
            line = scanner.nextLine();
            if (line == null) {
                break;
            }

            if (line.contains(StringDecoderUtil.decodeString(""))) {
                int pos =  line.indexOf(StringDecoderUtil.decodeString(""),20);
                ret = line.substring(pos + 1 , line.indexOf(StringDecoderUtil.decodeString(""),pos));
            }
        }
        ret = ret + StringDecoderUtil.decodeString("");
        return ret;
    }

}
