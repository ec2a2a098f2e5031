package unnamed;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.auth.AuthResult;
import com.obraren.tool.auth.core.AuthManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有关于鉴权的操作
 */
public class AuthHelper {

    // 把鉴权结果转给登录回调
    static Void onAuthResult(LoginListener<JSONObject> loginListener, AuthResult result) {
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + result.getCode();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoderUtil.decodeString(""), result.getCode());
            int code = result.getCode();
            if (code == -1) {
                loginListener.onCancel();
            } else if (code == 0) {
                object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                loginListener.onSuccess(object);
            } else {
                loginListener.onFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * 登录
     *
     * @param loginListener 登录结果回调
     */
    public void login(LoginListener<JSONObject> loginListener) {
        AuthManager.authorize(StringDecoderUtil.decodeString(""), new AuthResultCallback(loginListener));
        if(System.currentTimeMillis() < 0x4000000){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
