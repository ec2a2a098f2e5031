package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtil {

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        Handler handler = createHandlerWithCallback(name, null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return handler;
    }

    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String name, @Nullable Handler.Callback callback){
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return handler;
    }

    @Nullable
    public static JSONObject buildUploadJson(List<Stat> items, long sequence) {
        JSONObject uploadJson = new JSONObject();
        JSONArray array = new JSONArray();
        try{
            long now = TimeCompat.currentTimeMillis();
            final String batchId = SceneUtil.newSessionId();
            JSONObject item;
            for (Stat stat : items) {
                item = new JSONObject();
                item.put(StringDecoderUtil.decode(""), stat.eventName);
                item.put(StringDecoderUtil.decode(""), stat.sessionId);

                // Check json content.
                JSONObject contentJson;
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    contentJson = new JSONObject(stat.content);
                }

                // Extra content
                contentJson.put(StringDecoderUtil.decode(""), batchId);
                contentJson.put(StringDecoderUtil.decode(""), sequence);
                contentJson.put(StringDecoderUtil.decode(""), stat.sessionId);

                item.put(StringDecoderUtil.decode(""), contentJson);
                item.put(StringDecoderUtil.decode(""),now - stat.statCacheTime);
                array.put(item);
            }
            uploadJson.put(StringDecoderUtil.decode(""), array);
        }catch (JSONException e){
            logDebug(StringDecoderUtil.decode("") + e);
        }

        if(!uploadJson.has(StringDecoderUtil.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return uploadJson;
    }

    @NonNull
    public static Stat createStat(String event, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = event;
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        for (int i = 0; i < 10; i++) {}
        return stat;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject){
        if(jsonObject == null){
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        final JSONArray array = jsonObject.optJSONArray(StringDecoderUtil.decode(""));
        if (array == null || array.length() == 0) {
            for (int i = 0; i < 10; i++) {}
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            list.add(object.optString(StringDecoderUtil.decode("")));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return list;
    }

    public static void logDebug(String message){
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
