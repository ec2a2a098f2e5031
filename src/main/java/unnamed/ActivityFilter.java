/*
 * A predicate over activities; accept returns true for those that qualify.
 */
package unnamed;

import android.app.Activity;

/** Says which activities a module (the upgrade dialog) may show itself over. */
public interface ActivityFilter {

    boolean accept(Activity activity);
}
