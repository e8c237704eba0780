/*
 * Runnable that, for mode 0, flushes a SyncedFileWriter's stream and syncs its file descriptor to
 * the device. Any other mode releases the writer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamFlusher implements Runnable {
    public final int mode;
    public final SyncedFileWriter stream;

    public StreamFlusher(SyncedFileWriter stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void run() {
        int m = mode;
        SyncedFileWriter stream = this.stream;
        switch(m) {
            case 0: {
                // A closed writer is skipped, so a flush queued before the close does nothing.
                if (stream.closed) {
                    return;
                }
                OutputStream output = stream.output;
                if (output != null) {
                    try {
                        output.flush();
                        // The flush alone only empties buffers; getFD().sync() also forces the
                        // data to storage. Failures go to errorReporter and are not thrown.
                        stream.output.getFD().sync();
                    } catch (IOException e) {
                        stream.errorReporter.report(e);
                    }
                }
                return;
            }
            default: {
                stream.release();
                return;
            }
        }
    }
}
