/*
 * Stand-in for the device-risk SDK (risk.control, not served): a gyroscope listener that sums the
 * rotation it reads and tells its handler each time a whole degree is passed on some axis.
 */
package risk.control.core.impl;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

public class SensorHelper implements SensorEventListener {

    public final WeakReference<Context> contextRef;

    public SensorManager sensorManager;

    private final RequestHeaderHandler handler;

    private final float[] degrees = new float[3];

    private long lastTimestamp;

    private SensorHelper(Context context, RequestHeaderHandler handler) {
        this.contextRef = new WeakReference<>(context);
        this.handler = handler;
    }

    public static SensorHelper create(Context context, RequestHeaderHandler handler) {
        return new SensorHelper(context, handler);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            float seconds = (event.timestamp - lastTimestamp) / 1_000_000_000f;
            int[] before = {(int) degrees[0], (int) degrees[1], (int) degrees[2]};
            for (int i = 0; i < 3; i++) {
                degrees[i] += (float) Math.toDegrees(event.values[i] * seconds);
            }
            if (before[0] != (int) degrees[0] || before[1] != (int) degrees[1] || before[2] != (int) degrees[2]) {
                handler.onAngleXChanged((int) degrees[0], (int) degrees[1], (int) degrees[2]);
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
