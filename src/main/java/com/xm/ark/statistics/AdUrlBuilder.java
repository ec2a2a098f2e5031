package com.xm.ark.statistics;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 描 述：广告对应Url的扩展builder
 */
public class AdUrlBuilder {

    /**
     * 在目标Url上携带广告请求的入口和来源信息
     */
    public static String appendAdPath(String targetUrl, SceneAdPath sceneAdPath) {
        if (TextUtils.isEmpty(targetUrl)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return targetUrl;
        }

        final Uri uri = Uri.parse(targetUrl);
        final Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter(StringDecoderUtil.decodeString(""), sceneAdPath.getActivityEntrance());
        uriBuilder.appendQueryParameter(StringDecoderUtil.decodeString(""), sceneAdPath.getActivitySource());
        final String result = uriBuilder.toString();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
