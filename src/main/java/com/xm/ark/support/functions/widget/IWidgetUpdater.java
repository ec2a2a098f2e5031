/*
 * A single method taking untyped data, whose form each implementation decides.
 */
package com.xm.ark.support.functions.widget;

/** Takes new data for the desktop widget and draws it again. */
public interface IWidgetUpdater {

    void updateWidget(Object params);
}
