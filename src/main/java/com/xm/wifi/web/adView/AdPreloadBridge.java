package com.xm.wifi.web.adView;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.ThreadUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdPreloadBridge {
    HashMap<String,PreLoadAdWorker> preLoadWorkers = new HashMap<>();
    HashMap<String,Boolean> loadedStates = new HashMap<>();
    private boolean destroyed = false;

    private void showAd(PreLoadAdWorker worker,JSONObject data){
        if(destroyed){
            worker.destroyOnUi();
            return;
        }
        String title = data.optString(StringDecoderUtil.decodeString(""));
        String descript = data.optString(StringDecoderUtil.decodeString(""));
        worker.setShowExtras(title, descript);
        worker.showDefault(ActivityUtils.getTopActivity());

    }

    public void release() {
        destroyed = true;
        loadedStates.clear();
        loadedStates = null;
        if(preLoadWorkers!=null) {
            Set<Map.Entry<String, PreLoadAdWorker>> entries = preLoadWorkers.entrySet();
            for (Map.Entry<String, PreLoadAdWorker> entry : entries) {
                PreLoadAdWorker value = entry.getValue();
                if(value!=null){
                    value.destroyOnUi();
                }
            }
            preLoadWorkers.clear();
            preLoadWorkers = null;
        }
    }

    public void showPreloaded(JSONObject data){
        String adId = data.optString(StringDecoderUtil.decodeString(""));
        PreLoadAdWorker preLoadAdWorker = preLoadWorkers.get(adId);
        if(preLoadAdWorker!=null&&loadedStates.get(adId)){
            ThreadUtils2.runOnMainThread(()->{
                showAd(preLoadAdWorker,data);
            });

        }


    }
    public void preloadAd(JSONObject data, CompletionHandler handler, WebView view) throws JSONException {
        String method = StringDecoderUtil.decodeString("");
        String adId = data.optString(StringDecoderUtil.decodeString(""));
        String activityEntrance = data.optString(StringDecoderUtil.decodeString(""));
        String activitySource = data.optString(StringDecoderUtil.decodeString(""));
        JSONObject json = new JSONObject();
        json.put(StringDecoderUtil.decodeString(""), adId);
        PreLoadAdWorker preLoadAdWorker = preLoadWorkers.get(adId);

        loadedStates.put(adId,false);
        IAdListener adListener = new IAdListener() {
            @Override
            public void onAdLoaded() {
                if(loadedStates == null) return;
                loadedStates.put(adId, true);
                String method = StringDecoderUtil.decodeString("");
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 1);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null){
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onAdFailed(String s) {
                String record = StringDecoderUtil.decodeString("") + s;
                try {
                    json.put(StringDecoderUtil.decodeString(""), 2);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onAdClicked() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 3);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onAdClosed() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 6);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onAdShowed() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 4);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onAdShowFailed() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 5);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onRewardFinish() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 9);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onStimulateSuccess() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 8);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onVideoFinish() {
                String record = StringDecoderUtil.decodeString("");
                try {
                    json.put(StringDecoderUtil.decodeString(""), 7);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(view!=null) {
                    String url = StringDecoderUtil.decodeString("") + json.toString() + StringDecoderUtil.decodeString("");
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        };
        if(preLoadAdWorker==null) {
            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(activityEntrance);
            adRequest.setActivitySource(activitySource);

            preLoadAdWorker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), adRequest,null, adListener);

            preLoadWorkers.put(adId,preLoadAdWorker);
        } else {
            preLoadAdWorker.setListener(adListener);
        }
        preLoadAdWorker.loadInitial();


    }


}
