package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.business.event.ValueEvent;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore {

    public static final String prefsName = StringDecoderUtil.decodeString("");

    public static final String firstKey = StringDecoderUtil.decodeString("");
    public static final String secondKey = StringDecoderUtil.decodeString("");
    public static final String thirdKey = StringDecoderUtil.decodeString("");
    private static SharePrefenceUtils prefs;
    private static String firstValue = "";
    private static String secondValue = "";
    private static String thirdValue = "";
    private static UserInfo userInfo;

    public static void saveValues(String first, String third, String second) {
        setFirstValue(first);
        setThirdValue(third);
        setSecondValue(second);
        RequestParams.setCachedId(first);
    }

    public static void clearAll(){
        setSecondValue("");
        setThirdValue("");
        setFirstValue("");
        RequestParams.setCachedId("");
        EventBus.getDefault().post(new ValueEvent(4));
    }

    public static void initialize(Context context) {
        prefs = new SharePrefenceUtils(context, prefsName);
        firstValue = getFirstValue();
        secondValue = getSecondValue();
        thirdValue = getThirdValue();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setFirstValue(String value) {
        if (prefs != null) {
            prefs.putString(firstKey, value);
            SettingsStore.firstValue = value;
        }
    }

    public static String getFirstValue() {
        if (TextUtils.isEmpty(firstValue)) {
            firstValue = prefs.getString(firstKey);
        }
        return firstValue;
    }

    public static void setSecondValue(String value) {
        if (prefs != null) {
            prefs.putString(secondKey, value);
            SettingsStore.secondValue = value;
        }
    }

    public static String getSecondValue() {
        if (TextUtils.isEmpty(secondValue)) {
            secondValue = prefs.getString(secondKey);
        }
        return secondValue;
    }

    public static void setThirdValue(String value) {
        if (prefs != null) {
            prefs.putString(thirdKey, value);
            SettingsStore.thirdValue = value;
        }
    }

    public static String getThirdValue() {
        if (TextUtils.isEmpty(thirdValue)) {
            thirdValue = prefs.getString(thirdKey);
        }
        return thirdValue;
    }


}
