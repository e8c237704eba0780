/*
 * A Releasable that closes one CloseableImage and ignores both the DataSourceWrapper and the
 * constructor's first argument.
 */
package unnamed;

public final class ResourceCloser implements Releasable {
    public final int mode;
    public final CloseableImage closeable;

    public ResourceCloser(CloseableImage ignored, CloseableImage closeable, int mode) {
        this.mode = mode;
        this.closeable = closeable;
    }

    @Override
    public final void release(DataSourceWrapper source) {
        try {
            int mode = this.mode;
            AutoCloseable closeable = this.closeable;
            switch (mode) {
                // Mode 0 tolerates a null closeable. Any other mode calls close directly and fails
                // on null.
                case 0:
                    if (closeable != null) {
                        closeable.close();
                    }
                    return;
                default:
                    closeable.close();
                    return;
            }
        } catch (Exception e) {
            // sneakyThrow rethrows the checked exception unchanged, without wrapping, even though
            // release declares none.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
