/*
 * Wraps another positioned loader and passes each of the five loading calls on to it unchanged. It
 * also keeps a track-type list built from the list given at construction, which none of these
 * methods read.
 */
package unnamed;

import java.util.List;

public final class DelegatingTrackSelector implements PositionedLoader {
    public final PositionedLoader delegate;
    /**
     * The wrapped loader never sees this list; only code that reads the field uses it.
     */
    public final TrackTypeList tracks;

    public DelegatingTrackSelector(PositionedLoader loader, List list) {
        this.delegate = loader;
        this.tracks = TrackTypeList.fromList(list);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final long getNextLoadPosition() {
        return this.delegate.getNextLoadPosition();
    }

    @Override
    public final boolean continueLoading(LoadRequest loadRequest) {
        return this.delegate.continueLoading(loadRequest);
    }

    @Override
    public final long getBufferedPosition() {
        return this.delegate.getBufferedPosition();
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.delegate.reevaluateBuffer(j);
    }
}
