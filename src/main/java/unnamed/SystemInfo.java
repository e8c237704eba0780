package unnamed;

import android.os.Build;

/** Facts about the device the app runs on. */
public final class SystemInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
