package unnamed;

import android.util.Log;

/** Debug messages of the app, written to the "Quasalia" log tag. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d("Quasalia", message);
    }
}
