/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, so the class still loads where
 * that Android class is absent. A lookup failure, a non-Integer value or a value of zero or less
 * leaves SDK_INT null.
 */
package unnamed;

public abstract class BuildSdkVersion {
    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
    public static final Integer SDK_INT;

    static {
        Integer fallback = null;
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        SDK_INT = value != null && value.intValue() > 0 ? value : fallback;
    }
}
