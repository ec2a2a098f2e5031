/*
 * Shows a one-button guide dialog for the desktop widget and reports its closing to a check
 * callback. show builds the dialog from the caller's builder or a default one, attaches the
 * callback, and hands the dialog to the fragment manager. The confirm button only dismisses, and
 * every dismissal, by the button or otherwise, reaches the callback.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.support.R;

/**
 * The guide that tells how the desktop widget is used (WidgetApi.checkAndShowGuideConfirmDialog);
 * its callback hears when it is closed.
 */
public class WidgetGuideDialog extends BaseDialog {

    private WidgetApi.CheckCallback callback;

    static void show(FragmentManager fragmentManager, @Nullable Builder builder, WidgetApi.CheckCallback callback) {
        // A null builder falls back to a default Builder.
        WidgetGuideDialog dialog = (builder != null ? builder : new Builder()).build();
        // Set before show, so the callback is in place by the time the dialog can be dismissed.
        dialog.callback = callback;
        dialog.show(fragmentManager, WidgetGuideDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scenesdk_widget_guide_dialog, container, false);
        view.findViewById(R.id.tv_widget_guide_confirm).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog shown without going through show has no callback, and its closing is not
        // reported.
        if (callback != null) {
            callback.onDismiss(dialog);
        }
    }

    /** Builds the guide; the app may hand one to WidgetApi.checkAndShowGuideConfirmDialog. */
    public static class Builder {

        /**
         * Returns a fresh dialog on each call; the builder holds no settings.
         */
        public WidgetGuideDialog build() {
            return new WidgetGuideDialog();
        }
    }
}
