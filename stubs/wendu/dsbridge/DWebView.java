/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by Maven Central). The page calls
 * _dsbridge.call(method, '{"data": {...}, "_dscbstub": "callbackName"}'); the call goes by name
 * to the handler objects' @JavascriptInterface method taking (JSONObject) or
 * (JSONObject, CompletionHandler). A returned value goes back as the call's result; an answer
 * given through the CompletionHandler goes back to the page's callback through evaluateJavascript.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String TAG = "dsBridge";

    private final List<Object> handlers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) {
                return dispatch(methodName, args);
            }
        }, BRIDGE_NAME);
    }

    /** The handler object whose methods the page calls. */
    public void setJavascriptInterface(Object object) {
        handlers.add(0, object);
    }

    /** One more handler object, looked up after the first. */
    public void addJavascriptInterface(Object object) {
        handlers.add(object);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Whether a handler object has a bridge method of this name. */
    public boolean checkMethod(String methodName) {
        for (Object handler : handlers) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike DSBridge, a method name is not split into a namespace and a method, so a name such as
     * "ns.method" matches nothing.
     */
    private String dispatch(String methodName, String args) {
        JSONObject data;
        final String callback;
        try {
            JSONObject call = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
            // Data that is not a JSON object, such as "abc" or 5, reaches the method as an empty
            // JSONObject; DSBridge hands on the value itself.
            data = call.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }
            callback = call.optString("_dscbstub", null);
        } catch (Exception e) {
            Log.e(TAG, "arguments of " + methodName + " are not JSON: " + args);
            return "";
        }
        for (Object handler : handlers) {
            Class<?> type = handler.getClass();
            try {
                if (callback != null) {
                    Method method = find(type, methodName, JSONObject.class, CompletionHandler.class);
                    if (method != null) {
                        method.invoke(handler, data, new CallbackHandler(callback));
                        return "";
                    }
                }
                Method method = find(type, methodName, JSONObject.class);
                if (method != null) {
                    Object result = method.invoke(handler, data);
                    // The result goes back as its bare toString, and each failure as "", whereas
                    // DSBridge wraps it in a JSON object with a code and data.
                    return result == null ? "" : result.toString();
                }
            } catch (InvocationTargetException e) {
                Log.e(TAG, "call of " + methodName + " failed", e.getCause());
                return "";
            } catch (IllegalAccessException e) {
                Log.e(TAG, "call of " + methodName + " failed", e);
                return "";
            }
        }
        Log.e(TAG, "no bridge method named " + methodName);
        return "";
    }

    private static Method find(Class<?> type, String name, Class<?>... parameters) {
        try {
            Method method = type.getMethod(name, parameters);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private class CallbackHandler implements CompletionHandler {
        private final String callback;

        CallbackHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(String retValue) {
            evaluateJavascript("try{" + callback + "(" + JSONObject.quote(retValue) + ");delete window."
                    + callback + ";}catch(e){};");
        }

        @Override
        public void complete() {
            evaluateJavascript("try{" + callback + "();delete window." + callback + ";}catch(e){};");
        }

        @Override
        public void setProgressData(String value) {
            evaluateJavascript("try{" + callback + "(" + JSONObject.quote(value) + ");}catch(e){};");
        }
    }
}
