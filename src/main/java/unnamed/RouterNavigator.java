package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.wifi.web.data.WebPermissionType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * 页面导航管理
 */
public class RouterNavigator {
    private static final Set<String> blockedTypes = new HashSet<>();

    static {
        blockedTypes.add(StringDecoderUtil.decodeString(""));
        blockedTypes.add(StringDecoderUtil.decodeString(""));
    }

    private static Postcard applyPermission(Postcard postcard) {
        String scene = postcard.getExtras().getString(StringDecoderUtil.decodeString(""));
        if (!TextUtils.isEmpty(scene) && blockedTypes.contains(scene)) {
            postcard.withSerializable(StringDecoderUtil.decodeString(""), WebPermissionType.LOCATION);
        }
        return postcard;
    }


    public static void launchFromUri(Uri uri){


        Map<String, String> params = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(uri);
        JSONObject jsonObject = new JSONObject();
        String callback = params.get(StringDecoderUtil.decodeString(""));
        String posId = params.get(StringDecoderUtil.decodeString(""));
        String extraData = params.get(StringDecoderUtil.decodeString(""));
        jsonObject.put(StringDecoderUtil.decodeString(""),posId);
        if(!TextUtils.isEmpty(extraData)){
            jsonObject.put(StringDecoderUtil.decodeString(""),JSON.parseObject(extraData));
        }
        LaunchUtils.launchAd(ActivityUtils.getTopActivity(),jsonObject.toString());
        if(!TextUtils.isEmpty(callback)){
            try {
                //可以在这里处理callback
                org.json.JSONObject json = new org.json.JSONObject();
                json.put(StringDecoderUtil.decodeString(""),callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void openUrl(String url)
    {
        Uri uri= Uri.parse(url);
        launchFromUri(uri);
    }

    public static void navigate(Uri uri, NavigationCallback callback) {
        navigateWithContext(uri, null, callback);
    }

    public static void navigateWithContext(Uri uri, Context context, NavigationCallback callback) {
        Map<String, String> params = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(uri);
        Postcard postcard = ARouter.getInstance().build(StringDecoderUtil.decodeString(""))
                .withString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value.toLowerCase().equals(StringDecoderUtil.decodeString("")) || value.toLowerCase().equals(StringDecoderUtil.decodeString(""))) {
                    postcard.withBoolean(key, Boolean.parseBoolean(value));
                } else {
                    postcard.withString(key, value);
                }
            }
        }
        applyPermission(postcard);
        postcard.navigation(context, callback);
    }
}
