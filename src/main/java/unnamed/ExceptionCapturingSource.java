/*
 * Wraps a byte source and, depending on mode, either captures read failures or closes an extra
 * resource. Mode 0 keeps any read exception in target, mode 2 stores read IOExceptions into an
 * ErrorHolder, and mode 1 closes a held delegate before closing itself. In every mode the
 * exception is rethrown after it is recorded.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionCapturingSource extends DelegatingSource {
    /**
     * Fixed by the constructor that was used: the (ByteSource) one sets 0, the ClosableHolder one
     * sets 1, and the ErrorHolder one sets 2.
     */
    public final int mode;
    public Object target;

    public ExceptionCapturingSource(ErrorHolder errorHolder, CacheSource cacheSource) {
        super(cacheSource);
        this.mode = 2;
        this.target = errorHolder;
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
                ClosableHolder closableHolder = (ClosableHolder) this.target;
                // The holder's delegate is closed first; if that throws, super.close is not
                // reached.
                closableHolder.delegate.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public long read(DataBuffer buffer, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    try {
                        return super.read(buffer, byteCount);
                    } catch (Exception e) {
                        // In mode 0, target starts as null and afterwards holds the most recent
                        // exception thrown by a read.
                        this.target = e;
                        throw e;
                    }
                case 2:
                    try {
                        // the delegate throws IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(buffer, byteCount);
                    } catch (IOException e) {
                        ((ErrorHolder) this.target).error = e;
                        throw e;
                    }
                default:
                    return super.read(buffer, byteCount);
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions unwrapped, even though read declares none.
            throw sneakyThrow(th);
        }
    }

    public ExceptionCapturingSource(ByteSource source) {
        super(source);
        this.mode = 0;
    }

    public ExceptionCapturingSource(ByteSource source, ClosableHolder closableHolder) {
        super(source);
        this.mode = 1;
        this.target = closableHolder;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
