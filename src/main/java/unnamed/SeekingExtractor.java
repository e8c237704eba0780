/*
 * Shared state for an extractor that reads Ogg pages. Subclasses implement readSeekSegment and
 * computeSeekTimeUs. This class holds the page reader, sinks, seeker, position fields, a state
 * number and a reusable buffer.
 */
package unnamed;

public abstract class SeekingExtractor {
    public final OggPageReader pageReader = new OggPageReader();

    public void setSeekTimeUs(long seekTimeUs) {
        this.seekTimeUs = seekTimeUs;
    }

    /**
     * A full reset rebuilds the buffer as its initializer does, zeroes lastPositionUs and sets
     * state 0; a partial reset only sets state 1. Both set pendingSeekUs to -1 and seekTimeUs to
     * 0.
     */
    public void reset(boolean fullReset) {
        if (fullReset) {
            this.buffer = new ItemModel(12, false);
            this.lastPositionUs = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingSeekUs = -1L;
        this.seekTimeUs = 0L;
    }

    public abstract boolean readSeekSegment(ExtractorInputReader reader, long position, ItemModel item) throws ExtractorException;

    public abstract long computeSeekTimeUs(ExtractorInputReader reader);

    public TrackSink trackSink;
    public ExtractorSink extractorSink;
    public PageSeeker seeker;
    public long pendingSeekUs;
    public long lastPositionUs;
    public long seekTimeUs;
    public int state;
    public int frameCount;
    public long segmentLength;
    public boolean seekable;
    public boolean released;
    public ItemModel buffer = new ItemModel(12, false);
}
