package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {
    private static Field sField_TN;

    private static Field sField_TN_Handler;

    static {
        try {
            sField_TN = Toast.class.getDeclaredField(StringDecoderUtil.decodeString(""));
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField(StringDecoderUtil.decodeString(""));
            sField_TN_Handler.setAccessible(true);
        } catch (Exception ignored) {
            //do nothing
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    /**
     * 修复 Toast Around Android 7.1
     */
    public static void hook(Toast target) {
        try {
            Object tn = sField_TN.get(target);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new Api25ToastTnSafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
