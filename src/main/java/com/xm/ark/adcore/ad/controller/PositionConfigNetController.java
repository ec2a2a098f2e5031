package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import unnamed.UserInfo2;

public class PositionConfigNetController extends BaseNetController {
    private static final String TAG = StringDecoderUtil.decodeString("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        for (int i = 0; i < 10; i++) {
        }

        return funName;
    }

    @Override
    protected String getNewUrl(String path) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), this.getFunName(), path);
        for (int i = 0; i < 10; i++) {
        }

        return url;
    }

    public void requestPositionConfig(Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = "";
        boolean isSupportGroupPackages = AdSdkManager.getSceneParams().isSupportGroupPackages();
        if (isSupportGroupPackages) {
            path = StringDecoderUtil.decodeString("");
        } else {
            path = StringDecoderUtil.decodeString("");
        }

        String url = this.getNewUrl(path);
        JSONObject json = new JSONObject();
        Context context = AdSdkManager.getApp();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(context).Url(url).Json(json)
                .Success(response).Fail(error).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build())
                .request();
        for (int i = 0; i < 10; i++) {
        }
    }

    public void requestPositionConfigForPosition(String position, Response.Listener<PositionConfigBean> response, Response.ErrorListener error) {
        String Path = "";
        boolean isSupportGroupPackages = AdSdkManager.getSceneParams().isSupportGroupPackages();
        if (isSupportGroupPackages) {
            Path = StringDecoderUtil.decodeString("");
        } else {
            Path = StringDecoderUtil.decodeString("");
        }

        String url = this.getNewUrl(Path);
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(position)
                .setOperationCount((int) UserInfo2.getInstance().getOperationCount());
        String preStgId = AdConfigCache.getStgIdByPosition(position);
        if (preStgId != null) {
            builder.setPreStgId(preStgId);
        }

        AdVersionRegistry.VersionConfig vc = AdVersionRegistry.loadVersionConfig(StringDecoderUtil.decodeString(""));
        if (vc != null && vc.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        Context context = AdSdkManager.getApp();
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(context,
                AdConfigProto.AdConfigResp.getDefaultInstance()).RequestProtobuf(builder.build()).Url(url).Method(1)
                .Success(resp -> {
            if (response != null) {
                response.onResponse(PositionConfigMapper.toPositionConfigBean(resp));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }).Fail(error).build()).request();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    public void requestPositionInfo(Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = "";
        boolean isSupportGroupPackages = AdSdkManager.getSceneParams().isSupportGroupPackages();
        if (isSupportGroupPackages) {
            path = StringDecoderUtil.decodeString("");
        } else {
            path = StringDecoderUtil.decodeString("");
        }

        String url = this.getNewUrl(path);
        JSONObject json = new JSONObject();
        Context context = AdSdkManager.getApp();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(context).Url(url).Json(json)
                .Success(response).Fail(error).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build())
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void requestPositionStatus(Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = "";
        boolean isSupportGroupPackages = AdSdkManager.getSceneParams().isSupportGroupPackages();
        if (isSupportGroupPackages) {
            path = StringDecoderUtil.decodeString("");
        } else {
            path = StringDecoderUtil.decodeString("");
        }

        String url = this.getNewUrl(path);
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoderUtil.decodeString(""), UserInfo2.getInstance().getOperationCount());
            Context context = AdSdkManager.getApp();
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(context).Url(url).Json(json)
                    .Success(response).Fail(error).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                    .build()).request();
        } catch (Exception e) {
            error.onErrorResponse(new VolleyError(e));
        }

        for (int i = 0; i < 10; i++) {
        }
    }
}
