/*
 * Builds a SWITCH row. Its setting gives the starting on/off state, whether the user may toggle
 * it, and a callback that receives each new state.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 开关项
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            /**
             * The state the switch shows when it is bound.
             */
            boolean defaultValue();

            void onChangeValue(Context context, boolean isOpen);

            /**
             * When false, SwitchItemView shows the switch but disables it, so onChangeValue is
             * never triggered from the view.
             */
            boolean canClick();
        }

        DebugModelItemSwitch(ISettingSwitch setting) {
            super(ItemType.SWITCH, setting);
        }
    }
}
