/*
 * Shows the given text in a short toast; nothing is kept, so each call shows a new toast.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
