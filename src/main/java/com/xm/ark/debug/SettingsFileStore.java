/*
 * Lazily loads a properties file from the root of external storage into a singleton and answers
 * lookups from that copy. The file is read only once, in the constructor, so later edits to it are
 * not seen by the running process.
 */
package com.xm.ark.debug;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 调试包读取的测试设置（渠道、版本号等）：外部存储上的一个 key=value 文件，首次使用时读入
 */
public final class SettingsFileStore {

    private static final String FILE_NAME = "debug_settings.properties";

    private static volatile SettingsFileStore instance;

    private final Properties values = new Properties();

    private SettingsFileStore() {
        File file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
        // A missing file or a read error leaves values empty, so every getValue then returns its
        // default.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static SettingsFileStore getInstance() {
        if (instance == null) {
            synchronized (SettingsFileStore.class) {
                if (instance == null) {
                    instance = new SettingsFileStore();
                }
            }
        }
        return instance;
    }

    public String getValue(String key, String defaultValue) {
        // A key absent from the file yields defaultValue, which may be null.
        return values.getProperty(key, defaultValue);
    }
}
