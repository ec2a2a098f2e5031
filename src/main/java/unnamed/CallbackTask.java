package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.PictureResult;

public abstract class CallbackTask {

    /**
     * Passes the given flag to the listener, if one is set.
     */
    protected void notifyStateChanged(boolean isStart) {
        if (listener != null) {
            listener.onStateChanged(isStart);
        }
    }

    protected Exception error;


    public interface Listener {

       void onStateChanged(boolean isStart);

        void onResult(@Nullable PictureResult.Stub result, @Nullable Exception error);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    PictureResult.Stub result;

    @VisibleForTesting
    Listener listener;

    public CallbackTask(@NonNull PictureResult.Stub result, @Nullable Listener listener) {
        this.result = result;
        this.listener = listener;
    }


    public abstract void execute();


    // Delivers the result once, then releases the listener and the result.
    protected void dispatchResult() {
        if(listener != null) {
            listener.onResult(this.result, this.error);
            this.listener = null;
            this.result = null;
        }
    }

}
