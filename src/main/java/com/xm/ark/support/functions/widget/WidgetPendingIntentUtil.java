/*
 * Makes the PendingIntents for widget clicks, all aimed at AppWidgetUpdateService with the click
 * type and one target extra. Each kind builds its service intent the same way, then derives a
 * request code from a key string, so different clicks do not overwrite each other.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The clicks on the desktop widgets: each starts AppWidgetUpdateService with the click's type and
 * what it opens (an activity by its full name, the default launch activity, or a url).
 */
class WidgetPendingIntentUtil {
    /**
     * The extra under which a click's url travels to the service.
     */
    static final String EXTRA_URL = "url";

    static PendingIntent createPendingIntentForClass(Context context, String type, String className) {
        Intent intent = serviceIntent(context, type);
        intent.putExtra(AppWidgetUpdateService.EXTRA_TARGET_ACTIVITY_FULL_NAME, className);
        // The class name is part of the key, so each target activity of one type gets its own
        // PendingIntent.
        return toPendingIntent(context, intent, type + className);
    }

    static PendingIntent createPendingIntent(Context context, String type) {
        Intent intent = serviceIntent(context, type);
        intent.putExtra(AppWidgetUpdateService.EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, true);
        // The key is the type alone, so all default clicks of one type share a single
        // PendingIntent.
        return toPendingIntent(context, intent, type);
    }

    static PendingIntent createDefaultClickPendingIntent(Context context, String type) {
        // Identical to createPendingIntent, so the two return the same PendingIntent for a given
        // type.
        return createPendingIntent(context, type);
    }

    static PendingIntent createClickPendingIntent(Context context, String type, String url) {
        Intent intent = serviceIntent(context, type);
        intent.putExtra(EXTRA_URL, url);
        return toPendingIntent(context, intent, type + url);
    }

    private static Intent serviceIntent(Context context, String type) {
        Intent intent = new Intent(context, AppWidgetUpdateService.class);
        intent.putExtra(AppWidgetUpdateService.EXTRA_TYPE, type);
        return intent;
    }

    private static PendingIntent toPendingIntent(Context context, Intent intent, String key) {
        // The request code is the key's hashCode. Two intents with the same key share one
        // PendingIntent whose extras FLAG_UPDATE_CURRENT replaces; different keys, such as type
        // plus two different urls, give separate ones unless their hashes collide. FLAG_IMMUTABLE
        // stops the sender from having the extras changed by a fill-in intent.
        return PendingIntent.getService(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
