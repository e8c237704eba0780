package unnamed;

import android.os.SystemClock;

/** The device's wall-clock and monotonic (since boot) times, in milliseconds. */
public final class DeviceClock {

    public long currentTimeMs() {
        return System.currentTimeMillis();
    }

    public long elapsedTimeMs() {
        return SystemClock.elapsedRealtime();
    }
}
