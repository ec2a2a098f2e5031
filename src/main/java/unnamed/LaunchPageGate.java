package unnamed;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;

public class LaunchPageGate {
    private static ItemPredicate<Runnable> launchPageChecker;

    public static boolean checkLaunchPage(Runnable runnable) {
        boolean check = false;
        if (null != runnable) {
            if (launchPageChecker == null) {
                // 从参数中加载启动页检测器
                if (AdSdkManager.getSceneParams() != null && AdSdkManager.getSceneParams().getLaunchPageChecker() != null) {
                    try {
                        launchPageChecker = (ItemPredicate<Runnable>) AdSdkManager.getSceneParams().getLaunchPageChecker().newInstance();
                    } catch (Exception e) {
                        //ignore exceptions
                    }
                }
            }

            if (null != launchPageChecker) {
                check = launchPageChecker.test(runnable);
                if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
                return check;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return check;
    }
}
