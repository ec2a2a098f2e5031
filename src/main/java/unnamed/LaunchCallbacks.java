/*
 * Single-method contract that the launch screen implements; its presenter calls loadAd.
 */
package unnamed;

/** What the launch screen does for its presenter: load the splash ad. */
public interface LaunchCallbacks {

    void loadAd();
}
