/*
 * Fastjson bean with a single desc field; toJSONString writes this bean out through its getter.
 */
package com.android.model.bean;

import com.alibaba.fastjson.JSON;

/** A group of the app's group info: its description names what the group configures. */
public class GroupInfoBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Fastjson omits null fields by default, so an unset desc gives {}.
     */
    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
