/*
 * Copies text to the system clipboard as a plain-text clip with the given label, looking the
 * clipboard service up through a decoded service name on every call.
 */
package com.obraren.tool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obraren.step_obraren.StringDecoderUtil;

public class ClipboardUtils {

    public static void copyText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringDecoderUtil.decodeString("TlVQQFNXWUVX"));
        // A null service skips the copy without any error.
        if (manager != null) {
            ClipData clipData = ClipData.newPlainText(label, text);
            manager.setPrimaryClip(clipData);
        }
    }
}
