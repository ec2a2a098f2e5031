/*
 * A basic dialog with a title and one text field. The caller builds it with the title and attaches
 * an OnEditListener. Confirm passes the field's text to that listener and then closes the dialog.
 * Cancel only closes it, so nothing is reported.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.ark.debugtools.R;

/**
 * 编辑对话框：确定时把输入交给监听
 */
public class EditItemDialog extends Dialog {

    /**
     * Gets the field's text exactly as typed, which can be an empty string.
     */
    public interface OnEditListener {
        void onEdit(String result);
    }

    private final String title;
    private OnEditListener onEditListener;

    public EditItemDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_edit_item);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        EditText editText = findViewById(R.id.et_dialog_input);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        // The listener field is read when confirm is clicked, so setOnEditListener may be called
        // before or after the dialog is shown. With no listener, confirm just closes the dialog.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (onEditListener != null) {
                onEditListener.onEdit(editText.getText().toString());
            }
            dismiss();
        });
    }
}
