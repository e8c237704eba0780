/*
 * Bundles a StreamExchange with a frame reader and writer, and closing the handle completes that
 * exchange.
 */
package unnamed;

import java.io.Closeable;

public final class ConnectionHandle implements Closeable {
    public final StreamExchange connection;
    public final DiskCache2 frameReader;
    public final BufferSink frameWriter;


    public ConnectionHandle(DiskCache2 trailer, BufferSink bufferSink, StreamExchange exchange) {
        this.connection = exchange;
        // getClass() serves as a null check: a null trailer or sink throws NullPointerException
        // before the reader and writer fields are set.
        trailer.getClass();
        bufferSink.getClass();
        this.frameReader = trailer;
        this.frameWriter = bufferSink;
    }

    @Override
    public final void close() {
        // Passes -1L, two true flags and null to complete; there is no guard, so each close call
        // repeats it.
        this.connection.complete(-1L, true, true, null);
    }
}
