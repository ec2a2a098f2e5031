/*
 * Lets callers ask whether a view can still scroll forward or backward; each implementation
 * supplies the check.
 */
package unnamed;

import android.view.View;

public interface ViewScrollChecker {
    boolean canScrollForward(View view);

    boolean canScrollBackward(View view);
}
