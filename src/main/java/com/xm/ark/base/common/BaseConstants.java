/*
 * Shared constants; fields in an interface are implicitly public static final.
 */
package com.xm.ark.base.common;

import android.os.Environment;

import java.io.File;

/** Constants of the SDK base. */
public interface BaseConstants {

    /**
     * The path is computed once, when Path is first initialised, from the external storage
     * directory at that time.
     */
    interface Path {
        /** The file that LogUtils writes a log into when asked to keep it. */
        String LOG_TEST_FILE = new File(Environment.getExternalStorageDirectory(), "scenead_log.txt").getPath();
    }
}
