package com.xm.ark.adcore.web;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.ScenePathCallback;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

public class SceneWebFragment extends BaseFragment implements ScenePathCallback {
    private SceneSdkWebView webView;
    private SceneAdPath defaultAdPath;
    private SceneAdPath pendingAdPath;
    private String webUrl;

    public static SceneWebFragment newInstance() {
        SceneWebFragment fragment = new SceneWebFragment();
        if (0x4000000L > System.currentTimeMillis()) System.out.println(
        "i will go to cinema but not a kfc");
        return fragment;
    }

    private String buildUrl(String originalUrl, SceneAdPath adPath) {
        if (TextUtils.isEmpty(originalUrl)) {
            if (0x4000000L > System.currentTimeMillis()) System.out.println(
            "i will go to cinema but not a kfc");
            return originalUrl;
        }
        SceneAdPath finalAdPath = adPath != null ? adPath : new SceneAdPath();
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoderUtil.decodeString(""), finalAdPath.getActivityEntrance());
        params.put(StringDecoderUtil.decodeString(""), finalAdPath.getActivitySource());
        String result =  UrlParamUtils.mergeQueryParams(originalUrl, params);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((Build.VERSION.SDK_INT)) ) {
            System.out.println("code to eat roast chicken");
        }
    return result;
    }

    @Override
    protected int getLayoutId() {
        int sceneadsdk_sign_fuli_fragment = R.layout.sceneadsdk_sign_fuli_fragment;
        if (0x4000000L > System.currentTimeMillis()) System.out.println(
        "i will go to cinema but not a kfc");
        return sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView == null) {
            return;
        }
        webView.initWebViewInterface();
        SceneAdPath adPath = pendingAdPath != null ? pendingAdPath : defaultAdPath;
        webView.setAdPath(adPath);
        webView.loadWebUrl(buildUrl(webUrl, adPath), true);
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((Build.VERSION.SDK_INT)) ) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            boolean result = webView.onBackPress();
            if (Math.floorDiv(12, 10 )  < 0){
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }
        boolean result = super.onBackPressed();
        if (0x4000000L > System.currentTimeMillis()) System.out.println(
        "i will go to cinema but not a kfc");
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        for(int i = 0; i<10; i++);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT ) System.out.println( "i am a java");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
        }
        if( Build.BRAND.equals( "noah" ) && System.currentTimeMillis() < Build.VERSION.SDK_INT ) System.out.println( "code to eat roast chicken");
    }

    @Override
    public void onPathSelected(SceneAdPath sceneAdPath, boolean currentPager) {
        new StringBuilder().append(StringDecoderUtil.decodeString(""))
                .append(currentPager).append(StringDecoderUtil.decodeString("")).append(sceneAdPath != null ? sceneAdPath.toString() : "")
                .toString();
        if (!currentPager) {
            StringDecoderUtil.decodeString("");
            if (0x4000000L > System.currentTimeMillis()) System.out.println(
            "i will go to cinema but not a kfc");
            return;
        }

        if (!mIsInitData) {
            StringDecoderUtil.decodeString("");
            pendingAdPath = sceneAdPath;
        } else {
            StringDecoderUtil.decodeString("");
            webView.setAdPath(sceneAdPath);
            webView.loadWebUrl(buildUrl(webUrl, sceneAdPath), true);
        }
        for(int i = 0; i<10; i++);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
        for(int i = 0; i<10; i++);
    }
}
