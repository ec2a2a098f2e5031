/*
 * Static request wrappers for the network manager. Each turns a decoded path into a full URL,
 * looks up the service for that URL, and executes it with the caller's typed response callback,
 * which receives a String, a JSONObject or an Integer. Only fetchJsonWithParam adds a parameter
 * first.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;

public class NetworkApi {

    /**
     * 请求字符串
     */
    public static void fetchString(IResponse<String> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString(""))).execute(callback);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 带参数请求 JSON
     */
    public static void fetchJsonWithParam(String paramValue, IResponse<JSONObject> callback) {
        // The parameter name is decoded as well, while paramValue is sent as given.
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString(""))).addParam(StringDecoderUtil.decodeString(""), paramValue).execute(callback);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 请求整数
     */
    public static void fetchInteger(IResponse<Integer> callback) {
        NetworkManager.findService(RequestParams.getPathUrl(StringDecoderUtil.decodeString(""))).execute(callback);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
