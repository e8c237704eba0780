package unnamed;

/**
 * A zip file's end of central directory record as DeferredInvoker kind 25 reads it (okio keeps its
 * EocdRecord to its package): a the number of entries, b the central directory's offset, c the
 * length of the archive comment.
 */
public final class zt0 {
    public final long a;
    public final long b;
    public final int c;

    public zt0(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.a = entryCount;
        this.b = centralDirectoryOffset;
        this.c = commentByteCount;
    }
}
