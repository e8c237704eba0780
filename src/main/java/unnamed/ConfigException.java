/*
 * Checked IOException subtype whose only constructor takes a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class ConfigException extends IOException {
    private static final long serialVersionUID = 1L;
    public ConfigException(String message) {
        super(message);
    }
}
