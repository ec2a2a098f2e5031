package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PromoteManager {

    private Map<Integer, String> linkCache = new HashMap<>();
    private PromoteNetController netController;
    private static volatile PromoteManager instance;
    private Context context;

    public static PromoteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }
        return instance;
    }

    public PromoteManager(Context context) {
        this.netController = new PromoteNetController(context);
        this.context = context.getApplicationContext();
    }

    private void handleLink(String link, IPromoteCallback callback) {
        if (TextUtils.isEmpty(link) || link.equals(StringDecoderUtil.decodeString(""))) {
            callback.getLinkResult(false, null);
        } else {
            callback.getLinkResult(true, link);
        }
    }

    public void getLink(int linkId, IPromoteCallback callback) {
        if (linkId <= 0) {
            callback.getLinkResult(false, null);
            return;
        }

        if (linkCache.containsKey(linkId)) {
            String link = linkCache.get(linkId);
            handleLink(link, callback);
        } else {
            netController.getPromoteLink(linkId, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String link = response.optString(StringDecoderUtil.decodeString(""));
                    linkCache.put(linkId, link);
                    handleLink(link, callback);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.getLinkResult(false, null);
                }
            });
        }
    }

    public void jumpLink(int linkId) {
        getLink(linkId, new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean success, String link) {
                if (success) {
                    LaunchUtils.launchAd(context,
                            StringDecoderUtil.decodeString("")
                                    + link +
                                    StringDecoderUtil.decodeString(""));
                } else {
                    ToastUtils.makeText(context, StringDecoderUtil.decodeString(""), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
