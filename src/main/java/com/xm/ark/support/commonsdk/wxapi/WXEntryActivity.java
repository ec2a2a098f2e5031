/*
 * Handles callbacks from the WeChat client through the OpenSDK and turns a successful auth
 * response into two chained HTTPS requests, reporting the outcome to IWeChatService. onCreate and
 * onNewIntent pass the intent to IWXAPI.handleIntent, which calls back onReq or onResp. For an
 * auth response carrying a non-empty code with errCode 0, onResp starts an HttpsThread of type 1.
 * Its reply reaches MyHandler, which parses the JSON into a WxLoginResult and, when that JSON's
 * code is 0, starts a type 4 request whose reply adds user info before notifyResult. The static
 * tempFrom and the handler's pendingFrom carry the caller's code across these asynchronous steps.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信当前应用内部回调入口, 必须在当前包下
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Public static value that onResp copies into fromCode when nonzero and then resets to 0, so
     * each value applies to at most one auth response.
     */
    public static int                       tempFrom;
    private static  String encodedTag = StringDecoderUtil.decodeString("");
    /**
     * Kept on the instance: onNewIntent reuses the activity, so an auth response arriving while
     * tempFrom is 0 keeps the fromCode set by an earlier response.
     */
    private        int                     fromCode;
    private        IWXAPI                  wxApi;
    private        MyHandler               handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the OpenSDK signature check, and the app id comes
        // from the SDK's scene parameters.
        wxApi = WXAPIFactory.createWXAPI(this, AdSdkManager.getSceneParams().getWxAppId(), false);
        // Created on the main thread, so every reply from HttpsThread and every code message from
        // sendFromCode is handled on the main looper in posting order.
        handler = new MyHandler(this);

        try {
            Intent intent = getIntent();
            // handleIntent parses the launch intent and calls onReq or onResp synchronously; on an
            // exception the stack trace is printed.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);

        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback rather than
        // the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only two request types are handled; every type, including unknown ones, ends with
        // finish() below.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                launchHostApp();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Starts the host app by its own package name, then closes this activity.
     */
    private void launchHostApp() {
        AppUtils.launchApp(getApplicationContext(), getPackageName());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Label chosen from errCode; it becomes the error message of the WxLoginResult on the
        // failed auth path.
        String result;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecoderUtil.decodeString("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecoderUtil.decodeString("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecoderUtil.decodeString("");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = StringDecoderUtil.decodeString("");
                break;
            default:
                result = StringDecoderUtil.decodeString("");
                break;
        }

        String resultInfo = result + StringDecoderUtil.decodeString("") + resp.errCode;
        // Only auth responses take part in the login flow; any other response clears fromCode so
        // its notifyOnResp reports the mapped value of 0.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String          accessCode = ((SendAuth.Resp) resp).code;
            int tf         = tempFrom;

            // A zero tempFrom leaves fromCode unchanged, e.g. tempFrom 3 sets fromCode to 3, and a
            // later response with tempFrom 0 still reports 3.
            if (tf != 0) {
                fromCode = tempFrom;
            }

            tempFrom = 0;

            // Both conditions are needed: a cancelled or denied auth has errCode other than 0 and
            // falls to the else branch with no network call.
            if (!TextUtils.isEmpty(accessCode) && resp.errCode == 0) {
                String accessCodeStr = StringDecoderUtil.decodeString("") + accessCode;
                // Request type 1 routes the reply to case 1 of MyHandler; the URL is a decoded
                // format string filled with the app id, the secret and the returned code.
                sendWxAPI(
                        handler,
                        String.format(StringDecoderUtil.decodeString(""),
                                AdSdkManager.getSceneParams().getWxAppId(),
                                AdSdkManager.getSceneParams().getWxSecret(),
                                accessCode),
                        1
                );
            } else {
                StringDecoderUtil.decodeString("");
                // Builds the failure result directly from errCode and the label, so callers get
                // notifyResult without any network request.
                WxLoginResult result1 = new WxLoginResult();
                result1.setResultCode(resp.errCode);
                result1.setErrMsg(result);
                int tf1 = sendFromCode();
                ModuleService.getService(IWeChatService.class).notifyResult(tf1, result1);
            }
        } else {
            fromCode = 0;
        }
        // Runs for every response, after notifyResult on the failure path; the activity finishes
        // while the started thread keeps running and reports to the handler.
        int tf = sendFromCode();
        ModuleService.getService(IWeChatService.class).notifyOnResp(tf, resp);
        finish();
    }

    /**
     * Maps fromCode through WeChatService.toFrom, returns it, and posts it as message 11 so
     * MyHandler stores it in pendingFrom before any type 4 reply can be handled on the same
     * looper.
     */
    private int sendFromCode() {
        int tf = WeChatService.toFrom(fromCode);
        Message message = Message.obtain();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoderUtil.decodeString(""), tf);
        message.setData(bundle);
        handler.sendMessage(message);

        return tf;
    }

    /**
     * 从微信获取信息
     */
    private void handleShowMessage(ShowMessageFromWX.Req req) {
        // Assumes the message's media object is a WXAppExtendObject; the cast throws for any other
        // media type.
        WXMediaMessage       msg     = req.message;
        WXAppExtendObject    obj     = (WXAppExtendObject) msg.mediaObject;
        StringBuffer         msgBuff = new StringBuffer();// 组织一个待显示的消息内容
        // Joins description, extInfo and filePath into one newline-separated string, each after a
        // decoded prefix.
        msgBuff.append(StringDecoderUtil.decodeString(""))
                .append(msg.description)
                .append("\n")
                .append(StringDecoderUtil.decodeString(""))
                .append(obj.extInfo)
                .append("\n")
                .append(StringDecoderUtil.decodeString(""))
                .append(obj.filePath);
    }

    private void dumpBundle(Bundle data) {
        // Builds one text line per bundle entry from the key and its value.
        for (String key : data.keySet()) {
            StringDecoderUtil.decodeString("");
            String info = StringDecoderUtil.decodeString("") + key + StringDecoderUtil.decodeString("") + data.get(key);
        }
    }

    /**
     * 返回第一个能使输入原样往返编码的字符集, 都不行时返回空字符串
     */
    private static String detectCharset(String input) {
        String   deCharet;
        String[] charsets = {StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString("")};
        // Each name is tried in array order; a name the runtime does not support throws and is
        // skipped by the empty catch.
        for (String charsetName : charsets) {
            try {
                deCharet = new String(input.getBytes(charsetName), charsetName);
                // Encoding maps characters the charset cannot represent to a replacement, so the
                // decoded copy differs and the next charset is tried.
                if (input.equals(deCharet)) {
                    return charsetName;
                }
            } catch (Exception ex) {

            }
        }
        return "";
    }

    /**
     * Each call starts a new thread; the reply arrives on the given handler as a message whose
     * what equals requestType.
     */
    public static void sendWxAPI(Handler handler, String url, int requestType) {
        new HttpsThread(handler, url, requestType).start();

    }

    /**
     * One network request per thread: type 5 fetches raw bytes, every other type reads a text
     * body, and the result is posted to the handler.
     */
    static class HttpsThread extends Thread {
        private Handler handler;
        private String  url;
        private int     requestType;

        public HttpsThread(Handler handler, String url, int requestType) {
            this.handler = handler;
            this.url = url;
            this.requestType = requestType;
        }

        @Override
        public void run() {

            try {
                // Type 5 posts the bytes even when downloadBytes returned null for a status of 300
                // or more.
                if (requestType == 5) {
                    byte[] response = downloadBytes(url);
                    Message msg  = Message.obtain();
                    msg.what = requestType;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(StringDecoderUtil.decodeString(""), response);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    // 创建url资源
                    URL              httpUrl    = new URL(url);
                    // Redirects are followed and user interaction is off; the request method comes
                    // from a decoded string.
                    HttpsURLConnection conn = (HttpsURLConnection) httpUrl.openConnection();
                    conn.setAllowUserInteraction(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod(StringDecoderUtil.decodeString(""));
                    conn.connect();
                    // 判断请求是否成功

                    if (conn.getResponseCode() == 200) {
                        // 获取返回的数据
                        InputStream is = conn.getInputStream();
                        // Reads with a decoded charset name through an 8-char buffer; each line
                        // gets a trailing newline, so the body always ends with one.
                        BufferedReader bis = new BufferedReader(new InputStreamReader(is, StringDecoderUtil.decodeString("")), 8);
                        String         line;
                        StringBuilder  builder = new StringBuilder();
                        while ((line = bis.readLine()) != null) {
                            builder.append(line);
                            builder.append("\n");
                        }

                        is.close();

                        String response = builder.toString();

                        Message msg  = Message.obtain();
                        msg.what = requestType;
                        Bundle bundle = new Bundle();
                        bundle.putString(StringDecoderUtil.decodeString(""), response);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {

            }

        }

        /**
         * Uses a plain HttpURLConnection; getResponseCode performs the request, and any status of
         * 300 or more yields null after disconnecting.
         */
        private static byte[] downloadBytes(String url) throws Exception {
            HttpURLConnection httpurl = (HttpURLConnection) new URL(url).openConnection();
            if (httpurl == null) {
               StringDecoderUtil.decodeString("");

            }
            if (httpurl.getResponseCode() >= 300) {
                httpurl.disconnect();
                return null;
            }
            byte[] ret = readStream(httpurl.getInputStream());
            httpurl.disconnect();
            return ret;
        }

        /**
         * Copies in 1024-byte chunks until read returns -1, then closes both streams; an empty
         * body gives an empty array.
         */
        private static byte[] readStream(InputStream inStream) throws IOException {
            byte[]              buffer    = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] bytes = outStream.toByteArray();
            outStream.close();
            inStream.close();
            return bytes;
        }
    }

    /**
     * Static so queued messages do not hold the activity strongly; the activity is reached only
     * through the weak reference, and only for dumpBundle.
     */
    private static class MyHandler extends Handler {
        /**
         * Filled by message 11 and read when a type 4 reply is handled; 0 if no message 11 has
         * arrived.
         */
        private int pendingFrom;

        /**
         * Created in case 1 and completed in case 4, so a type 4 reply relies on a type 1 reply
         * having been handled by this same handler first.
         */
        private WxLoginResult loginResult;

        private final WeakReference<WXEntryActivity> activityRef;

        public MyHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<WXEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int    what = msg.what;

            String logInfo = StringDecoderUtil.decodeString("") + what;

            Bundle data = msg.getData();
            switch (what) {
                case 1:
                    StringDecoderUtil.decodeString("");
                    // The activity may already be finished and collected, so the weak reference is
                    // checked before use.
                    if (activityRef.get() != null) {
                        activityRef.get().dumpBundle(data);
                    }
                    try {
                        JSONObject json = new JSONObject(data.getString(StringDecoderUtil.decodeString("")));
                        logInfo += StringDecoderUtil.decodeString("") + json;
                        // Missing fields fall back to defaults: code 0, empty strings, and 7200
                        // for the expiry.
                        int    code         = json.optInt(StringDecoderUtil.decodeString(""), 0);
                        String error        = json.optString(StringDecoderUtil.decodeString(""));
                        String openid       = json.optString(StringDecoderUtil.decodeString(""));
                        String accessToken  = json.optString(StringDecoderUtil.decodeString(""));
                        String refreshToken = json.optString(StringDecoderUtil.decodeString(""));
                        String scope        = json.optString(StringDecoderUtil.decodeString(""));
                        String unionid      = json.optString(StringDecoderUtil.decodeString(""));
                        int    expireIn     = json.optInt(StringDecoderUtil.decodeString(""), 7200);

                        logInfo += StringDecoderUtil.decodeString("") + openid
                                + StringDecoderUtil.decodeString("")  + accessToken
                                + StringDecoderUtil.decodeString("") + refreshToken
                                + StringDecoderUtil.decodeString("") + scope;

                        loginResult = new WxLoginResult();
                        loginResult.setResultCode(code);
                        loginResult.setErrMsg(error);
                        loginResult.setOpenId(openid);
                        loginResult.setAccessToken(accessToken);
                        loginResult.setRefreshToken(refreshToken);
                        loginResult.setScope(scope);
                        loginResult.setExpireIn(expireIn);
                        loginResult.setUnionId(unionid);
                        // Only a zero code starts the type 4 request with this handler as target,
                        // built from the access token and openid; a nonzero code ends here without
                        // a notifyResult call from the handler.
                        if (code == 0) {
                            sendWxAPI(
                                    this,
                                    String.format(
                                            StringDecoderUtil.decodeString(""),
                                            accessToken,
                                            openid
                                    ), 4);
                        }

                    } catch (JSONException e) {

                    }
                    break;
                case 4:
                    try {
                        String response = data.getString(StringDecoderUtil.decodeString(""));
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject json       = new JSONObject(response);
                            // getString throws JSONException for any missing required field, which
                            // skips the user info but still reaches the finally block.
                            String     iocUrl     = json.getString(StringDecoderUtil.decodeString(""));
                            String     nickName   = json.getString(StringDecoderUtil.decodeString(""));
                            // An empty result from detectCharset makes getBytes below throw
                            // UnsupportedEncodingException, which is caught and leaves the user
                            // info unset.
                            String     encodeType = detectCharset(nickName);

                            // Encodes the nickname in the detected charset and decodes those bytes
                            // with a fixed decoded charset name.
                            nickName = new String(json.getString(StringDecoderUtil.decodeString("")).getBytes(encodeType), StringDecoderUtil.decodeString(""));
                            // optInt gives 0 when the field is missing.
                            int sex = json.optInt(StringDecoderUtil.decodeString(""));

                            String provice  =  json.getString(StringDecoderUtil.decodeString(""));

                            String city = StringDecoderUtil.decodeString("") + json.getString(StringDecoderUtil.decodeString(""));

                            String country = json.getString(StringDecoderUtil.decodeString(""));

                            String language =  json.getString(StringDecoderUtil.decodeString(""));

                            WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                            userInfo.setCity(city);
                            userInfo.setCountry(country);
                            userInfo.setNickName(nickName);
                            userInfo.setProvince(provice);
                            userInfo.setSex(sex);
                            userInfo.setIconUrl(iocUrl);
                            userInfo.setLanguage(language);

                            loginResult.setUserInfo(userInfo);

                        }
                    } catch (JSONException | UnsupportedEncodingException e) {

                    } finally {
                        // Always runs, so every type 4 reply produces exactly one notifyResult;
                        // pendingFrom already went through toFrom in sendFromCode and is passed
                        // through it again.
                        int tf = WeChatService.toFrom(pendingFrom);
                        ModuleService.getService(IWeChatService.class).notifyResult(tf, loginResult);
                    }
                    break;
                case 11:
                    try {
                        // getInt returns 0 when the key is missing, so pendingFrom is reset rather
                        // than kept.
                        pendingFrom = data.getInt(StringDecoderUtil.decodeString(""));
                    } catch (Exception e) {
                    }
                    break;
                default:

                    break;
            }
        }
    }
}
