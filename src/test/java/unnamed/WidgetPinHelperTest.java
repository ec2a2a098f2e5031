/*
 * Checks WidgetPinHelper.checkAndPinWidget on Robolectric's AppWidgetManager, which here supports
 * pin requests and records each pinned widget, so placed can count its ids. setUp sets the
 * activity channel, puts an activity in the foreground, resets RomUtils' cached ROM info and
 * clears WidgetChecker's done flag. The ROM info and done are static and would otherwise carry
 * over between tests. The last test counts the callback to see how often the guide reports that it
 * has finished.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.blankj.utilcode.util.RomUtils;
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget;
import com.zensaza.toolwidgets.widgets.WifiLinkWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

/** The widget guide of an activated app in the foreground asks the launcher to pin the widgets not placed yet. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPinHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    @Before
    public void activatedInTheForeground() {
        AppPrefs.setActivityChannel("store");
        Robolectric.setupActivity(Activity.class);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null); // the ROM is read again on this device
        // done is static, so it is cleared in case an earlier test set it.
        WidgetPinHelper.WidgetChecker.setDone(false);
    }

    @Test
    public void theGuidePinsTheTrafficWidget() {
        new WidgetPinHelper().checkAndPinWidget(app, false, () -> kotlin.Unit.INSTANCE);
        // On the default device, one guide pins only the traffic widget.
        assertEquals(1, placed(TrafficRedPacketWidget.class));
    }

    @Test
    public void onVivoTheFirstGuidePinsBothWidgets() {
        // The maker is set before the reset, so the ROM is read again as vivo; on that maker both
        // widgets are pinned at once.
        ShadowBuild.setManufacturer("vivo");
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        new WidgetPinHelper().checkAndPinWidget(app, false, () -> kotlin.Unit.INSTANCE);
        assertEquals(1, placed(WifiLinkWidget.class));
        assertEquals(1, placed(TrafficRedPacketWidget.class));
    }

    @Test
    public void aForcedGuideIsTheLastAndAnAppNotActivatedIsNotGuided() {
        AtomicInteger finished = new AtomicInteger();
        WidgetPinHelper helper = new WidgetPinHelper();
        // Across a forced call and a normal call, only one widget is placed and the callback runs
        // once in total, because the forced guide ends the guiding.
        helper.checkAndPinWidget(app, true, () -> { finished.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        helper.checkAndPinWidget(app, false, () -> { finished.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        assertEquals(1, placed(WifiLinkWidget.class) + placed(TrafficRedPacketWidget.class));
        assertEquals(1, finished.get());

        // With done cleared and an empty channel, the guide places nothing but still calls its
        // callback, which brings the count to 2.
        WidgetPinHelper.WidgetChecker.setDone(false);
        AppPrefs.setActivityChannel("");
        helper.checkAndPinWidget(app, false, () -> { finished.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        assertEquals(1, placed(WifiLinkWidget.class) + placed(TrafficRedPacketWidget.class));
        assertEquals(2, finished.get());
    }

    /**
     * Counts the widget ids bound to that provider; each pin in the shadow manager adds one.
     */
    private int placed(Class<?> widget) {
        return widgets.getAppWidgetIds(new ComponentName(app, widget)).length;
    }
}
