package unnamed;

@FunctionalInterface
public interface ValueConsumer<T> {
    /**
     * Performs this operation on the given argument.
     *
     */
    void accept(T value);
}
