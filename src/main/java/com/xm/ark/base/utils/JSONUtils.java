/*
 * Pretty-prints JSON text with two-space indentation for debug output.
 */
package com.xm.ark.base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 文本的格式化（调试日志用）
 */
public final class JSONUtils {

    /** 缩进后的 JSON 文本；不是 JSON 时原样返回 */
    public static String formatJson(String json) {
        try {
            String trimmed = json.trim();
            // Text starting with [ is parsed as an array and anything else as an object. A parse
            // failure returns the original untrimmed string, while a null json throws from trim.
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
            return new JSONObject(trimmed).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }
}
