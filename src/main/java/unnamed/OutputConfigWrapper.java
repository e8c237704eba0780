/*
 * Wraps a camera2 OutputConfiguration with a mutable id that starts at 1. Two wrappers are equal
 * only when both the configuration and the id match.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigWrapper {
    public final OutputConfiguration configuration;
    public long id = 1;

    public OutputConfigWrapper(OutputConfiguration outputConfiguration) {
        this.configuration = outputConfiguration;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof OutputConfigWrapper) {
            OutputConfigWrapper other = (OutputConfigWrapper) obj;
            if (this.configuration.equals(other.configuration) && this.id == other.id) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int configHash = this.configuration.hashCode() ^ 0x1f;
        // (h << 5) - h is h * 31, so the hash is ((configuration hash ^ 31) * 31) ^
        // Long.hashCode(id). Changing id after insertion into a hash-based collection therefore
        // moves the wrapper's bucket.
        return ((configHash << 5) - configHash) ^ Long.hashCode(this.id);
    }
}
