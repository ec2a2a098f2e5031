/*
 * Stand-in for the Shumeng device-id SDK (cn.shuzilm.core, refused), with the calls this program
 * makes. The SDK reads ids of the device that this host does not have, so every query answers
 * with no id (an empty string), which its callers take as "not available".
 */
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler("");
    }
}
