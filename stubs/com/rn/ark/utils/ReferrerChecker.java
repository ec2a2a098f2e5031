/*
 * Stand-in for the report of the install referrer to the app's server: the store's referrer
 * service and the server are not here, so there is no referrer to report.
 */
package com.rn.ark.utils;

import android.app.Activity;

public class ReferrerChecker {

    public static void reportReferrer(Activity activity) {
    }
}
