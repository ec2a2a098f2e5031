/*
 * showGuide parks the caller's callback in a static field and starts this activity. The activity
 * shows the tips as plain text and requests READ_PHONE_STATE at once. finishWith hands the blankj
 * result to the callback and closes the screen.
 */
package com.obraren.tool.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows why the app asks for the phone-state (IMEI) permission, asks for it and hands the answer
 * to the caller's callback.
 */
public class PermissionGuideActivity extends Activity {

    private static final String EXTRA_TIPS = "tips";
    /**
     * One slot for all callers: a second showGuide before the first answer replaces the first
     * callback, which is then never called.
     */
    private static PermissionCallback pendingCallback;

    public interface PermissionCallback {
        void onPermissionResult(boolean result, List<String> permissionList, List<String> notAskAgainList);
    }

    public static void showGuide(Activity activity, String tips, PermissionCallback callback, String permissionKey) {
        pendingCallback = callback;
        // The tips travel in the intent but the callback does not, so a screen rebuilt after the
        // process died answers nobody.
        activity.startActivity(new Intent(activity, PermissionGuideActivity.class).putExtra(EXTRA_TIPS, tips));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipsView = new TextView(this);
        tipsView.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tipsView);
        PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        finishWith(true, granted, new ArrayList<>());
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        // denied holds the permissions that can be asked for again; deniedForever
                        // goes to notAskAgainList.
                        finishWith(false, denied, deniedForever);
                    }
                })
                .request();
    }

    private void finishWith(boolean result, List<String> permissionList, List<String> notAskAgainList) {
        PermissionCallback callback = pendingCallback;
        // Cleared before the call, so a callback that calls showGuide again keeps its new
        // callback.
        pendingCallback = null;
        if (callback != null) {
            callback.onPermissionResult(result, permissionList, notAskAgainList);
        }
        finish();
    }
}
