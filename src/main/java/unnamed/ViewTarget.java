package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A base Target for displaying a resource in an arbitrary view.
 *
 * <p>This will automatically size the target to the dimensions of the view layout.
 *
 * @param <T> The type of view.
 * @param <Z> The resource type that will be shown in the view.
 */
@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    private static boolean tagged;
    private static int tagId = R.id.glide_custom_view_target_tag;

    protected final T view;
    private final SizeDeterminer sizeDeterminer;
    @Nullable
    private View.OnAttachStateChangeListener attachListener;
    private boolean isAttachListenerAdded;
    private boolean keepAttachListener;

    /**
     * @param view The view to wrap.
     */
    public ViewTarget(@NonNull T view) {
        this.view = Preconditions.checkNotNull(view);
        sizeDeterminer = new SizeDeterminer(view);
    }

    private void setTag2(@Nullable Object tag) {
        tagged = true;
        view.setTag(tagId, tag);
    }

    @Nullable
    private Object getTag() {
        return view.getTag(tagId);
    }

    @Override
    @CallSuper
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        addAttachListener();
    }

    @Override
    @CallSuper
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        sizeDeterminer.clearCallbacksAndListener();
        if (!keepAttachListener) {
            removeAttachListener();
        }
    }

    @Override
    @CallSuper
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        sizeDeterminer.removeCallback(cb);
    }

    @Override
    @CallSuper
    public void getSize(@NonNull SizeReadyCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        setTag2(request);
    }

    @Override
    @Nullable
    public Request getRequest() {
        Object tag = getTag();

        Request request = null;
        if (tag != null) {
            if (tag instanceof Request) {
                request = (Request) tag;
            } else {
                throw new IllegalArgumentException(
                        "You must not call setTag() on a view Glide is targeting");
            }
        }
        return request;
    }

    @Override
    public String toString() {
        return "Target for: " + view;
    }

    private void addAttachListener() {
        if (attachListener == null || isAttachListenerAdded) {
            return;
        }

        view.addOnAttachStateChangeListener(attachListener);
        isAttachListenerAdded = true;
    }

    private void removeAttachListener() {
        if (attachListener == null || !isAttachListenerAdded) {
            return;
        }

        view.removeOnAttachStateChangeListener(attachListener);
        isAttachListenerAdded = false;
    }

    @VisibleForTesting
    static final class SizeDeterminer {
        // Cached length of the display's longest side.
        @Nullable
        @VisibleForTesting
        static Integer maxDisplayLength;
        private final View view;
        private final List<SizeReadyCallback> cbs = new ArrayList<>();
        @Nullable
        private PreDrawListener preDrawListener;
        boolean ignoreLayoutRequested;

        SizeDeterminer(@NonNull View view) {
            this.view = view;
        }

        private void notifyCbs(int width, int height) {
            // Iterate over a copy since callbacks may remove themselves.
            for (SizeReadyCallback cb : new ArrayList<>(cbs)) {
                cb.onSizeReady(width, height);
            }
        }

        private int getTargetDimen(int viewSize, int paramSize, int padding) {
            int adjustedParamSize = paramSize - padding;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }

            if (this.ignoreLayoutRequested && view.isLayoutRequested()) {
                return 0;
            }

            int adjustedViewSize = viewSize - padding;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }

            if (view.isLayoutRequested() || paramSize != ViewGroup.LayoutParams.WRAP_CONTENT) {
                return 0;
            }

            Log.isLoggable("ViewTarget", Log.INFO);

            return getMaxDisplayLength(view.getContext());
        }

        // Uses the longer display side so the size does not depend on orientation.
        private static int getMaxDisplayLength(@NonNull Context context) {
            if (maxDisplayLength == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = Preconditions.checkNotNull(windowManager).getDefaultDisplay();
                Point displaySize = new Point();
                display.getSize(displaySize);
                maxDisplayLength = Math.max(displaySize.x, displaySize.y);
            }
            return maxDisplayLength;
        }

        private int getTargetHeight() {
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
            return getTargetDimen(view.getHeight(), layoutParamSize, verticalPadding);
        }

        private int getTargetWidth() {
            int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
            return getTargetDimen(view.getWidth(), layoutParamSize, horizontalPadding);
        }

        private boolean isViewStateAndSizeValid(int width, int height) {
            return isDimensionValid(width) && isDimensionValid(height);
        }

        private boolean isDimensionValid(int size) {
            return size > 0 || size == Integer.MIN_VALUE;
        }

        void checkCurrentDimens() {
            if (cbs.isEmpty()) {
                return;
            }

            int currentWidth = getTargetWidth();
            int currentHeight = getTargetHeight();
            if (!isViewStateAndSizeValid(currentWidth, currentHeight)) {
                return;
            }

            notifyCbs(currentWidth, currentHeight);
            clearCallbacksAndListener();
        }

        void getSize(@NonNull SizeReadyCallback cb) {
            int currentWidth = getTargetWidth();
            int currentHeight = getTargetHeight();
            if (isViewStateAndSizeValid(currentWidth, currentHeight)) {
                cb.onSizeReady(currentWidth, currentHeight);
                return;
            }

            if (!cbs.contains(cb)) {
                cbs.add(cb);
            }
            if (preDrawListener == null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                preDrawListener = new PreDrawListener(this);
                observer.addOnPreDrawListener(preDrawListener);
            }
        }

        void removeCallback(@NonNull SizeReadyCallback cb) {
            cbs.remove(cb);
        }

        void clearCallbacksAndListener() {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = null;
            cbs.clear();
        }

        // Holds the size determiner weakly.
        private static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            private final WeakReference<SizeDeterminer> sizeDeterminerRef;

            PreDrawListener(@NonNull SizeDeterminer sizeDeterminer) {
                this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
            }

            @Override
            public boolean onPreDraw() {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    String message = "OnGlobalLayoutListener called attachStateListener=" + this;
                }
                SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
                if (sizeDeterminer != null) {
                    sizeDeterminer.checkCurrentDimens();
                }
                return true;
            }
        }
    }
}
