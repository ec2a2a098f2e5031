package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * @param <R> The type of resource being loaded.
 */
public interface ResourceListener<R> {
    interface DrawableTarget {
        void setDrawable(Drawable drawable);

        @Nullable
        Drawable getDrawable();
    }

    /**
     * Returns {@code true} if the resource was handled.
     */
    boolean onResourceReady(R resource, DrawableTarget target);
}
