package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's own open activities, and whether the app is in the background (kept by AppBackgroundWatcher). */
public class ActivityTracker {
    public static boolean inBackground;

    private static final ActivityTracker instance = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
