/*
 * Stands in for a media period until the source creates the real one: prepare may come first, and
 * createPeriod later builds the real period and prepares it if a callback is already stored. Once
 * it exists, most calls are forwarded to the real period, which must be present by then;
 * isLoading, continueLoading and maybeThrowPrepareError also work without it. A pending seek
 * position replaces the prepare position until selectTracks consumes it. Callbacks from the real
 * period are passed on with this object as the source.
 */
package unnamed;

public final class LazyMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback {
    public final PeriodId periodId;
    public final BufferAllocator allocator;
    /**
     * Start position used whenever no seek is pending.
     */
    public final long preparePositionUs;
    public PlaybackPeriod mediaPeriod;
    public PlaybackSource mediaSource;
    public PlaybackPeriodCallback callback;
    /**
     * The value -9223372036854775807L marks that no seek is pending.
     */
    public long pendingSeekUs;

    @Override
    public final boolean isLoading() {
        BufferedLoader period = this.mediaPeriod;
        return period != null && period.isLoading();
    }

    /**
     * mediaSource must be set before this call, or it throws a NullPointerException.
     */
    public final void createPeriod(PeriodId id) {
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.preparePositionUs;
        }
        PlaybackSource source = this.mediaSource;
        PlaybackPeriod period = mediaPeriod = source.createPeriod(id, this.allocator, positionUs);
        // Prepares right away only if prepare already stored a callback; otherwise prepare does it
        // later.
        if (callback != null) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, SampleInput[] streams, boolean[] streamResetFlags, long positionUs) {
        long pendingSeekUs = this.pendingSeekUs;
        // Uses the pending seek only while the requested position still equals the prepare
        // position, e.g. pending 5000 with position and prepare position both 0 gives 5000; any
        // other position wins. The pending seek is cleared either way.
        long l = pendingSeekUs != -9223372036854775807L && positionUs == preparePositionUs ? pendingSeekUs : positionUs;
        this.pendingSeekUs = -9223372036854775807L;
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, l);
    }

    @Override
    public final long getBufferedPositionUs() {
        BufferedLoader period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.getBufferedPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekOptions seekOptions) {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.getAdjustedSeekPositionUs(positionUs, seekOptions);
    }

    @Override
    public final long seekToUs(long positionUs) {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.seekToUs(positionUs);
    }

    @Override
    public final long readDiscontinuity() {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.readDiscontinuity();
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Before the real period exists, errors come from the source, if one is set.
        final PlaybackPeriod period = this.mediaPeriod;
        if (period != null) {
            period.maybeThrowPrepareError();
            return;
        }
        final PlaybackSource source = this.mediaSource;
        if (source != null) {
            source.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public final void onContinueLoadingRequested(BufferedLoader loader) {
        // Passes the request on with this wrapper as the source, so the listener only ever sees
        // this object.
        BufferedLoaderCallback callback = this.callback;
        int sdkInt = PlatformUtil.SDK_INT;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        period.discardBuffer(positionUs);
    }

    @Override
    public final void prepare(PlaybackPeriodCallback callback, long positionUs) {
        // The callback is stored first, so createPeriod can still prepare a period made later.
        this.callback = callback;
        final PlaybackPeriod period = this.mediaPeriod;
        if (period != null) {
            final long pendingSeekUs = this.pendingSeekUs;
            period.prepare(this, pendingSeekUs == -9223372036854775807L ? preparePositionUs : pendingSeekUs);
        }
    }

    @Override
    public final TrackGroups getTrackGroups() {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadRequestInfo loadingInfo) {
        BufferedLoader period = this.mediaPeriod;
        return period != null && period.continueLoading(loadingInfo);
    }

    @Override
    public final void onPrepared(PlaybackPeriod period) {
        PlaybackPeriodCallback callback = this.callback;
        int sdkInt = PlatformUtil.SDK_INT;
        callback.onPrepared(this);
    }

    @Override
    public final long getNextLoadPositionUs() {
        BufferedLoader period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        return period.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        BufferedLoader period = this.mediaPeriod;
        int sdkInt = PlatformUtil.SDK_INT;
        period.reevaluateBuffer(positionUs);
    }

    /**
     * Starts with no pending seek.
     */
    public LazyMediaPeriod(PeriodId periodId, BufferAllocator allocator2, long long3) {
        super();
        this.periodId = periodId;
        this.allocator = allocator2;
        this.preparePositionUs = long3;
        this.pendingSeekUs = -9223372036854775807L;
    }
}
