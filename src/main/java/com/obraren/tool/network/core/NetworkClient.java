/*
 * request hands a body to an HTTP executor on a background thread and parses the text as the
 * code/msg/data envelope. It then calls the callback on the main thread. requestWithExecutor lets
 * a caller swap in another RequestExecutor, and dataType reads T from the callback's class so
 * fastjson can convert data.
 */
package com.obraren.tool.network.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.ThreadUtils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import unnamed.NetRequestBody;
import unnamed.NetResponse;

/**
 * Sends the app's requests off the main thread and answers on it. The server answers
 * {"code": 0, "msg": "...", "data": ...}: code 0 hands data, parsed to the callback's type, to
 * onSuccess; any other code, an unreadable answer or a failed exchange goes to onFailure.
 */
public class NetworkClient {

    private static final NetworkClient instance = new NetworkClient();

    /** Sends a GET with the parameters in the query, else a POST with them as a JSON body. */
    private final RequestExecutor httpExecutor = body -> {
        StringBuilder url = new StringBuilder(body.getUrl());
        if (body.getMethod() == NetRequestBody.GET) {
            for (Map.Entry<String, Object> param : body.getParams().entrySet()) {
                // The search covers the whole builder, so a base url that already has a query
                // continues with &.
                url.append(url.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            // Headers are set before any write, since HttpURLConnection refuses new properties
            // once it is connected.
            for (Map.Entry<String, String> header : body.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Every method other than GET goes out as POST, with the params as a JSON body.
            if (body.getMethod() != NetRequestBody.GET) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(JSON.toJSONString(body.getParams()).getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status but 200, such as 201 or 404, throws and ends as onFailure("-1", "HTTP
            // 404").
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, read);
                }
                return text.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    };

    public static NetworkClient getInstance() {
        return instance;
    }

    public <T> NetResponse request(NetRequestBody body, IResponse<T> callback) {
        return requestWithExecutor(httpExecutor, body, callback);
    }

    /**
     * Returns at once, before the request is sent; the NetResponse only wraps the body.
     */
    public <T> NetResponse requestWithExecutor(RequestExecutor requestExecutor, NetRequestBody body, IResponse<T> callback) {
        ThreadUtils2.executeInBackground(() -> {
            String code;
            String message;
            try {
                // A null or empty answer parses to null, so getString throws NullPointerException
                // and the catch reports code "-1" with message "null".
                JSONObject answer = JSON.parseObject(requestExecutor.execute(body));
                // Read as text, so numeric 0 and "0" both count as success; a missing code is null
                // and fails with that null code.
                code = answer.getString("code");
                message = answer.getString("msg");
                if ("0".equals(code)) {
                    T data = answer.getObject("data", dataType(callback));
                    ThreadUtils2.runOnMainThread(() -> callback.onSuccess(data));
                    return;
                }
            } catch (Exception e) {
                // Catches executor IO errors, JSON parse errors and data conversion errors alike.
                code = "-1";
                message = String.valueOf(e.getMessage());
            }
            // Copies into effectively final locals, which the lambda below needs because code and
            // message are assigned on more than one path.
            String failureCode = code;
            String failureMessage = message;
            ThreadUtils2.runOnMainThread(() -> callback.onFailure(failureCode, failureMessage));
        });
        return new NetResponse(body);
    }

    /** The T that the callback's class gives IResponse; Object where it gives none. */
    private static Type dataType(IResponse<?> callback) {
        // Searches the class and then its superclasses, but only the interfaces each one declares
        // directly. E.g. new IResponse<User>() {...} yields User. A lambda's class carries no type
        // argument and yields Object, which leaves data as fastjson's raw JSONObject or value.
        for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == IResponse.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
