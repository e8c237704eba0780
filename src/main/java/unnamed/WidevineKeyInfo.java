/*
 * Pairs a UUID with a byte array. IS_FIRE_TV is computed once when the class loads, from the
 * device's manufacturer and model.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class WidevineKeyInfo {
    public static final boolean IS_FIRE_TV;
    public final byte[] data;
    public final UUID uuid;

    static {
        boolean z;
        // The model is compared only when the manufacturer matches; any other manufacturer yields
        // false.
        if (!"Amazon".equals(Build.MANUFACTURER)) {
            z = false;
        } else {
            String str = Build.MODEL;
            z = "AFTM".equals(str) || "AFTB".equals(str);
        }
        IS_FIRE_TV = z;
    }

    public WidevineKeyInfo(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }
}
