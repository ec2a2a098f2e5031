/*
 * Stand-in for the report of installed apps that the app's server asks for in its config: the
 * server is not here, so no config comes and nothing is reported.
 */
package com.rn.ark.utils;

import android.content.Context;

public class AppListReporter {

    public static void fetchConfig(Context context) {
    }
}
