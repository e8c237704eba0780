package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file output that is flushed and synced to its descriptor off the writer's thread, and
 * released when done: StreamFlusher(writer, 0) flushes and syncs it unless it was closed, and
 * reports a failure to the writer's errorReporter; StreamFlusher(writer, 1) releases it. Written
 * from StreamFlusher, its only user.
 */
public final class SyncedFileWriter {
    /** Told of a flush or sync that failed. */
    public interface ErrorReporter {
        void report(IOException e);
    }

    public final ErrorReporter errorReporter;
    public FileOutputStream output;
    public volatile boolean closed;

    public SyncedFileWriter(FileOutputStream output, ErrorReporter errorReporter) {
        this.output = output;
        this.errorReporter = errorReporter;
    }

    /** Closes the output once; later flushes are skipped. */
    public synchronized void release() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            errorReporter.report(e);
        } finally {
            output = null;
        }
    }
}
