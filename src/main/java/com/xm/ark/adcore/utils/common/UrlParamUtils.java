package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {
    /**
     * 合并url参数，塞进Url中
     * @return 返回合并参数后的url
     */
    public static String mergeQueryParams(String urlStr, Map<String, String> qParams) {
        Uri uri = Uri.parse(urlStr);
        Map<String, String> appendQParams = new HashMap<>();
        for (Map.Entry<String, String> entry : qParams.entrySet()) {
            String key = entry.getKey();
            //没有该参数，则追加
            if (TextUtils.isEmpty(uri .getQueryParameter(key))) {
                appendQParams.put(key, entry.getValue());
            } else {
                //有该参数，则替换
                urlStr = replaceQueryParam(urlStr, key, entry.getValue());
            }
        }
        if (appendQParams.size() > 0) {
            Uri.Builder builder = Uri.parse(urlStr).buildUpon();
            for (Map.Entry<String, String> enrty : appendQParams.entrySet()) {
                builder.appendQueryParameter(enrty.getKey(), enrty.getValue());
            }
            urlStr = builder.toString();
        }
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return urlStr;
    }

    private static String replaceQueryParam(String url, String name, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            url = url.replaceAll(StringDecoderUtil.decodeString("") + name + StringDecoderUtil.decodeString(""), name + StringDecoderUtil.decodeString("") + value);
        }
        for (int i = 0; i < 10; i++) { }
        return url;
    }
}
