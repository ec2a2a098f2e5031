/*
 * Two text helpers: one returns the last piece of a string split on a decoded separator, the other
 * reads a whole file line by line into a single string.
 */
package com.obraren.tool.utils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils2 {

    public static String getLastPathSegment(String text) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts, so a trailing separator does not give an empty last segment; an input made only
        // of separators gives an empty array and so null, and a null input throws
        // NullPointerException.
        final String[] parts = text.split(StringDecoderUtil.decodeString("Ag=="));
        return (parts != null && parts.length > 0) ? parts[parts.length - 1] : null;
    }

    /**
     * 读取手机的指定路径下面的文件内容
     */
    public static String readFileText(String path) {
        File file = new File(path);
        String str = "";

        String s = "";
        // A directory path returns an empty string.
        if (!file.isDirectory()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader br = new BufferedReader(isr);
                // readLine strips each line ending, and a newline is appended after every line, so
                // "\r\n" endings come back as "\n" and the result ends with a newline even when
                // the file does not.
                while ((s = br.readLine()) != null) {
                    str = str + s + "\n";
                }
            } catch (Exception e) {
                // Any failure while opening or reading, such as a missing file, ends the read, and
                // the lines gathered so far are returned.
                StringDecoderUtil.decodeString("V1ZM");
                e.getMessage();
            } finally {
                // Only the file stream is closed; it holds the file handle that the readers wrap.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        return str;

    }


}
