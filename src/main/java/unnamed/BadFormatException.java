/*
 * An IOException subtype carrying only a message, with a fixed serialVersionUID.
 */
package unnamed;

import java.io.IOException;

public final class BadFormatException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public BadFormatException(String str) {
        super(str);
    }
}
