/*
 * A process-wide singleton, created eagerly with the class; init records the app id and ignores
 * the application argument.
 */
package unnamed;

import android.app.Application;

/**
 * 数美设备 id。数美的 SDK 不在本工程中，所以 id 一直为空，如同在读不到设备信息的设备上。
 */
public final class DeviceIdManager {

    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private String appId;

    private String deviceId = "";

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
