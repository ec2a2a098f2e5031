/*
 * Has a single method, so a Java or Kotlin lambda can implement it.
 */
package unnamed;

/** Stands where Kotlin's function type {@code (P) -> R} stood. */
public interface Callback2<P, R> {
    R invoke(P p);
}
