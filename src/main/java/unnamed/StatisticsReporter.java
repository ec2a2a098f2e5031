package unnamed;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.statistics.StatisticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class StatisticsReporter {
    private static final String EVENT_NAME = StringDecoderUtil.decodeString("");
    private static final String KEY_NAME = StringDecoderUtil.decodeString("");
    private static final String KEY_VALUE = StringDecoderUtil.decodeString("");
    private static final String KEY_EXTRA = StringDecoderUtil.decodeString("");

    protected static void reportEvent(String key, String value ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_NAME,key);
            jsonObject.put(KEY_VALUE,value);
            StatisticsTracker.trackEvent2(EVENT_NAME,jsonObject);//自有统计
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    protected static void reportEventKey(String key ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_NAME,key);
            StatisticsTracker.trackEvent2(EVENT_NAME,jsonObject);//自有统计
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    protected static void reportEventWithExtra(String key,String extra){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_NAME,key);
            jsonObject.put(KEY_EXTRA,extra);
            StatisticsTracker.trackEvent2(EVENT_NAME,jsonObject);//自有统计
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int nonsense = 0; nonsense < 10; nonsense++) {
        }
    }


}
