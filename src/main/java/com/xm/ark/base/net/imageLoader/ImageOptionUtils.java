/*
 * Sets up the global Universal Image Loader once and hands out one shared set of display options.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * SDK 内广告图片的加载（Universal Image Loader）
 */
public final class ImageOptionUtils {

    private static DisplayImageOptions defaultOption;

    public static void initImageLoaderConfig(Context context) {
        // Only the first call sets up the loader, with default settings for the context; later
        // calls leave it as it is.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    public static DisplayImageOptions getDefaultOption() {
        // Built on first use and reused after that; images are cached both in memory and on disk.
        if (defaultOption == null) {
            defaultOption = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return defaultOption;
    }
}
