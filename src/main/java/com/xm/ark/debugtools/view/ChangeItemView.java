/*
 * Displays a debug setting that is changed by picking from a list: a title, the current value, and
 * an action button that opens a selection dialog. The dialog is built on the first click and then
 * reused, so its title and default value come from whichever item was bound at that moment. A pick
 * is passed to the setting and, when non-null, also written into the content text. bindItem has to
 * run before the first click, because the handler reads changeItem to build the dialog.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 变更项目视图
 */
public class ChangeItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private TextView actionButton;
    /**
     * Built on the first click and kept; binding a different item later does not rebuild it.
     */
    private SelectDialog selectDialog;
    private DebugModelItemChangeFac.DebugModelItemChange changeItem;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: initButtonText and bindClickListener both use actionButton, which is
        // only assigned in initViews.
        initViews();
        initButtonText();
        bindClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_change_item, this);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        contentView = (TextView) findViewById(R.id.tv_item_content);
        actionButton = (TextView) findViewById(R.id.tv_item_button);
    }

    private void bindClickListener() {
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Lazy creation, so later clicks re-show the same dialog instance with its
                // original listener.
                if (selectDialog == null) {
                    // Precondition: bindItem has already set changeItem, since it is used here
                    // without a null check.
                    DebugModelItemChangeFac.DebugModelItemChange.ISettingChange settingChange =
                            changeItem.getIDebugModelItemSetting();
                    selectDialog = new SelectDialog(getContext(), settingChange.changePageTitle(), settingChange.defaultValue());
                    selectDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(ExpandItem item) {
                            // The setting is told about the pick even when item is null; only the
                            // display update below is guarded.
                            settingChange.onChangeValue(getContext(), item);
                            if (item != null) {
                                // Shows the option title and its data on two lines. For example,
                                // title "A" with data 1 gives "A\n1".
                                contentView.setText(item.showTitle() + "\n" + item.data().toString());
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
                }
                selectDialog.show();
                // Records the click with the analytics auto-track helper after the dialog is
                // shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    private void initButtonText() {
        // The button label is fixed at construction and does not depend on the bound item.
        actionButton.setText(StringDecoderUtil.decodeString("yLG+1rya"));
    }

    public void bindItem(DebugModelItemChangeFac.DebugModelItemChange item) {
        this.changeItem = item;
        DebugModelItemChangeFac.DebugModelItemChange.ISettingChange itemSetting = item.getIDebugModelItemSetting();
        titleView.setText(itemSetting.showTitle());
        // The initial content comes from defaultChange, while the dialog is seeded with
        // defaultValue, so the two can differ.
        contentView.setText(itemSetting.defaultChange());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
