/*
 * Adds view building to the provider callbacks, returning the RemoteViews for a widget.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.widget.RemoteViews;

/** Draws the desktop widget (WidgetApi.prepare) and takes its provider's callbacks. */
public interface IWidgetViewGenerator extends IWidgetCallback {

    RemoteViews generateWidgetView(Context context);
}
