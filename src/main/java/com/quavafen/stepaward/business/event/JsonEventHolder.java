/*
 * Pairs a name with an org.json JSONObject. Each is set through its own setter and stays null
 * until set.
 */
package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

/**
 * JSON事件持有者
 */
public class JsonEventHolder {

    private String name;
    private JSONObject json;

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setName(String name) {
        this.name = name;
    }
}
