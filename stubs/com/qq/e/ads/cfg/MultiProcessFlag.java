// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// Whether the app runs the SDK in several processes.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    private static boolean multiProcess;

    public static void setMultiProcess(boolean multiProcess) {
        MultiProcessFlag.multiProcess = multiProcess;
    }
}
