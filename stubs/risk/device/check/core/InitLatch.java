/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): the latch that the SDK start
 * waits on until the device-id query has answered, with the steps already counted down.
 */
package risk.device.check.core;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;

public class InitLatch {

    public final SparseBooleanArray states = new SparseBooleanArray();

    public final CountDownLatch latch;

    public InitLatch(int count) {
        latch = new CountDownLatch(count);
    }
}
