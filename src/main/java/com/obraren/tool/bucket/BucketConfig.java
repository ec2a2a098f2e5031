/*
 * Eager singleton that reads the saved bucket id through MmkvUtils.
 */
package com.obraren.tool.bucket;

import com.obraren.tool.utils.MmkvUtils;

/** The A/B bucket of this device: the default one while the bucket module saved none. */
public class BucketConfig {

    private static final String BUCKET_ID = "bucket_id";
    private static final int DEFAULT_BUCKET = 0;
    private static final BucketConfig instance = new BucketConfig();

    public static BucketConfig getInstance() {
        return instance;
    }

    public static int getDefaultBucket() {
        return DEFAULT_BUCKET;
    }

    public int getBucketId() {
        // The key is bucket_id and the fallback is 0, so a device where nothing was saved, such as
        // a fresh install, reports bucket 0.
        return MmkvUtils.getInt(BUCKET_ID, DEFAULT_BUCKET);
    }
}
