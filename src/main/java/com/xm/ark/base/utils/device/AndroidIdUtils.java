package com.xm.ark.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AndroidIdUtils {

    private static final String idSpliterator = StringDecoderUtil.decodeString("");
    private static String filePath = null;

    private static volatile String sId;

    // 先按 key 从外部存储中的缓存文件读取 ID，读取不到时取设备 ID 并追加写入该文件
    public static String getAndroidId(Context context, String key) {
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory().toString()
                    + StringDecoderUtil.decodeString("")
                    + StringDecoderUtil.decodeString("")
                    + StringDecoderUtil.decodeString("");
        }

        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException ignored) {
                        }
                    }

                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith(key)) {
                                String[] split = line.split(idSpliterator);
                                if (split.length >= 2) {
                                    sId = split[1];
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    if (TextUtils.isEmpty(sId)) {
                        sId = Machine.getDeviceAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                            writer.newLine();
                            writer.write(key + idSpliterator + sId);
                            writer.flush();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        return sId;
    }
}
