/*
 * Wraps one SharedPrefs file for the main screen. getMainTabData returns an empty string until
 * saveMainTabData has stored a tab list. savePopUpsConfig writes both pop-up values before one
 * apply call. Nothing in this class reads the pop-up values back.
 */
package com.quavafen.stepaward.module.main.model;

import android.content.Context;

import com.quavafen.stepaward.base.utils.SharedPrefs;

/**
 * The main screen's cache: the last tab list that the server answered (read when the request
 * fails) and the pop-up setting of the "mine" page.
 */
public class MainCacheDataModel {
    private static final String tabDataKey = "main_tab_data";
    private static final String popUpsKey = "pop_ups";
    private static final String popUpsNumKey = "pop_ups_num";
    private final SharedPrefs prefs;

    public MainCacheDataModel(Context context) {
        prefs = SharedPrefs.open(context, "main_cache", 0);
    }

    public String getMainTabData() {
        return prefs.getString(tabDataKey, "");
    }

    /**
     * Overwrites the previous tab list whole; nothing here checks that the string parses.
     */
    public void saveMainTabData(String data) {
        prefs.putString(tabDataKey, data);
        prefs.apply();
    }

    /**
     * The flag and the count are stored under two keys but in one call, so they are changed
     * together.
     */
    public void savePopUpsConfig(boolean popUps, int num) {
        prefs.putBoolean(popUpsKey, popUps);
        prefs.putInt(popUpsNumKey, num);
        prefs.apply();
    }
}
