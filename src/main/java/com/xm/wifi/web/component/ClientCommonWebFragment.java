/*
 * Fragment that hosts a SceneSdkWebView, loads the routed url into it and turns app events into
 * page JavaScript. initView finds the web view and may pad the top by the status-bar height.
 * initEvents subscribes to WebScriptEvent so each event calls a page function named by the event.
 * loadWebPage attaches a BaseWebInterface before loading the page. Pause, resume and visibility
 * changes are passed on to the page's background and resume hooks. onDestroy releases the view and
 * the interface and nulls both.
 */
package com.xm.wifi.web.component;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.web.WebViewUtils;
import com.xm.wifi.R;
import com.xm.wifi.fragment.BaseFragment;
import com.xm.wifi.web.BaseWebInterface;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScriptUtils;
import unnamed.WebScriptEvent;

@Route(path = "/wifi/CommonWebViewFragment")
public class ClientCommonWebFragment extends BaseFragment {

    /**
     * Set by the ARouter injector, which keeps this empty default when no argument is given.
     */
    @Autowired(name = "htmlUrl")
    protected String url = "";

    private SceneSdkWebView webView;
    private BaseWebInterface webInterface;

    /**
     * Drained in insertion order and then cleared in onResume.
     */
    private final List<String> pendingScripts = new ArrayList<>();

    private void runEventScript(WebScriptEvent event) {
        // Events that arrive before initView or after onDestroy are dropped, because webView is
        // null then.
        if (webView == null) {
            return;
        }
        String functionName = event.getFunctionName();
        String template = StringDecoderUtil.decodeString("");
        String script = WebViewUtils.formatTemplate(template, functionName);
        StringDecoderUtil.decodeString("");
        ScriptUtils.runJavascript(webView.getWebView(), script);
    }

    private void registerEventBus() {
        // This fragment is passed as the subscriber, and each posted WebScriptEvent is handed to
        // runEventScript.
        EventBus.subscribe(StringDecoderUtil.decodeString(""), this, WebScriptEvent.class,
                event -> {
                    runEventScript(event);
                });
    }

    @Override
    public void loadWebPage() {
        if (webView != null) {
            // The default interface and BaseWebInterface are added before loadUrl, so the page can
            // reach them from its first scripts.
            webView.initDefaultWebInterface();
            webInterface = new BaseWebInterface(webView.getWebView());
            webView.addJsInterface(webInterface);

            webView.loadUrl(url, true);
        }
    }

    @Override
    protected void initEvents() {
        registerEventBus();
    }

    @Override
    protected void initView() {
        String tag = StringDecoderUtil.decodeString("") + url;
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        View topSpaceHeight = findViewById(R.id.top_space);
        if (getActivity() != null) {
            int value = getActivity().getWindow().getAttributes().flags;
            // Clearing the fullscreen bit leaves the flags unchanged only if that bit was not set:
            // flags 0x400 become 0, which is not equal, so that window counts as full screen.
            boolean isNotFullScreen = (value & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == value;
            if (isNotFullScreen && url.contains(StringDecoderUtil.decodeString(""))) {
                // The spacer is shown at status-bar height only for non-full-screen windows whose
                // url passes the check above.
                topSpaceHeight.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = topSpaceHeight.getLayoutParams();
                layoutParams.height = DeviceUtils2.getStatusBarHeight(getContext());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.override_sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        // The web view gets the first chance to handle back, for example page history; the base
        // behaviour is used only once the view is gone.
        if (this.webView != null) {
            return webView.onBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling both fields makes later lifecycle calls and event scripts skip their work.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPageBackground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is resumed only while the fragment is marked visible, so a hidden fragment's
        // page stays in the background.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onPageResume();
            }
        }
        // Queued scripts run after the page resume call, and the list is cleared so each script
        // runs only once.
        if (pendingScripts.size() > 0) {
            for (String script : pendingScripts) {
                String logMessage = StringDecoderUtil.decodeString("") + script;
                ScriptUtils.runJavascript(webView.getWebView(), script);
            }
            pendingScripts.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can come before the view exists; isViewInitialized keeps this from
        // touching the page too early.
        if (isViewInitialized) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onPageResume();
                } else {
                    webView.onPageBackground();
                }
            }
        }
    }
}
