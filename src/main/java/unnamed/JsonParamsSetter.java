package unnamed;

/** The SDK's name for a {@link ValueConsumer} that fills request parameters or takes an answer. */
@FunctionalInterface
public interface JsonParamsSetter<T> extends ValueConsumer<T> {
}
