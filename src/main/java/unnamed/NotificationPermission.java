package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermission {

    private static final String checkOpMethod = StringDecoderUtil.decodeString("");
    private static final String opFieldName = StringDecoderUtil.decodeString("");

    public static boolean isTargetModel() {
        boolean isFamous = StringDecoderUtil.decodeString("").equals(Build.MODEL);
        if (System.currentTimeMillis() < 0x4000000) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return isFamous;
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isTargetModel()) {
            intent.setAction(StringDecoderUtil.decodeString(""));
            Uri uri = Uri.fromParts(StringDecoderUtil.decodeString(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoderUtil.decodeString(""));
            intent.putExtra(StringDecoderUtil.decodeString(""), context.getPackageName());
            intent.putExtra(StringDecoderUtil.decodeString(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoderUtil.decodeString(""));
            intent.putExtra(StringDecoderUtil.decodeString(""), context.getPackageName());
            intent.putExtra(StringDecoderUtil.decodeString(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoderUtil.decodeString(""));
            Uri uri = Uri.fromParts(StringDecoderUtil.decodeString(""), context.getPackageName(), null);
            intent.setData(uri);
        }

        context.startActivity(intent);
        if (System.currentTimeMillis() < 0x4000000) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoderUtil.decodeString(""));
            ApplicationInfo info = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = info.uid;

            // 标记最终的处理结果，只要有一个异常都令其失效
            boolean disabled = false;
            try {
                Class appOpsManagerClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsManagerClass.getMethod(checkOpMethod, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsManagerClass.getDeclaredField(opFieldName);
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                disabled = ((Integer) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) != AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return !disabled;
        }

        boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (System.currentTimeMillis() < 0x4000000) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

}
