/*
 * Turns accelerometer readings into shake callbacks. When the listener is set and total
 * acceleration is above 2.3 g, it calls runDeferredInit on that listener. Any throwable is handed
 * to CrashGuard, and this detector then returns early on any later event once CrashGuard has it in
 * failedObjects.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {

    public CallbackDispatcher2 listener;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int n) {
        // This check goes first, so a detector marked as failed ignores all later callbacks.
        if (CrashGuard.failedObjects.contains(this)) {
            return;
        }

        try {
            sensor.getClass();
        } catch (Throwable throwable) {
            CrashGuard.handle(this, throwable);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (CrashGuard.failedObjects.contains(this)) {
            return;
        }

        try {
            // A null event throws here, and the throwable goes to CrashGuard.
            sensorEvent.getClass();
            CallbackDispatcher2 callback = this.listener;
            if (callback != null) {
                float[] values = sensorEvent.values;
                // Worked example: values (20, 15, 9.8) scale to about (2.04, 1.53, 1.00) g, which
                // gives a magnitude of about 2.74 and fires. A phone at rest, (0, 0, 9.81), gives
                // about 1.0 and does not fire.
                double x = values[0] / 9.80665f;
                double y = values[1] / 9.80665f;
                double z = values[2] / 9.80665f;
                // Total acceleration in units of standard gravity.
                if (Math.sqrt(z * z + (y * y + x * x)) > 2.3) {
                    callback.runDeferredInit();
                }
            }
        } catch (Throwable throwable) {
            CrashGuard.handle(this, throwable);
        }
    }
}
