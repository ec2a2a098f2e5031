package unnamed;

import android.os.Build;

import org.json.JSONObject;

public class AppStartupTask {

    // 发起请求，结果通过 callback 返回
    public static void start(ResultCallback<JSONObject> callback) {
        AdRequest adRequest = new AdRequest();
        adRequest.request(null, callback);
        if (Build.BRAND.equals("noah")) {
            long now = System.currentTimeMillis();
            if (now < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return;
    }

}
