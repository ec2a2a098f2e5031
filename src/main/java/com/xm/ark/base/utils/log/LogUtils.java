/*
 * Gates logging behind the process-wide sDebug flag and a per-tag check in LogManagement, and
 * normalises tags with fixTag. Only the logi and loge overloads taking fileEnable write anything:
 * when debug is on, the tag is enabled, msg is non-null and fileEnable is true, they queue one
 * line to the test log file through FileUtil. The other log methods run the same gate and tag
 * fixing, and among them only loge with a Throwable can print. saveLocal returns a WriteLogger
 * that appends to its own named file instead.
 */
package com.xm.ark.base.utils.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.utils.FileUtil;
import com.obraren.step_obraren.StringDecoderUtil;

public class LogUtils {
    /**
     * Prefix that fixTag looks for; tags already starting with it are kept unchanged so they are
     * not prefixed twice.
     */
    private static final String DEFAULT_LOG_TAG = StringDecoderUtil.decodeString("VVRKU1RWXURXXA==");

    // android Log最大打印字符个数是4000
    public static final int MAX_LOG_CHAR_COUNT = 4000;


    // 是否开启debug模式
    private static boolean sDebug = false;

    /**
     * 获取进程对应有效日志tag
     */
    private static String fixTag(String tag) {
        String finalTag;
        if (TextUtils.isEmpty(tag)) {
            // A null or empty tag is replaced by a fixed decoded default tag.
            finalTag = StringDecoderUtil.decodeString("VVRKU1RWXURXXHJ9fHJkf39+fXA=");
        } else if (tag.startsWith(DEFAULT_LOG_TAG)) {
            finalTag = tag;
        } else {
            // Any other tag gets a decoded prefix prepended.
            finalTag = StringDecoderUtil.decodeString("VVRKU1RWXURXXHI=") + tag;
        }
        return finalTag;
    }

    /**
     * debug模式开启且该tag未被禁用时才打印
     */
    private static boolean isEnablePrintLog(String tag) {
        // Both conditions must hold; when sDebug is false, && short-circuits and LogManagement is
        // not consulted.
        return sDebug && !LogManagement.getInstance().isDisEnable(tag);
    }

    /**
     * Each call creates a new WriteLogger; a null or empty name makes it fall back to its default
     * file name.
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        return new WriteLogger(fileName);
    }


    /**
     * 设置是否开启debug模式，true开启，false关闭
     */
    public static void setDebug(boolean debug) {
        // The flag is static, so the change applies to every later log call from any caller.
        LogUtils.sDebug = debug;
    }

    /**
     * 是否显示Log日志
     */
    public static boolean isLogEnable() {
        return LogUtils.sDebug;
    }

    public static void logi(String tag, String msg) {
    }

    public static void logi(String tag, String msg, boolean fileEnable) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);
            if (msg == null) {
                return;
            }
            // 取部分记录
            int index = 0;

            // Removes leading chunks of MAX_LOG_CHAR_COUNT characters until at most that many
            // remain, so only the tail reaches the file; e.g. a 9000-character msg loses 4000
            // twice and 1000 characters are left.
            while (msg.length() > MAX_LOG_CHAR_COUNT) {
                String logContent = msg.substring(index, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);
            }
            if (fileEnable) {
                // Queued in the background; the line is a decoded level marker, the fixed tag, a
                // decoded separator, the message and a CRLF ending.
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoderUtil.decodeString("ZBY=") + logTag + StringDecoderUtil.decodeString("Fw==") + msg + "\r\n");
            }
        }
    }

    public static void logd(String tag, String msg, Throwable error) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);

            if (msg == null) {
                return;
            }
        }
    }

    public static void logd(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);
            if (msg == null) {
                return;
            }
            // 取部分记录
            int index = 0;

            // Same trimming as in logi: only the last at most MAX_LOG_CHAR_COUNT characters remain
            // in msg afterwards.
            while (msg.length() > MAX_LOG_CHAR_COUNT) {
                String logContent = msg.substring(index, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);

            }
        }
    }

    public static void logv(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);

            if (msg == null) {
                return;
            }

            // 取部分记录
            int index = 0;
            while (msg.length() > MAX_LOG_CHAR_COUNT) {
                String logContent = msg.substring(index, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);

            }
        }
    }

    public static void logw(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);

            if (msg == null) {
                return;
            }
        }
    }

    public static void loge(String tag, Throwable error) {
        if (isEnablePrintLog(tag)) {
            // error must be non-null or getMessage throws; the stack trace is printed only when
            // the throwable carries no message.
            if (error.getMessage() == null) {
                error.printStackTrace();
            }
        }
    }


    public static void loge(String tag, String msg) {
    }

    public static void loge(String tag, String msg, boolean fileEnable) {
        if (isEnablePrintLog(tag)) {
            final String logTag = fixTag(tag);

            if (msg == null) {
                return;
            }

            if (fileEnable) {
                // Same line layout as logi's file output, but with a different decoded level
                // marker in front.
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoderUtil.decodeString("aBY=") + logTag + StringDecoderUtil.decodeString("Fw==") + msg + "\r\n");
            }
        }
    }
}
