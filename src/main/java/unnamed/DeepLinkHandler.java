package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class DeepLinkHandler extends BaseRouter {
    @Override
    public boolean handle(Context context, String uri) {
        try {
            JSONObject jsonObject = new JSONObject(uri);
            String openAppType = jsonObject.optString(StringDecoderUtil.decode(""));
            boolean openAction = !TextUtils.isEmpty(openAppType)
                    && openAppType.equals(StringDecoderUtil.decode(""));
            if (openAction) {
                if (null != AdSdkManager.getSceneParams()
                        && null != AdSdkManager.getSceneParams().getMainActivityClass()) {
                    Intent intent = new Intent(context, AdSdkManager.getSceneParams().getMainActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
