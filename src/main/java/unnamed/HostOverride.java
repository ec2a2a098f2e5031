/*
 * Reads the app.host system property and gives an empty string when it is unset. Both getters
 * return that same value.
 */
package unnamed;

/**
 * The host that the test environment sends the app's requests to instead of the configured one:
 * the system property {@code app.host} (e.g. http://127.0.0.1:8080/ for a server on this
 * machine). Unset, the configured hosts stand.
 */
public class HostOverride {

    public static String getOverrideHost() {
        return System.getProperty("app.host", "");
    }

    public static String getOverrideBase() {
        return getOverrideHost();
    }
}
