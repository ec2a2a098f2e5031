/*
 * Routes a WeChat answer to the callbacks waiting for it, choosing the list by the asking side's
 * code. The lists are held by reference and shared with their owner, so the selector sees
 * callbacks added after it was built, and its clearing empties the owner's list too. A login
 * result drains the chosen list before notifying, a plain response leaves it intact, and answers
 * for the web side also reach the web application proxy.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the callbacks of a WeChat answer by the side that asked (WeChatService.toFrom): 1 the
 * SDK's login, else the web pages with the page's own callback. A login result goes to each
 * waiting callback once.
 */
class CallbackSelector {
    private final List<IWxCallback> webCallbacks;
    private final List<IWxCallback> loginCallbacks;
    private final WebApplicationCallbackProxy webApplicationCallback;

    CallbackSelector(List<IWxCallback> webCallbacks, List<IWxCallback> loginCallbacks, WebApplicationCallbackProxy webApplicationCallback) {
        this.webCallbacks = webCallbacks;
        this.loginCallbacks = loginCallbacks;
        this.webApplicationCallback = webApplicationCallback;
    }

    IWxCallback select(int from) {
        // Any value other than 1, for example 0 or 2, picks the web list.
        final List<IWxCallback> waiting = from == 1 ? loginCallbacks : webCallbacks;
        return new IWxCallback() {
            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                // Copy, then clear, before calling out: a callback that registers again during its
                // call lands in the emptied list for the next result, instead of being called
                // twice or disturbing the loop.
                List<IWxCallback> callbacks = new ArrayList<>(waiting);
                waiting.clear();
                for (IWxCallback callback : callbacks) {
                    callback.onWxLoginAuthorizeResult(wxLoginResult);
                }
                // The proxy hears web results after the waiting callbacks have.
                if (from != 1) {
                    webApplicationCallback.onWxLoginAuthorizeResult(wxLoginResult);
                }
            }

            @Override
            public void onResp(BaseResp resp) {
                // Iterating a copy lets callbacks add or remove themselves during the call; unlike
                // a login result, this does not clear the list.
                for (IWxCallback callback : new ArrayList<>(waiting)) {
                    callback.onResp(resp);
                }
                if (from != 1) {
                    webApplicationCallback.onResp(resp);
                }
            }
        };
    }
}
