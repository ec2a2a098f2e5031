/*
 * Places the given text on the system clipboard as plain-text clip data, using a decoded service
 * name to get the clipboard manager and a decoded label for the clip.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 复制到剪贴板
 */
public class ClipboardHelper {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoderUtil.decodeString(""));
        ClipData clip = ClipData.newPlainText(StringDecoderUtil.decodeString(""), text);
        // If the service lookup returns null, the copy is skipped without any error.
        if (cm != null) {
            cm.setPrimaryClip(clip);
        }
        for (int i = 0;i < 10;i++) {
            
        }
    }
}
