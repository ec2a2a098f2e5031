/*
 * Drives the desktop widgets and the widget guide. Robolectric's AppWidgetManager shadow creates
 * widgets, which runs their update and gives back the drawn view. Without a generator,
 * NewAppWidget draws its default layout. With a generator, it draws the generator's views and the
 * values its updater last pushed. EmptyWidget's drawn root is clickable. The guide check throws
 * until WidgetApi has been prepared. Once prepared, the check skips while the widget is recorded
 * disabled, shows the guide once after it is enabled, and skips from then on.
 */
package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.atomic.AtomicReference;

/** The desktop widgets draw their views on an update; the widget guide shows by its rules. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow creates widgets and returns the views their providers draw.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Before
    public void startModuleServices() {
        // The module services must be initialised before any widget update or guide check runs.
        ModuleService.init(RuntimeEnvironment.getApplication()); // as the SDK's start does
    }

    @Test
    public void updateDrawsTheGeneratorsViewsElseTheDefaultLayout() {
        // No update listener is set, so the update must fall back to the default layout.
        NewAppWidget.setIWidgetUpdateListener(null);
        View plain = widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.empty_widget));
        // The widget was created with empty_widget, yet its drawn view holds the default layout's
        // name view. The provider therefore draws its own layout.
        assertNotNull(plain.findViewById(R.id.tv_new_app_widget_name));

        // The generator is set first, so the updater's values reach the widget created next; here
        // the air value "good" is shown in tv_air.
        WidgetApi.setWidgetViewGenerator(DemoWidgetViewController.getGenerator(context));
        DemoWidgetViewController.getWidgetUpdater(context)
                .updateWidget(new DemoWidgetViewController.Builder().air("good").build());
        View drawn = widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.empty_widget));
        assertEquals("good", ((TextView) drawn.findViewById(R.id.tv_air)).getText().toString());
    }

    @Test
    public void emptyWidgetDrawsItsClickableRoot() {
        View view = widgets.getViewFor(widgets.createWidget(EmptyWidget.class, R.layout.new_app_widget));
        // EmptyWidget is created with new_app_widget, and the drawn root has a click listener.
        assertTrue(view.findViewById(R.id.root).hasOnClickListeners());
    }

    @Test
    public void guideShowsOnceForAnAddedWidgetWhenTheConfigHasCome() throws Exception {
        FragmentManager fragments = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        AtomicReference<String> seen = new AtomicReference<>();
        WidgetApi.CheckCallback callback = new WidgetApi.CheckCallback() {
            @Override
            public void onSkipShow() {
                seen.set("skipped");
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                seen.set("dismissed");
            }
        };
        // The check throws IllegalStateException before WidgetApi.prepare has run.
        assertThrows(IllegalStateException.class, () -> WidgetApi.checkAndShowGuideConfirmDialog(context, fragments, callback));

        LocalServer server = new LocalServer();
        server.reply = "{\"\":{}}";
        // With the widget recorded as disabled, the prepared check must skip the guide.
        WidgetSpUtil.getInstance(context).recordWidgetDisabled();
        WidgetApi.prepare(context, null);
        WidgetApi.checkAndShowGuideConfirmDialog(context, fragments, callback);
        // The skip arrives after the configuration request, so the test waits for it before
        // stopping the server.
        LocalServer.await(seen);
        server.stop();
        assertEquals("skipped", seen.getAndSet(null));

        // Once the widget is recorded as enabled, the guide is added as a fragment tagged with
        // WidgetGuideDialog's simple name. Idling lets the fragment transaction commit.
        WidgetSpUtil.getInstance(context).recordWidgetEnabled();
        WidgetApi.checkAndShowGuideConfirmDialog(context, fragments, callback);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) fragments.findFragmentByTag(WidgetGuideDialog.class.getSimpleName())).dismiss();
        // Idling again runs the dismissal, and the callback's onDismiss records it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dismissed", seen.getAndSet(null));

        WidgetApi.checkAndShowGuideConfirmDialog(context, fragments, callback);
        // The guide has already been shown once, so this check skips. It answers without any
        // waiting.
        assertEquals("skipped", seen.get());
    }
}
