package com.xm.ark.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志工具类
 */
public class DebugLogger {
    private static final String separator = StringDecoderUtil.decodeString("");
    private static String logFilePath;

    public static void writeLog(String sMsg) {
        if (!AdSdkManager.isDebug()) {
            return;
        }
        if (logFilePath == null) {
            String path = Environment.getExternalStorageDirectory().toString();
            logFilePath = path + StringDecoderUtil.decodeString("");
        }
        if (!TextUtils.isEmpty(sMsg)) {
            File file = new File(logFilePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            String tmp = "";
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (!line.startsWith(AdSdkManager.getPrdid())) {
                        tmp += line + "\n";
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.write(tmp);
                writer.write(AdSdkManager.getPrdid() + separator + sMsg);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
