/*
 * Passes the type, cause and message unchanged to HttpDataSourceException.
 */
package unnamed;

import java.io.IOException;

public final class NetworkIOException extends HttpDataSourceException {
    
    public NetworkIOException(int type, IOException cause, String message) {
        super(type, cause, message);
    }
}
