/*
 * SourceSink over a DiskCache2 and a serializer: the constructor requires the given path to be a
 * directory, and getDiskCache hands out the cache until close marks the wrapper closed and closes
 * the cache quietly. close and getDiskCache synchronize on the instance, so a caller gets the
 * cache before close or an IllegalStateException after it.
 */
package unnamed;

import java.io.File;

public final class DiskCacheWrapper extends SourceSink {
    public boolean closed;
    public final SharedComposeUtils serializer;
    public final DiskCache2 diskCache;

    public DiskCacheWrapper(DiskCache2 diskCache, File cacheDirectory, SharedComposeUtils serializer) {
        this.serializer = serializer;
        this.diskCache = diskCache;
        // The directory is only checked here; it is not stored.
        if (!cacheDirectory.isDirectory()) {
            ConfigurableDispatcher.throwIllegalArgument("cacheDirectory must be a directory.");
            throw null;
        }
    }

    @Override
    public final SharedComposeUtils getSerializer() {
        return this.serializer;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        DiskCache2 diskCache2 = this.diskCache;
        if (diskCache2 != null) {
            ImageUtils2.closeQuietly(diskCache2);
        }
    }

    @Override
    public final synchronized DiskCache2 getDiskCache() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        DiskCache2 diskCache = this.diskCache;
        if (diskCache != null) {
            return diskCache;
        }
        ErrorType2 errorType = StorageDefaults.SYSTEM;
        throw null;
    }
}
