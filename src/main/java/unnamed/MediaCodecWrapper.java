package unnamed;

/**
 * Wraps a codec's buffer, callback, timing and lifecycle operations.
 */
public interface MediaCodecWrapper {
    Object getInputBuffer();

    Object dequeueOutputBuffer();

    void setCallback(Sample sample);

    void setPresentationTime(long j);

    void flush();

    void release();
}
