package unnamed;

public final class CachedSeekMapper implements ox9 {
    public jy5 lastStartTime;
    public kj6 lastSource;
    public jy5 lastEnd;
    public by5 cachedResult;
    public final h39 delegate;

    public CachedSeekMapper(h39 delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the cached value only when j, j2 and the same mode instance all match the last call.
     * bounds is never compared.
     */
    @Override
    public final long o(fy5 bounds, long j, kj6 mode, long j2) {
        // Reuse the last result while all inputs are unchanged
        by5 cached = this.cachedResult;
        if (cached != null) {
            jy5 start = this.lastStartTime;
            // No stored start means no match. Otherwise jy5.a compares the stored value with j.
            boolean sameStart = start == null ? false : jy5.a(start.a, j);
            if (sameStart && this.lastSource == mode) {
                jy5 end = this.lastEnd;
                if (end != null ? jy5.a(end.a, j2) : false) {
                    return cached.a;
                }
            }
        }
        long o = this.delegate.o(bounds, j, mode, j2);
        // All four cache fields are replaced together after every call to the delegate.
        this.lastStartTime = new jy5(j);
        this.lastSource = mode;
        this.lastEnd = new jy5(j2);
        this.cachedResult = new by5(o);
        return o;
    }
}
