/*
 * Adapter with empty bodies for all four Universal Image Loader callbacks, so a subclass overrides
 * only the ones it needs. It is abstract, so it cannot be instantiated directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载回调的空实现，按需覆写（失败时可用同一个回调重试）
 */
public abstract class RetryImageLoadCallback implements ImageLoadCallback {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
