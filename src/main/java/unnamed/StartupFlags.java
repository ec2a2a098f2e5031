package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;

public class StartupFlags {
    private static boolean dialogShown;
    private static boolean launchAllowed;
    private static boolean adEnabled;

    public static void resetFlags() {
        dialogShown = false;
        launchAllowed = false;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setDialogShown(boolean shown) {
        dialogShown = shown;
        notifyIfReady();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void setLaunchAllowed(boolean allowed) {
        launchAllowed = allowed;
        notifyIfReady();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
        notifyIfReady();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void notifyIfReady() {
        if (launchAllowed && dialogShown && adEnabled) {
            AdSdkManager.postEventData(com.obraren.step_obraren.StringDecoderUtil.decodeString(""), com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
        }
        for (int i = 0; i < 10; i++) ;
    }
}
