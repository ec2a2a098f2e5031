package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class DialogSchemeHandler extends BaseRouter {
    @Override
    public boolean handle(Context context, String intent) {
        try {
            JSONObject intentJson = new JSONObject(intent);
            String actionType = intentJson.optString(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
            if (!TextUtils.isEmpty(actionType)) {
                if (actionType.equals(com.obraren.step_obraren.StringDecoderUtil.decodeString(""))) {
                    JSONObject dialogJson = intentJson.optJSONObject(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
                    if (dialogJson != null) {
                        int code = dialogJson.optInt(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
                        String text = dialogJson.optString(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
                        String adPosition = dialogJson.optString(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
                        String adScene = dialogJson.optString(com.obraren.step_obraren.StringDecoderUtil.decodeString(""));
                        SceneAdPath scenceAdPath = new SceneAdPath(adPosition, adScene);
                        ModuleService.getService(ISupportService.class).LaunchGeneralDialog(context, code, text, scenceAdPath);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return false;
    }
}
