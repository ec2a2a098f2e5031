package com.obraren.tool.bucket;

/** Hands the ad SDK the A/B bucket this device runs in. */
public class BucketManager {

    private static final BucketManager instance = new BucketManager();

    public static BucketManager getInstance() {
        return instance;
    }

    public int getBucket() {
        return BucketConfig.getInstance().getBucketId();
    }
}
