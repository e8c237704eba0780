package unnamed;

import android.util.Log;

/** Reports a handled exception (the live-end signal on a dead socket): it is logged, not thrown. */
public final class rec {
    private rec() {
    }

    public static void d(Throwable error, String message) {
        Log.w("rec", message, error);
    }
}
