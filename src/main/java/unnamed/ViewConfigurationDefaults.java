/*
 * Static defaults that are set once, when the class is loaded.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationDefaults {
    public static final long TAP_TIMEOUT;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Read once from ViewConfiguration in milliseconds and widened from int to long.
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
