package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class ToastUtils {

    private static Toast sIns;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        final Toast toast = Toast.makeText(context, text, duration);
        //对7.1进行特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.hook(toast);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return toast;
    }

    /**
     * 解决单个 Toast 重复问题
     */
    public static void showSingleToast(final Context context, final String text) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        if (sIns == null) {
                            sIns = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                Api25Toast.hook(sIns);
                            }
                        }
                    }
                }

                // 设置显示内容
                sIns.setText(text);
                // 显示
                sIns.show();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 解决单个 Toast 重复问题
     */
    public static void showSingleToast(final Context context, final String text, final boolean isLengthLong) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        if (sIns == null) {
                            sIns = Toast.makeText(context.getApplicationContext(), "", isLengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                Api25Toast.hook(sIns);
                            }
                        }
                    }
                }
                // 设置显示内容
                sIns.setText(text);
                // 显示
                sIns.show();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        final Toast squeezeMe = makeText(context, context.getResources().getText(resId), duration);
        for (int i = 0; i < 10; i++) {
        }
        return squeezeMe;
    }
}
