package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.HdAdBean;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

/**
 * 互动广告入口
 */
public class HdAdManager {
    private static final String logTag = StringDecoder.decodeString("");

    private Context context;
    private final HdAdHttpClient requester;
    private static volatile HdAdManager instance;

    // 单例
    private HdAdManager(Context context) {
        this.context = context.getApplicationContext();
        requester = new HdAdHttpClient(this.context);
    }

    public static HdAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdManager.class) {
                if (instance == null) {
                    instance = new HdAdManager(context);
                }
            }
        }
        return instance;
    }


    public void fetchJson(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decodeString("");
                String msg = StringDecoder.decodeString("") + error.getMessage();

            }
        });

        requestQueue.add(objectRequest);
    }

    public void loadHdAd(String url, final HdAdLoadListener listener) {
        requester.requestHdAd(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final HdAdBean bean = JSON.parseObject(response.optString(StringDecoder.decodeString("")), HdAdBean.class);
                if (bean == null) {
                    notifyFailure(listener, StringDecoder.decodeString(""));
                    return;
                }

                if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                    notifyFailure(listener, StringDecoder.decodeString(""));
                    return;
                }

                if (listener != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            HdAdData data = new HdAdData(bean, listener);
                            listener.onAdLoaded(data);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String msg = error.getMessage();
                notifyFailure(listener, msg);
            }
        });
    }

    private void notifyFailure(final HdAdLoadListener listener, final String msg) {
        if (listener == null) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg);
            }
        });
    }

}
