/*
 * Base class of a debug row. It pairs a fixed ItemType, which picks the view used for the row,
 * with a typed setting that supplies the row's text and callbacks.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 调试页中的一行，类型决定二级页用哪种视图展示
 */
public abstract class DebugModelItem<S extends DebugModelItem.IDebugModelItemSetting> {

    /**
     * Each kind of row has its own factory subclass, which sets its matching type.
     */
    public enum ItemType {
        COPY, EDIT, SWITCH, CHANGE, BUTTON
    }

    /**
     * 每种调试项的设置，给出行的标题
     */
    public interface IDebugModelItemSetting {
        String showTitle();
    }

    private final ItemType itemType;

    /**
     * The generic type S lets each subclass hand back its own setting interface without a cast.
     */
    private final S setting;

    protected DebugModelItem(ItemType itemType, S setting) {
        this.itemType = itemType;
        this.setting = setting;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public S getIDebugModelItemSetting() {
        return setting;
    }
}
