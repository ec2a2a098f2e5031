/*
 * destroy has an empty default, so implementers override it only when they have something to
 * release.
 */
package unnamed;

/** A presenter that its screen lets go when it closes. */
public interface Refreshable {

    default void destroy() {
    }
}
