/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library is built for Android and does not
 * load on the JVM that hosts the program here: the log levels.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
