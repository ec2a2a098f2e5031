/*
 * Reads both mode flags from storage on each call, with no caching.
 */
package unnamed;

import com.obraren.tool.utils.MmkvUtils;

/**
 * The app's two reduced modes, which the launch stores: review mode (the switch that the launch
 * fetches, AppPrefs.setSwitchFlag, off) and restricted mode (a natural-traffic device,
 * AppPrefs.setNatureChannel). In either the main screen skips its pop-ups and float window and
 * login stays on the device.
 */
public class AppModeUtils {
    /**
     * Uses the same key string as AppPrefs.NATURE_CHANNEL, so setNatureChannel writes what
     * isRestrictedMode reads.
     */
    public static final String restrictedModeKey = "nature_channel";

    /**
     * This is the negation of the stored switch flag, so a device where the flag was never saved
     * reads false and is in review mode.
     */
    public static boolean isReviewMode() {
        return !AppPrefs.getSwitchFlag();
    }

    public static boolean isRestrictedMode() {
        return MmkvUtils.getBoolean(restrictedModeKey, false);
    }
}
