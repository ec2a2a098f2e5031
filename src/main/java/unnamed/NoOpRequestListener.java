package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * A listener that never handles the resource.
 */
public class NoOpRequestListener<R> implements ResourceListener<R> {
    private static final ResourceListenerFactory<?> NO_OP_FACTORY = new NoOpTransitionFactory<>();
    static final NoOpRequestListener<?> NO_OP_LISTENER =
            new NoOpRequestListener<Object>();

    public static class NoOpTransitionFactory<R> implements ResourceListenerFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public ResourceListener<R> build(DataSource dataSource, boolean isFirstResource) {
            return (ResourceListener<R>) NO_OP_LISTENER;
        }
    }

    /**
     * Returns a constant no-op factory.
     */
    @SuppressWarnings("unchecked")
    public static <R> ResourceListenerFactory<R> getFactory() {
        return (ResourceListenerFactory<R>) NO_OP_FACTORY;
    }

    @SuppressWarnings("unchecked")
    public static <R> ResourceListener<R> getListener() {
        return (ResourceListener<R>) NO_OP_LISTENER;
    }

    @Override
    public boolean onResourceReady(R result, DrawableTarget target) {
        return false;
    }
}
