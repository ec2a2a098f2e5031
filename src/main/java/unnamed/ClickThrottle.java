/*
 * Reports whether a call comes within 1000 ms of the previous call, using one shared static
 * timestamp.
 */
package unnamed;

public class ClickThrottle {
	private static long lastClickTime;
	
    /**
     * 防止频繁点击 两次间隔不能小于1000MS
     */
	public static boolean isRapidClick(){
        boolean isNotValid;
        long time = System.currentTimeMillis();
        isNotValid = (time - lastClickTime <= 1000);
        // Updated on every call, even a rejected one, so steady taps under 1000 ms apart keep
        // returning true.
        lastClickTime = time;
        return isNotValid;
    }
}
