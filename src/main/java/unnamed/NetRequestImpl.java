package unnamed;

import android.os.Build;

import com.obraren.tool.network.core.NetworkClient;
import com.obraren.tool.network.core.RequestExecutor;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class NetRequestImpl implements ValueProvider, NetRequestBuilder {

    private String url;
    private int method;
    private HashMap<String,Object> params;
    private HashMap<String,String> headers;

    @Override
    public NetRequestBuilder get(String url) {
        setRequest(1, url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public NetRequestBuilder resolve(String url) {
        setRequest(2, url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public NetRequestBuilder addParam(String key, Object value) {
        if (params == null){
            params = new HashMap<>();
        }
        params.put(key, value);
        for (int i = 0; i < 10; i++) {}
        return this;
    }

    @Override
    public <T> NetResponse executeWith(RequestExecutor requestExecutor, IResponse<T> callback) {
        NetRequestBody body = new NetRequestBody(method, url, headers, params);
        NetResponse response = NetworkClient.getInstance().requestWithExecutor(requestExecutor, body, callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return response;
    }

    @Override
    public <T> NetResponse execute(IResponse<T> callback) {
        NetRequestBody body = new NetRequestBody(method, url, headers, params);
        NetResponse response = NetworkClient.getInstance().request(body, callback);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return response;
    }

    private void setRequest(int method, String url) {
        this.method = method;
        this.url = url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
