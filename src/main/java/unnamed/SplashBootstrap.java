/*
 * Static entry points for the launch flow: an AdSdkService stored beforehand, the FiveServiceImpl
 * singleton, and SplashGate. startSplashFlow does nothing until setService has been called with a
 * non-null service.
 */
package unnamed;

import com.elravo.tool.launch.FiveServiceImpl;
import com.quavafen.stepaward.business.utils.SplashGate;
import com.xm.ark.adcore.core.AdSdkManager;

/** The launch flow's way to the splash manager and to the program's ad SDK start. */
public class SplashBootstrap {

    /**
     * Static, so the last service set is shared by every caller.
     */
    private static AdSdkService service;

    public static void setService(AdSdkService adSdkService) {
        service = adSdkService;
    }

    public static FiveServiceImpl getSplashManager() {
        return FiveServiceImpl.getInstance();
    }

    /** Loads the group info, after which the splash manager starts. */
    public static void startSplashFlow() {
        if (service != null) {
            // Uses the SDK's application as the context for loading group info, not a Context
            // passed in.
            service.loadGroupInfo(AdSdkManager.getApp());
        }
    }

    /** Lets the splash gate go on to the splash ad when one waits for it. */
    public static void showAdIfReady() {
        SplashGate.onAdReady();
    }
}
