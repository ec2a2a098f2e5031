/*
 * A generic no-argument callback that yields a value of type R.
 */
package unnamed;

/** Stands where Kotlin's function type {@code () -> R} stood. */
public interface Action<R> {
    R invoke();
}
