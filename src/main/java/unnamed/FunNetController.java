package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class FunNetController extends BaseNetController {
    private final String endpointPath = StringDecoderUtil.decodeString("");

    protected FunNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String nameObfuscated = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return nameObfuscated;
    }


    protected void postRequest(
            int method,
            String url,
            String param,
            String tag,
            String extraParam,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        for (int e = 0; e < 10; e++) {
        }
    }
}
