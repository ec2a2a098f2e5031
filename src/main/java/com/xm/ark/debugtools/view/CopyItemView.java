/*
 * Shows a read-only debug value with a button that copies the displayed content text to the
 * clipboard and confirms with a toast. bindItem fills the title and content from the item's
 * setting. It also registers an update listener, so the item can later ask this view to reload
 * both texts. The copy button reads the text view rather than the item, so it copies what is on
 * screen.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.ClipboardHelper;

/**
 * 复制项目视图
 *
 * 展示内容，同时具备一键复制
 */
public class CopyItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private TextView actionButton;
    /**
     * Kept from the constructor and used for the clipboard call and the toasts.
     */
    private Context context;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initButtonText();
        bindClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_copy_item, this);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        contentView = (TextView) findViewById(R.id.tv_item_content);
        actionButton = (TextView) findViewById(R.id.tv_item_button);
    }

    private void bindClickListener() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String content = contentView.getText().toString();
                // Empty or unset content shows a toast instead of copying, which leaves the
                // clipboard unchanged.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, StringDecoderUtil.decodeString("yYOL34203qOK3oyA34KQ3qS+1rGo3JeJ1K6sSQ=="), Toast.LENGTH_SHORT).show();
                } else {
                    // Copies exactly the text on screen, including any value put there by a
                    // refresh.
                    ClipboardHelper.copyToClipboard(context, content);
                    Toast.makeText(context, StringDecoderUtil.decodeString("yYOL34203YCB0om03LiH3bCH1r6H3LG316WH04mxyKqfTg=="), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    private void initButtonText() {
        actionButton.setText(StringDecoderUtil.decodeString("yJ201bmO"));
    }

    /**
     * Re-reads the title and default value from the setting. It runs only through the update
     * listener registered in bindItem.
     */
    private void refreshItem(final DebugModelItemCopyFac.DebugModelItemCopy item) {
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void bindItem(final DebugModelItemCopyFac.DebugModelItemCopy item) {
        // After this call the item can trigger refreshItem on this view at any time. The view
        // never clears the listener it hands out, even if another item is bound later.
        item.setUpdateListener(() -> refreshItem(item));
        // Same reads as refreshItem, done directly so the first display needs no callback.
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        for (int i = 0; i < 10; i++) {}
    }
}
