/*
 * A network controller that posts one JSON body, holding the fingerprint and its type, to a URL
 * that the base class builds. report sends the request and passes no answer back.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把拿到的设备指纹上报服务端；type 为 0（回调得到）或 1（直接取得）
 */
public class FingerprintReporter extends BaseNetController {

    public FingerprintReporter(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    public void report(String fingerprint, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("fingerprint", fingerprint);
            // report(fp, 1) sends a body with fingerprint fp and type 1.
            json.put("type", type);
            requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(json).Method(Request.Method.POST).build().request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
