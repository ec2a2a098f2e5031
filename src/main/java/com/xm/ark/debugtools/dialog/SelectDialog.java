/*
 * A dialog that lists one clickable row per ExpandItem under a title. Rows are built in onCreate
 * from the list given to the constructor. A click passes that row's item to the OnSelectListener
 * and then closes the dialog. The listener field is read at click time, so it can be set at any
 * point before a click.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 选择对话框：列出选项，点中一项即交给监听并关闭
 */
public class SelectDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(ExpandItem item);
    }

    private final String title;
    /**
     * The list is held by reference and is read only once, when onCreate builds the rows. Changes
     * made to it after that are not shown.
     */
    private final List<ExpandItem> items;
    private OnSelectListener onSelectListener;

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        this.title = title;
        this.items = items;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_select);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        LinearLayout container = findViewById(R.id.ll_select_container);
        // A null list leaves a dialog with only its title. An empty list gives the same result
        // through the loop.
        if (items == null) {
            return;
        }
        // Rows keep the list's order. For example, three items give three rows, and tapping the
        // second one reports the second item.
        for (ExpandItem item : items) {
            TextView option = new TextView(getContext());
            option.setText(item.showTitle());
            // Each lambda captures its own loop item, so every row reports the item it was built
            // from.
            option.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(item);
                }
                dismiss();
            });
            container.addView(option);
        }
    }
}
