/*
 * Turns Wi-Fi on in the WifiManager. Then, through the shadow AppWidgetManager, it creates each
 * ToolWidget subclass with the shared widget_tool layout and reads back the name and state texts
 * the widget drew. Each expected string is the name and the state joined by one space. Only the
 * radio was switched on, so the link widget reports no connection, and the traffic widget reports
 * zero bytes used.
 */
package com.zensaza.toolwidgets.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.zensaza.toolwidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ToolWidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachWidgetDrawsItsNameAndState() {
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        assertEquals("Wi-Fi 开关 Wi-Fi 已开启", draw(WifiWidget.class));
        assertEquals("Wi-Fi 联网 未连接 Wi-Fi，点击连接", draw(WifiLinkWidget.class));
        assertEquals("流量红包 已用流量 0 B，点击领红包", draw(TrafficRedPacketWidget.class));
    }

    /**
     * Each call creates a new widget instance and inflates its RemoteViews into a real view, so
     * the texts are whatever the widget's update set.
     */
    private String draw(Class<? extends ToolWidget> widget) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        View view = widgets.getViewFor(widgets.createWidget(widget, R.layout.widget_tool));
        return ((TextView) view.findViewById(R.id.tv_widget_name)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_widget_state)).getText();
    }
}
