/*
 * Timeout handling for one socket: k closes it and logs failures, and toTimeoutException builds a
 * SocketTimeoutException with the message "timeout".
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketWatchdog extends f50 {
    public final Socket socket;

    public SocketWatchdog(Socket socket2) {
        this.socket = socket2;
    }

    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The cause is attached only when given, so null gives a bare timeout exception.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void k() {
        try {
            this.socket.close();
        } catch (Exception e) {
            ksd.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e2) {
            // An AssertionError is rethrown unless it has both a cause and a message for which
            // qvb.q0 with "getsockname failed" is true; only that case is logged like an
            // Exception.
            if (e2.getCause() == null || e2.getMessage() == null || !qvb.q0(e2.getMessage(), "getsockname failed", false)) {
                throw e2;
            }
            ksd.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
        }
    }
}
