package unnamed;

/**
 * Wraps a sample stream and moves its timeline by offsetUs in both directions.
 */
public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
        this.delegate = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int i) {
        i = this.delegate.readData(formatHolder, buffer, i);
        // -4 means a sample was read into the buffer
        if (i == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return i;
    }

    @Override
    public final int skipData(long positionUs) {
        // Callers give positions on the shifted timeline, so the offset comes off first. For
        // example, 5000 with an offset of 1000 skips to 4000.
        return this.delegate.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }
}
