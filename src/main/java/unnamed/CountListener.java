/*
 * The two outcomes: onCount receives the count, and onFailed carries no detail.
 */
package unnamed;

/** Answer of a count request: the count, or that it failed after its retries. */
public interface CountListener {
    void onCount(int count);

    void onFailed();
}
