/*
 * Functional interface mapping one T to one R, usable as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface Transformer<T, R> {

	R apply(T t);

}
