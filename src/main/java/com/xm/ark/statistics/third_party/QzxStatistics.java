package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class QzxStatistics extends BaseThirdPartyStatistics {

    private static final String OFFICIAL_URL = StringDecoderUtil.decodeString("");
    private static final String TEST_URL = StringDecoderUtil.decodeString("");

    @Override

    public void execUpload(Context context, String eventKey, JSONObject eventPram) {

        IModuleSceneAdService iModuleSceneAdService = getService();
        try {
            JSONObject uploadContainer = new JSONObject();
            JSONObject requestPram = new JSONObject();

            JSONObject header = iModuleSceneAdService.getRequestHeader();
            requestPram.put(StringDecoderUtil.decodeString(""), header);
            requestPram.put(StringDecoderUtil.decodeString(""), Machine.getAndroidId(context));
            eventPram.put(StringDecoderUtil.decodeString(""), true);
            if (null != header) {
                eventPram.put(StringDecoderUtil.decodeString(""), header.optString(StringDecoderUtil.decodeString("")));
            }
            requestPram.put(StringDecoderUtil.decodeString(""), eventPram);
            requestPram.put(StringDecoderUtil.decodeString(""), eventKey);
            uploadContainer.put(StringDecoderUtil.decodeString(""), requestPram);
            uploadContainer.put(StringDecoderUtil.decodeString(""), 0);
            uploadContainer.put(StringDecoderUtil.decodeString(""), 0);
            RequestQueue requestQueue = NetWorker.getRequestQueue(context);

            requestQueue.add(new JsonObjectRequest(Request.Method.POST, getUrl(), uploadContainer, null, null));
        } catch (Exception ignore) {
        }
    }

    public String getUrl() {
        IModuleSceneAdService iModuleSceneAdService = getService();
        if (iModuleSceneAdService.isTest()) {
            return QzxStatistics.TEST_URL;
        }
        return QzxStatistics.OFFICIAL_URL;
    }
}
