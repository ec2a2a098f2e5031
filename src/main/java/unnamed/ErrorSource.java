/*
 * Abstract base whose subclasses supply a Throwable through getError; it holds no state of its
 * own.
 */
package unnamed;

public abstract class ErrorSource {
    protected ErrorSource() {}

    protected abstract Throwable getError();
}
