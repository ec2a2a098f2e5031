package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载的回调
 */
public interface ImageLoadCallback extends ImageLoadingListener {
}
