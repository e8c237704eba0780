/*
 * Reads a file through a shared handle into a segmented Buffer2, starting at this source's own
 * offset, one segment-sized chunk at a time. Each chunk seeks and reads while holding the handle's
 * monitor, so sources sharing the handle do not disturb each other's positions. close decrements
 * the handle's count c under its ReentrantLock. It closes the underlying file only when that count
 * reaches zero and the handle's b flag is set. Checked exceptions from the file escape read
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import androidx.annotation.NonNull;

public final class FileHandleSource implements knb {

    /**
     * Set once by close. After that, read fails with an illegal-state error and close returns at
     * once.
     */
    public boolean closed;
    public final a96 file;
    /**
     * Absolute file offset of the next read. It moves only by the bytes actually delivered.
     */
    public long position;

    public FileHandleSource(a96 fileHandle, long position) {
        this.file = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        a96 fileHandle = this.file;
        // A second close returns before touching the count, so each source lowers it at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = fileHandle.d;
        reentrantLock.lock();
        try {
            // Both returns inside the try still run the finally, so the lock is always released.
            // The file is closed afterwards under the handle's monitor, which reads also hold, so
            // it cannot close in the middle of a chunk.
            if (--fileHandle.c != 0) {
                return;
            }
            if (!fileHandle.b) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.e.close();
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            if (!this.closed) {
                a96 fileHandle = this.file;
                long startPosition = this.position;
                if (byteCount >= 0L) {
                    // endPosition is startPosition + byteCount. A byteCount of 0 skips the loop
                    // and returns 0 without touching the file.
                    long endPosition = startPosition + byteCount;
                    long currentPosition = startPosition;
                    long result;
                    while (true) {
                        if (currentPosition < endPosition) {
                            // Bytes are written straight into the sink's tail segment, starting at
                            // its index c.
                            t3b tail = sink.f0(1);
                            byte[] data = tail.a;
                            int fromSlot = tail.c;
                            // A chunk never exceeds the room left in the 8192-byte segment. For
                            // example, 10000 bytes remaining with c = 100 reads at most 8092 now
                            // and loops for the rest.
                            int byteCountToRead = (int) Math.min(endPosition - currentPosition, 8192 - fromSlot);
                            int totalBytesRead;
                            synchronized (fileHandle) {
                                fileHandle.e.seek(currentPosition);
                                totalBytesRead = 0;
                                // Keeps reading until the chunk is full or the file ends. -1 is
                                // reported only when nothing at all was read in this chunk, so a
                                // short final chunk still counts.
                                while (totalBytesRead < byteCountToRead) {
                                    int read = fileHandle.e.read(data, fromSlot + totalBytesRead, byteCountToRead - totalBytesRead);
                                    if (read != -1) {
                                        totalBytesRead += read;
                                        continue;
                                    }
                                    if (totalBytesRead == 0) {
                                        totalBytesRead = -1;
                                    }
                                    break;
                                }
                            }
                            // Advances the segment's limit, the file offset and the sink's byte
                            // count b by the same amount.
                            if (totalBytesRead != -1) {
                                tail.c += totalBytesRead;
                                long bytesRead = totalBytesRead;
                                currentPosition += bytesRead;
                                sink.b += bytesRead;
                                continue;
                            }
                            // end of file: drop an empty tail segment
                            if (tail.b == tail.c) {
                                sink.a = tail.a();
                                w3b.a(tail);
                            }
                            // End of file with nothing read in this call returns -1; otherwise the
                            // bytes read so far are returned. Example: at offset 0 of a 5000-byte
                            // file, asking for 8192 reads 5000, hits the end on the next chunk and
                            // returns 5000.
                            if (startPosition == currentPosition) {
                                result = -1L;
                                break;
                            }
                        }
                        result = currentPosition - startPosition;
                        break;
                    }
                    // On -1 the offset stays put, so a later read retries at the same place.
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                // A negative byteCount is reported through this helper; the following return is
                // reached only if the helper returns normally.
                ConfigurableDispatcher.throwIllegalArgumentForValue(ContextStringJoiner.concat(byteCount, "byteCount < 0: "));
                return 0L;
            }
            ConfigurableDispatcher.throwIllegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Rethrows whatever the seek, read or helpers threw, checked or not, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @Override
    public final gfc timeout() {
        // Returns the same shared gfc.d instance on every call.
        return gfc.d;
    }

    // Rethrows checked exceptions from the file without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the Throwable is thrown as it is. The
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...) to
        // end a path.
        throw (T) thrown;
    }
}
