/*
 * A process-wide singleton that keeps the server's list of package names. It finds the first one
 * installed on this device and asks the server for the user's extra tag. The list starts empty and
 * is replaced whenever a response includes it. A lookup made before the first response therefore
 * finds nothing.
 */
package com.xm.ark.deviceActivate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 黑名单包：服务端下发包名列表，本机装有其中之一的用户带附加标记，激活时按自然量处理
 */
public class BlackPkgManager {

    public interface PkgCheckListener {
        void onUserExtra(String userExtra);
    }

    private static final BlackPkgManager INSTANCE = new BlackPkgManager();

    /**
     * Volatile and replaced as a whole, never changed in place. A loop in getInstalledPkg keeps
     * reading the list it started with, even if a response swaps in a new one.
     */
    private volatile List<String> blackPkgs = Collections.emptyList();

    public static BlackPkgManager getInstance() {
        return INSTANCE;
    }

    /** 本机已安装的第一个黑名单包名，没有时为 null */
    public String getInstalledPkg() {
        PackageManager packageManager = AdSdkManager.getApp().getPackageManager();
        // List order decides the result. If the second and third names are both installed, the
        // second one is returned.
        for (String pkg : blackPkgs) {
            try {
                // Throws NameNotFoundException when the package is absent, and the next name is
                // then tried.
                packageManager.getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /** 向服务端查询用户附加标记；请求失败时回调 null，激活照常进行 */
    public void checkUserExtra(Context context, PkgCheckListener listener) {
        // Sends no fingerprint. The installed package it reports is looked up against the list
        // from the previous response, so the very first call sends none.
        new BlackPkgNetController(context).reportPkg(null, response -> {
            JSONArray pkgs = response.optJSONArray("blackPkgs");
            // If the response has no blackPkgs array, the previous list is kept.
            if (pkgs != null) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < pkgs.length(); i++) {
                    // optString turns an element that is not a string into its text form rather
                    // than failing.
                    list.add(pkgs.optString(i));
                }
                blackPkgs = list;
            }
            // A missing or JSON-null userExtra is reported as null. Any other value goes through
            // optString as text.
            listener.onUserExtra(response.isNull("userExtra") ? null : response.optString("userExtra"));
        }, error -> listener.onUserExtra(null));
    }
}
