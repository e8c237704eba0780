/*
 * Contract for a closeable source that reads bytes into a Buffer2 sink and exposes a timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {

    long read(Buffer2 sink, long byteCount);

    ReadTimeout timeout();
}
