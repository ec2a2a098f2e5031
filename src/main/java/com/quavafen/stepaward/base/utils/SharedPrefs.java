package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.ThreadUtils2;

public final class SharedPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefs() {
    }

    private static void commitInBackground(final SharedPreferences.Editor editor) {
        ThreadUtils2.executeInBackground(new Runnable() {
            @Override
            public void run() {
                editor.commit();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }

    }

    public static SharedPrefs open(Context context, String sp, int mode) {
        try {
            if (context != null) {
                SharedPrefs prefs = new SharedPrefs();
                prefs.prefs = context.getSharedPreferences(sp, mode);
                prefs.editor = prefs.prefs.edit();
                for (int i = 0; i < 10; i++) {
                }
                return prefs;
            }
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public static SharedPrefs openMainPrefs(Context context) {
        SharedPrefs mainSP = open(context, StringDecoderUtil.decodeString(""), Context.MODE_PRIVATE);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mainSP;
    }

    public static SharedPrefs openSecondaryPrefs(Context context) {
        SharedPrefs adtiveSP = open(context, StringDecoderUtil.decodeString(""), Context.MODE_PRIVATE);
        for (int i = 0; i < 10; i++) {
        }
        return adtiveSP;
    }


    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getString(String key, String defValue) {
        if (prefs != null) {
            String value;
            try {
                value = prefs.getString(key, defValue);
            } catch (ClassCastException otherType) {
                value = defValue;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }
        for (int i = 0; i < 10; i++) {
        }
        return defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (prefs != null) {
            boolean value;
            try {
                value = prefs.getBoolean(key, defValue);
            } catch (ClassCastException otherType) {
                value = defValue;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }
        for (int i = 0; i < 10; i++) {
        }
        return defValue;
    }


    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInt(String key, int defValue) {
        if (prefs != null) {
            int value;
            try {
                value = prefs.getInt(key, defValue);
            } catch (ClassCastException otherType) {
                value = defValue;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return defValue;
    }

    public boolean commit() {
        boolean committed = editor != null ? editor.commit() : false;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return committed;
    }

    public void apply() {
        if (editor != null) {
            commitInBackground(editor);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
