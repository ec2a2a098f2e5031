/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): tells the SDK which product
 * it runs in. The stand-in keeps the values only.
 */
package risk.device.check.core;

public final class StepHandle {

    private static String productId;
    private static boolean groupPackages;

    public static void setPackage(String prdid, boolean supportGroupPackages) {
        productId = prdid;
        groupPackages = supportGroupPackages;
    }
}
