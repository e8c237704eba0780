/*
 * Clips a wrapped MediaPeriod to the window from startUs to endUs, forwarding most calls and
 * clamping the positions it returns into that window. selectTracks wraps each selected sample
 * stream in a ClippedSampleStream that refers back to this period, and it hands the unwrapped
 * streams to the inner period. A pending seek position is set at construction or by track
 * selection. It is reported once through readDiscontinuity and cancelled by seekToUs. prepare
 * registers this object as the inner period's callback, so inner events arrive at onEvent, which
 * withholds them once pendingError is set.
 */
package unnamed;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public LoadError pendingError;
    public ClippedSampleStream[] sampleStreams;
    public long startUs;
    /**
     * Long.MIN_VALUE here means the clip has no end, so no upper clamp is applied anywhere.
     */
    public long endUs;
    public long pendingSeekUs;
    public MediaPeriodCallback callback;
    public final MediaPeriod period;

    public ClippingMediaPeriod(final MediaPeriod period, final boolean pendingInitialSeek, final long startUs, final long endUs) {
        this.sampleStreams = new ClippedSampleStream[0];
        this.period = period;
        // With an initial seek, the first readDiscontinuity reports startUs; otherwise the value
        // that hasPendingSeek treats as none is stored.
        this.pendingSeekUs = (pendingInitialSeek ? startUs : -9223372036854775807L);
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final boolean isLoading() {
        return this.period.isLoading();
    }

    public final boolean hasPendingSeek() {
        return this.pendingSeekUs != -9223372036854775807L;
    }

    @Override
    public final long selectTracks(final TrackSelection[] array, final boolean[] array2, final SampleStream[] array3, final boolean[] array4, final long n) {
        // Entries of the caller's array are cast to ClippedSampleStream, so each one must be such
        // a wrapper or null.
        this.sampleStreams = new ClippedSampleStream[array3.length];
        final SampleStream[] array5 = new SampleStream[array3.length];
        for (int i = 0; i < array3.length; ++i) {
            this.sampleStreams[i] = (ClippedSampleStream) array3[i];
            SampleStream a;
            if (this.sampleStreams[i] != null) {
                a = this.sampleStreams[i].stream;
            }
            else {
                a = null;
            }
            array5[i] = a;
        }
        // The inner period gets the unwrapped streams and may replace entries of array5 with new
        // streams.
        final long n2 = this.period.selectTracks(array, array2, array5, array4, n);
        final long endUs = this.endUs;
        // Example: requested 5000, inner result 4000 and endUs 3000 give max 5000, then 3000; the
        // result is never below the requested position and never past endUs.
        long max = Math.max(n2, n);
        if (endUs != Long.MIN_VALUE) {
            max = Math.min(max, endUs);
        }
        long pendingSeekUs;
        resolved: {
            if (this.hasPendingSeek()) {
                keepDiscontinuity: {
                    // If the inner period starts earlier than requested, the discontinuity at max
                    // is kept.
                    if (n2 >= n) {
                        // a non-zero start only needs a discontinuity if some selected format is not sync-sample only
                        if (n2 != 0L) {
                            for (final TrackSelection trackSelection : array) {
                                if (trackSelection != null) {
                                    final androidx.media3.common.b q = trackSelection.getSelectedFormat();
                                    if (!MimeTypeUtil.isSyncSampleOnly(q.n, q.k)) {
                                        break keepDiscontinuity;
                                    }
                                }
                            }
                        }
                        // A start of 0, or a selection where every format is sync-sample only,
                        // needs no discontinuity.
                        pendingSeekUs = -9223372036854775807L;
                        break resolved;
                    }
                }
                pendingSeekUs = max;
            }
            else {
                pendingSeekUs = -9223372036854775807L;
            }
        }
        this.pendingSeekUs = pendingSeekUs;
        // Each existing wrapper is reused when it still wraps the same inner stream; otherwise a
        // new one is made, and the wrappers are written back into the caller's array.
        for (int j = 0; j < array3.length; ++j) {
            if (array5[j] == null) {
                this.sampleStreams[j] = null;
            }
            else {
                if (this.sampleStreams[j] == null || this.sampleStreams[j].stream != array5[j]) {
                    this.sampleStreams[j] = new ClippedSampleStream(this, array5[j]);
                }
            }
            array3[j] = this.sampleStreams[j];
        }
        return max;
    }

    @Override
    public final long getBufferedPositionUs() {
        final long bufferedPositionUs = this.period.getBufferedPositionUs();
        if (bufferedPositionUs != Long.MIN_VALUE) {
            final long endUs = this.endUs;
            // Both the inner end marker and any position at or beyond endUs come out as
            // Long.MIN_VALUE, so the clip end reads as the end of the media.
            if (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs) {
                return bufferedPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long getAdjustedSeekUs(final long n, final SeekParameters seekParameters) {
        final long startUs = this.startUs;
        // Seeking exactly to startUs is returned unchanged without consulting the inner period.
        if (n == startUs) {
            return startUs;
        }
        // Tolerances are cut so that the adjusted position stays inside the clip; e.g. n 10000,
        // startUs 4000 and a tolerance before of 8000 give 6000, and endUs 12000 with a tolerance
        // after of 5000 gives 2000. New parameters are built only when a value changed.
        final long i = Util.clamp(seekParameters.toleranceBeforeUs, 0L, n - startUs);
        final long b = seekParameters.toleranceAfterUs;
        final long endUs = this.endUs;
        final long i2 = Util.clamp(b, 0L, endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - n);
        final SeekParameters seekParameters2 = i != seekParameters.toleranceBeforeUs || i2 != seekParameters.toleranceAfterUs
                ? new SeekParameters(i, i2) : seekParameters;
        return this.period.getAdjustedSeekUs(n, seekParameters2);
    }

    @Override
    public final long seekToUs(final long n) {
        // An explicit seek cancels the pending discontinuity and resets each stream's
        // end-of-stream flag so the stream can signal the end again.
        this.pendingSeekUs = -9223372036854775807L;
        for (final ClippedSampleStream stream : this.sampleStreams) {
            if (stream != null) {
                stream.sentEndOfStream = false;
            }
        }
        final long seekToUs = this.period.seekToUs(n);
        final long startUs = this.startUs;
        final long endUs = this.endUs;
        // The inner result is clamped into [startUs, endUs].
        final long max = Math.max(seekToUs, startUs);
        long n2;
        if (endUs != Long.MIN_VALUE) {
            n2 = Math.min(max, endUs);
        }
        else {
            n2 = max;
        }
        return n2;
    }

    @Override
    public final long readDiscontinuity() {
        if (this.hasPendingSeek()) {
            final long pendingSeekUs = this.pendingSeekUs;
            this.pendingSeekUs = -9223372036854775807L;
            // the pending value is cleared, so this reads the wrapped period's discontinuity
            final long discontinuity = this.readDiscontinuity();
            // A discontinuity from the inner period takes precedence over the pending seek value.
            if (discontinuity != -9223372036854775807L) {
                return discontinuity;
            }
            return pendingSeekUs;
        }
        else {
            final long discontinuity2 = this.period.readDiscontinuity();
            if (discontinuity2 == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            final long startUs = this.startUs;
            final long endUs = this.endUs;
            // Inner discontinuities are clamped into the clip the same way as seek results.
            final long max = Math.max(discontinuity2, startUs);
            return endUs != Long.MIN_VALUE ? Math.min(max, endUs) : max;
        }
    }

    @Override
    public final void maybeThrowPrepareError() {
        try {
            final LoadError pendingError = this.pendingError;
            if (pendingError != null) {
                throw pendingError;
            }
            this.period.maybeThrowPrepareError();
        }
        catch (Throwable thrown) {
            // Checked throwables from the pending error or the inner period are rethrown as they
            // are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the inner period's load request on to the callback as coming from this period.
     */
    @Override
    public final void continueLoading(final SequenceableLoader sequenceableLoader) {
        ((SequenceableLoaderCallback)this.callback).continueLoading(this);
    }

    @Override
    public final void reevaluateBuffer(final long n) {
        this.period.reevaluateBuffer(n);
    }

    @Override
    public final void prepare(final MediaPeriodCallback callback, final long n) {
        this.callback = callback;
        // Registering this object instead of the caller routes inner events through onEvent.
        this.period.prepare(this, n);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.period.getTrackGroups();
    }

    @Override
    public final boolean continueLoad(final LoadingInfo loadingInfo) {
        return this.period.continueLoad(loadingInfo);
    }

    @Override
    public final void onEvent(final MediaPeriod mediaPeriod) {
        // Once a pendingError exists, events are withheld, and that error is thrown by
        // maybeThrowPrepareError instead.
        if (this.pendingError != null) {
            return;
        }
        this.callback.onEvent(this);
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Clamped to the clip end in the same way as getBufferedPositionUs.
        final long nextLoadPositionUs = this.period.getNextLoadPositionUs();
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            final long endUs = this.endUs;
            if (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs) {
                return nextLoadPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void discardBuffer(final long n) {
        this.period.discardBuffer(n);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
