/*
 * One page of the debug tool: a title, an ordered list of rows, and an optional click action. The
 * factory methods always register each new model with DebugToolManager and give it a tag that is
 * unique within the process. Callers then chain appendItem to fill the rows.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolManager;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试工具的一页：标题与若干调试项；带点击动作的只在网格中执行动作，不进入二级页
 */
public class DebugModel {

    /**
     * Shared by all models. The first model gets tag 1, the next gets 2, and so on. Being atomic,
     * it never hands out the same tag twice.
     */
    private static final AtomicLong nextTag = new AtomicLong(1);

    public final String showTitle;

    private final long debugModelTag;

    /**
     * Null when the model is built with the two-argument factory.
     */
    private final Runnable clickAction;

    private final List<DebugModelItem> debugModelItems = new ArrayList<>();

    /**
     * Private so that every model goes through a factory and is therefore registered.
     */
    private DebugModel(String showTitle, Runnable clickAction) {
        this.showTitle = showTitle;
        this.clickAction = clickAction;
        this.debugModelTag = nextTag.getAndIncrement();
    }

    /**
     * Each new model is registered by its tag, so the second page can find it again.
     */
    public static DebugModel newDebugModel(Context context, String showTitle) {
        return newDebugModel(context, showTitle, null);
    }

    /**
     * The model is registered before any items are appended, so the manager holds the same object
     * that later appendItem calls fill in.
     */
    public static DebugModel newDebugModel(Context context, String showTitle, Runnable clickAction) {
        DebugModel debugModel = new DebugModel(showTitle, clickAction);
        DebugToolManager.getInstance(context).register(debugModel);
        return debugModel;
    }

    /**
     * Returns this so calls can be chained. Rows keep the order they were appended in, and
     * duplicates are kept.
     */
    public DebugModel appendItem(DebugModelItem item) {
        debugModelItems.add(item);
        return this;
    }

    public long getDebugModelTag() {
        return debugModelTag;
    }

    /**
     * Returns the list itself rather than a copy, so changes made by the caller show up in this
     * model.
     */
    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }

    public Runnable getClickAction() {
        return clickAction;
    }
}
