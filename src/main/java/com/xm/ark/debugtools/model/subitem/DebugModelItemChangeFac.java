/*
 * Builds a CHANGE row. Its setting gives the row text, a title for the choice page, and the list
 * of ExpandItem choices. The setting receives the item the user picks.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import java.util.List;

/**
 * 切换项：从一组选项中选一个
 */
public class DebugModelItemChangeFac {

    public DebugModelItem create(DebugModelItemChange.ISettingChange setting) {
        return new DebugModelItemChange(setting);
    }

    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {

        public interface ISettingChange extends IDebugModelItemSetting {
            /**
             * The text the row shows before a choice is made.
             */
            String defaultChange();

            /**
             * The title for the page or dialog that offers the choices.
             */
            String changePageTitle();

            /**
             * The choices the selection dialog lists.
             */
            List<ExpandItem> defaultValue();

            /**
             * Called with the chosen item, which comes from the list returned by defaultValue.
             */
            void onChangeValue(Context context, ExpandItem item);
        }

        DebugModelItemChange(ISettingChange setting) {
            super(ItemType.CHANGE, setting);
        }
    }
}
