/*
 * Passes the platform MeasurementManager straight to the ChannelStarter base constructor and adds
 * nothing.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends ChannelStarter {
    public MeasurementManagerWrapper(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
