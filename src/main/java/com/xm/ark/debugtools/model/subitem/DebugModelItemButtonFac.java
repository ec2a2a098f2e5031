/*
 * Wraps a button setting in a row of type BUTTON. The setting gives the title and reacts to
 * onClick with a Context.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 按钮项
 */
public class DebugModelItemButtonFac {

    /**
     * Returns the base type, so a caller needs a cast to reach the nested class.
     */
    public DebugModelItem create(DebugModelItemButton.ISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }

        /**
         * Package-private, so rows from outside this package come through create.
         */
        DebugModelItemButton(ISettingButton setting) {
            super(ItemType.BUTTON, setting);
        }
    }
}
