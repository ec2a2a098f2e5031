/*
 * Stand-in for the device-risk SDK (risk.control, not served): the callback that SensorHelper
 * calls when the device's angle changes while a reward video shows.
 */
package risk.control.core.impl;

public interface RequestHeaderHandler {

    void onAngleXChanged(int pitchX, int rotationY, int rotationZ);
}
