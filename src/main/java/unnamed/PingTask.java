/*
 * Repeating task that sends a ping frame over a connection and fails the connection when the
 * previous ping went unanswered. Every path returns pingIntervalNs as the delay before the next
 * run.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTask extends NamedTask {
    public final PingConnection connection;
    public final long pingIntervalNs;

    public PingTask(String str, PingConnection pingConnection, long j) {
        super(str, true);
        this.connection = pingConnection;
        this.pingIntervalNs = j;
    }

    @Override
    public final long a() {
        PingConnection connection = this.connection;
        skip: {
            FrameWriter frameWriter;
            int i;
            // Under the connection's lock, nothing happens once u is set or while there is no
            // writer. Otherwise w marks a ping as awaiting its reply, and if w was already set,
            // the count v is captured for the timeout report.
            synchronized (connection) {
                if (connection.u) {
                    break skip;
                }
                frameWriter = connection.k;
                if (frameWriter == null) {
                    break skip;
                }
                int i2 = -1;
                if (connection.w) {
                    i2 = connection.v;
                }
                connection.v++;
                connection.w = true;
                i = i2;
            }
            // The message reports i - 1 successful exchanges: a captured v of 4 yields 3
            // successful ping/pongs. The timeout goes to connection.d with a null second argument.
            if (i != -1) {
                StringBuilder sb = new StringBuilder("sent ping but didn't receive pong within ");
                sb.append(connection.d);
                sb.append("ms (after ");
                connection.d(new SocketTimeoutException(DdJniOps1.appendAndGet(i - 1, " successful ping/pongs)", sb)), null);
            } else {
                try {
                    // lets the compiler accept the IOException handler below
                    if (false) {
                        throw (IOException) null;
                    }
                    ElementValue elementValue = ElementValue.d_3;
                    // Opcode 9 is the WebSocket ping frame, and a write failure is handed to the
                    // same connection.d failure path.
                    frameWriter.a(9, elementValue);
                } catch (IOException e) {
                    connection.d(e, null);
                }
            }
        }
        return this.pingIntervalNs;
    }
}
