/*
 * Obtained through the router as an IProvider, looked up by this interface type.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The A/B bucket module: the launch flow registers the bucket of a device that is not activated and starts it. */
public interface BucketService extends IProvider {

    void registerBucket(int defaultBucket, int bucketId);

    void startBucket();
}
