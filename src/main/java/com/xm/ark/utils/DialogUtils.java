/*
 * Factory for the platform loading dialog, returned as its AlertDialog parent type.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/** Dialogs of the SDK's base pages. */
public final class DialogUtils {

    /** The loading dialog that a page shows while it waits. */
    public static AlertDialog createProcessDialog(Activity activity) {
        return new ProgressDialog(activity);
    }
}
