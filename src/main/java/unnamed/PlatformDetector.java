/*
 * Probes once at class load for the libcore.io.Memory and Robolectric classes. Any failure while
 * looking one up is swallowed, leaving null or false. Memory support is reported only when the
 * first class is found and the second is not.
 */
package unnamed;

public abstract class PlatformDetector {

    public static final Class memoryClass;
    public static final boolean robolectric;

    static {
        Class<?> libcoreMemoryClass = null;
        try {
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = libcoreMemoryClass;

        Class<?> robolectricClass = null;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        robolectric = robolectricClass != null;
    }

    /**
     * Returns {@code true} if {@code libcore.io.Memory} is present and we're not on Robolectric.
     */
    public static boolean isMemoryAvailable() {
        return memoryClass != null && !robolectric;
    }
}
