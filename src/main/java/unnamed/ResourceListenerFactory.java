/*
 * Factory contract that takes Glide's DataSource and a first-resource flag and returns the
 * listener for that load.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Builds the {@link ResourceListener} for a resource from where it came from.
 *
 * @param <R> The type of resource being loaded.
 */
public interface ResourceListenerFactory<R> {
    ResourceListener<R> build(DataSource dataSource, boolean isFirstResource);
}
