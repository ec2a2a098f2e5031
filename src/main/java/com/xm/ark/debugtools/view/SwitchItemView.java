/*
 * A row view for switch items. It inflates its own layout into itself, and bindItem copies a
 * switch setting's title, state and enabled flag onto the widgets. User toggles are passed to the
 * bound setting. The view can be rebound to another item.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * 开关项目视图
 */
public class SwitchItemView extends LinearLayout {
    private TextView titleView;
    private CompoundButton switchButton;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this LinearLayout, so the two widgets below are found among its
        // own children.
        inflate(getContext(), R.layout.view_switch_item, this);
        titleView = findViewById(R.id.tv_item_title);
        switchButton = findViewById(R.id.sw_item_switch);
    }

    /**
     * The listener is set after the initial state, so binding does not report a change.
     */
    public void bindItem(DebugModelItemSwitchFac.DebugModelItemSwitch item) {
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch setting = item.getIDebugModelItemSetting();
        titleView.setText(setting.showTitle());
        // Clearing the old listener matters when the view is rebound. Without it, setChecked would
        // report the new value to the previous item's setting.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(setting.defaultValue());
        // A disabled switch still shows the default state but ignores touches.
        switchButton.setEnabled(setting.canClick());
        // Captures this binding's setting, so later toggles go only to the item bound last.
        switchButton.setOnCheckedChangeListener((button, isChecked) -> setting.onChangeValue(getContext(), isChecked));
    }
}
