/*
 * Eager singleton in front of two lookups: the bucket comes from BucketConfig's saved value, and
 * the channel from AppUtils2 with blankj's application context.
 */
package com.obraren.tool.bucket;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.base.utils.AppUtils2;

/** The A/B bucket this device runs in, and the channel of the build it runs in. */
public class BucketManager {

    private static final BucketManager instance = new BucketManager();

    public static BucketManager getInstance() {
        return instance;
    }

    public int getBucket() {
        return BucketConfig.getInstance().getBucketId();
    }

    public String getChannel() {
        return AppUtils2.getChannel(Utils.getApp());
    }
}
