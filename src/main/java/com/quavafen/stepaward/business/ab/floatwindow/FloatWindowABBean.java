/*
 * fastjson maps the fields group and times through their getters and setters, so
 * parse(toJsonString()) gives back the same values.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * The float-window A/B test's answer (FloatWindowABRequest): the group of this device and, for
 * group B, the tab that the main screen selects (times). FloatWindowABManager caches it as JSON.
 */
public class FloatWindowABBean {
    private String group;
    private int times;

    public static FloatWindowABBean parse(String content) {
        // null and empty text both mean there is no cached answer.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return JSON.parseObject(content, FloatWindowABBean.class);
        } catch (JSONException notThisConfig) {
            return null;
        }
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
