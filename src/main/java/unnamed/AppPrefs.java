package unnamed;

import com.obraren.tool.utils.MmkvUtils;

/** The app's saved launch values: the channel of the device's activation and the user's code. */
public class AppPrefs {

    private static final String ACTIVITY_CHANNEL = "activity_channel";
    private static final String USER_CODE = "user_code";

    public static String getPrefsValue() {
        return MmkvUtils.getString(ACTIVITY_CHANNEL, "");
    }

    public static String getPrefsKey() {
        return MmkvUtils.getString(USER_CODE, "");
    }
}
