package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPrefStore {
    private final SharePrefenceUtils prefs;

    public JsonPrefStore() {
        prefs = new SharePrefenceUtils(AdSdkManager.getApp(), StringDecoderUtil.decodeString(""));
    }

    public void saveJson(JSONObject jsonObject) {
        prefs.putString(StringDecoderUtil.decodeString(""), jsonObject.toString());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public JSONObject loadJson() {
        String jsonStr = prefs.getString(StringDecoderUtil.decodeString(""));
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(jsonStr)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jsonObject;

    }
}
