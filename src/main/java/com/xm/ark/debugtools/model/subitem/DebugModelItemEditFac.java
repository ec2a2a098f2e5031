/*
 * Builds an EDIT row. Its setting gives the current value, the button text, the dialog title, and
 * a check on the new value. ISettingEditAdapter fills in the button and title, so a setting only
 * has to supply the title, the value and onChangeValue.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 编辑项：弹出编辑框，提交的值交给设置处理
 */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            /**
             * The value the row shows before any edit is accepted.
             */
            String defaultValue();

            String rightButtonShow();

            String editDialogTitleShow();

            /**
             * @return true when the value is taken, and the row then shows it
             */
            boolean onChangeValue(Context context, String value);
        }

        /**
         * The button label and the dialog title most rows share.
         */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String rightButtonShow() {
                // The fixed button label for every adapter-based row, unless a subclass overrides
                // it.
                return "Edit";
            }

            @Override
            public String editDialogTitleShow() {
                // The dialog title is the same as the row title, so changing showTitle changes
                // both.
                return showTitle();
            }
        }

        /**
         * Package-private, so rows are built through create.
         */
        DebugModelItemEdit(ISettingEdit setting) {
            super(ItemType.EDIT, setting);
        }
    }
}
