/*
 * Builds a COPY row, whose setting supplies the text to show. It also holds an optional
 * UpdateListener that whoever owns the row can set and later call to refresh it.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 复制项：展示一段内容，可一键复制
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {

        public interface ISettingCopy extends IDebugModelItemSetting {
            String defaultValue();
        }

        /**
         * Signals that the row's text should be read again.
         */
        public interface UpdateListener {
            void update();
        }

        /**
         * Null until setUpdateListener is called. Callers must check for null before calling
         * update.
         */
        private UpdateListener updateListener;

        DebugModelItemCopy(ISettingCopy setting) {
            super(ItemType.COPY, setting);
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        public UpdateListener getUpdateListener() {
            return updateListener;
        }
    }
}
