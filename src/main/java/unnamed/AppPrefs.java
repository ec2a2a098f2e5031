/*
 * Static accessors over MmkvUtils keys. Each read goes to storage and defaults to an empty string
 * or false. Two in-memory fields last only for the process. Several readers are derived rather
 * than stored: isActivated means a channel is saved, shouldDelayInit means no privacy agreement is
 * stored, and shouldSkipInit reads the ads-closed key.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.tool.utils.MmkvUtils;

/**
 * The app's saved launch values: the channel of the device's activation and the user's code, and
 * what the launch flow learns on its way (privacy choice, activation, the switches of the server).
 */
public class AppPrefs {

    private static final String ACTIVITY_CHANNEL = "activity_channel";
    private static final String USER_CODE = "user_code";
    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String ADS_CLOSED = "ads_closed";
    /**
     * This key string is shared with AppModeUtils.restrictedModeKey; renaming only one of them
     * separates the writer from the reader.
     */
    private static final String NATURE_CHANNEL = "nature_channel";
    private static final String WINNING_IDEA = "winning_idea";
    private static final String REMOTE_FLAG = "remote_flag";
    private static final String SWITCH_FLAG = "switch_flag";
    private static final String LOGGED_IN = "logged_in";

    /** The launch service's last answer whether the splash ad shows. */
    public static boolean isVisible;

    /** Whether the splash flow runs in this process already; it starts once a run. */
    private static boolean splashFlowStarted;

    /**
     * getPrefsValue returns the activity channel and getPrefsKey the user code, each defaulting to
     * an empty string.
     */
    public static String getPrefsValue() {
        return MmkvUtils.getString(ACTIVITY_CHANNEL, "");
    }

    public static String getPrefsKey() {
        return MmkvUtils.getString(USER_CODE, "");
    }

    public static void setUserCode(String userCode) {
        MmkvUtils.putString(USER_CODE, userCode);
    }

    /** The channel that the device's activation answered; empty until the device is activated. */
    public static String getSavedChannel() {
        return getPrefsValue();
    }

    public static void setActivityChannel(String channel) {
        MmkvUtils.putString(ACTIVITY_CHANNEL, channel);
    }

    /** Activated: the activation saved a channel. */
    public static boolean isActivated() {
        // A saved channel "abc" gives true; a channel never saved, or saved as "", gives false,
        // because TextUtils.isEmpty is true for both null and empty.
        return !TextUtils.isEmpty(getSavedChannel());
    }

    public static boolean isPrivacyAgreed() {
        return MmkvUtils.getBoolean(PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        MmkvUtils.putBoolean(PRIVACY_AGREED, agreed);
    }

    /** Whether all ads are turned off (the user withdrew the privacy agreement). */
    public static boolean isAdLoaded() {
        return MmkvUtils.getBoolean(ADS_CLOSED, false);
    }

    /**
     * Stores the inverse: setAdEnabled(false) writes true under ads_closed, which isAdLoaded and
     * shouldSkipInit then read as true.
     */
    public static void setAdEnabled(boolean enabled) {
        MmkvUtils.putBoolean(ADS_CLOSED, !enabled);
    }

    public static void setNatureChannel(boolean natureChannel) {
        MmkvUtils.putBoolean(NATURE_CHANNEL, natureChannel);
    }

    public static void setWinningIdea(String winningIdea) {
        MmkvUtils.putString(WINNING_IDEA, winningIdea);
    }

    /** The flag of the server's switch answer. */
    public static boolean getRemoteFlag() {
        return MmkvUtils.getBoolean(REMOTE_FLAG, false);
    }

    public static void setRemoteFlag(Boolean flag) {
        // Boolean.TRUE.equals maps null to false, so a missing server value stores false instead
        // of failing on unboxing.
        MmkvUtils.putBoolean(REMOTE_FLAG, Boolean.TRUE.equals(flag));
    }

    /** The device state that the launch flow synced: true when the device passed the check. */
    public static boolean getSwitchFlag() {
        return MmkvUtils.getBoolean(SWITCH_FLAG, false);
    }

    public static void setSwitchFlag(Boolean flag) {
        // As with the remote flag, a null answer is stored as false, which isReviewMode then reads
        // as review mode.
        MmkvUtils.putBoolean(SWITCH_FLAG, Boolean.TRUE.equals(flag));
    }

    /** What the launch module's login check last answered. */
    public static boolean isLoggedIn() {
        return MmkvUtils.getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        MmkvUtils.putBoolean(LOGGED_IN, loggedIn);
    }

    public static boolean isSplashFlowStarted() {
        return splashFlowStarted;
    }

    /**
     * Not persisted: a new process starts with false again.
     */
    public static void setSplashFlowStarted(boolean started) {
        splashFlowStarted = started;
    }

    /** Third-party SDKs wait for the privacy agreement. */
    public static boolean shouldDelayInit() {
        // Returns true until setPrivacyAgreed(true) runs, including on a first launch where
        // nothing is stored.
        return !isPrivacyAgreed();
    }

    /** Third-party SDKs stay off once the user withdrew the agreement and the ads were closed. */
    public static boolean shouldSkipInit() {
        // Reads the same ads_closed key as isAdLoaded, so setAdEnabled(false) on its own makes
        // init skip.
        return isAdLoaded();
    }
}
