package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCryptor {
    private static AesCryptor instance;

    private AesCryptor() {
    }

    public static AesCryptor getInstance() {
        if (instance == null) {
            instance = new AesCryptor();
        }
        AesCryptor aesCryptor = instance;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return aesCryptor;
    }

    public String decrypt(String str, String str2, String str3, String str4, String str5) throws Exception {
        if (TextUtils.isEmpty(str)) {
            for (int i = 0; i < 10; i++) {
            }
            return "";
        }
        try {
            byte[] bytes = str2.getBytes(StringDecoderUtil.decodeString(""));

            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, str5);
            Cipher instance = Cipher.getInstance(str4);
            instance.init(2, secretKeySpec, new IvParameterSpec(str3.getBytes()));
            String str6 = new String(instance.doFinal(Base64.decode(str, 0)), StandardCharsets.UTF_8.name());
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return str6;
        } catch (Exception e) {
            IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            if (iModuleSceneAdService != null) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(StringDecoderUtil.decodeString(""), e.getMessage());
                    jSONObject.put(StringDecoderUtil.decodeString(""), str);
                    iModuleSceneAdService.trackError(jSONObject);
                } catch (JSONException unused) {
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    public String encrypt(String str, String str2, String str3, String str4, String str5) throws Exception {
        if (TextUtils.isEmpty(str)) {
            for (int i = 0; i < 10; i++) {
            }
            return "";
        }
        Cipher instance = Cipher.getInstance(str4);
        String name = StandardCharsets.UTF_8.name();
        instance.init(1, new SecretKeySpec(str2.getBytes(), str5), new IvParameterSpec(str3.getBytes()));
        String trim = new String(Base64.encode(instance.doFinal(str.getBytes(name)), 2), name).trim();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return trim;
    }
}
