/*
 * Immutable record of a track source, an offset and a track index. isLocal is computed once at
 * construction.
 */
package unnamed;

public final class TrackEntry {
    public final TrackSource source;
    public final long offsetUs;
    public final int trackIndex;
    public final boolean isLocal;

    public TrackEntry(TrackSource source, long offsetUs, int trackIndex) {
        this.source = source;
        this.offsetUs = offsetUs;
        this.trackIndex = trackIndex;
        // True only for a LocalTrackSource whose own isLocal flag is set; any other source type
        // gives false.
        this.isLocal = source instanceof LocalTrackSource && ((LocalTrackSource) source).isLocal;
    }
}
