/*
 * Merges several SequenceableLoaders into one, each paired with its list of track types in a
 * DelegatingTrackSelector. Loading state, next load position and buffered position are combined
 * over the wrapped loaders. Long.MIN_VALUE means a loader, or the whole set, has nothing more to
 * load or buffer. continueLoading keeps advancing the loaders that are furthest behind until a
 * round makes no progress. getBufferedPositionUs keeps its last result for the audio, video and
 * text-style track types in lastBufferedPositionUs, so it can fall back to it later.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
    public final RegularImmutableList loaders;
    /**
     * Last position computed from loaders of track type 1, 2 or 4. It starts at Long.MIN_VALUE +
     * 1, which getBufferedPositionUs reads as "nothing recorded yet".
     */
    public long lastBufferedPositionUs;

    /**
     * Pairs list.get(i) with list2.get(i), so list2 is indexed by list's positions; the size
     * comparison is evaluated before any pairing happens.
     */
    public CompositeSequenceableLoader(List list, List list2) {
        ImmutableListBuilder immutableListBuilders = ImmutableList.j();
        FanclubChatController.A(list.size() == list2.size());
        for (int i = 0; i < list.size(); i++) {
            immutableListBuilders.a(new DelegatingTrackSelector((SequenceableLoader) list.get(i), (List) list2.get(i)));
        }
        this.loaders = immutableListBuilders.g();
        this.lastBufferedPositionUs = -9223372036854775807L;
    }

    @Override
    public final boolean isLoading() {
        int i = 0;
        while (i < this.loaders.d) {
            if (((DelegatingTrackSelector) this.loaders.get(i)).delegate.isLoading()) {
                return true;
            }
            ++i;
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Takes the minimum over loaders that still report a position. If none does, the
        // Long.MAX_VALUE start is mapped back to Long.MIN_VALUE. Example: positions 5000,
        // MIN_VALUE and 3000 give 3000.
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.d; ++i) {
            long loaderNextLoadPositionUs = ((DelegatingTrackSelector) this.loaders.get(i)).delegate.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }

        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean madeProgress = false;
        // Each round recomputes the overall next position and asks only the loaders sitting at
        // that minimum, or at or before loadingInfo.a, to continue. It stops once every loader is
        // finished or a round reports no progress, so a stalled loader cannot spin the loop
        // forever.
        while (true) {
            long nextLoadPositionUs = this.getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }

            boolean madeProgressThisIteration = false;
            for (int i = 0; i < this.loaders.d; ++i) {
                long loaderNextLoadPositionUs = ((DelegatingTrackSelector) this.loaders.get(i)).delegate.getNextLoadPositionUs();
                boolean isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= loadingInfo.a;
                // Example: with loaders at 3000 and 5000 and loadingInfo.a of 4000, only the first
                // is called; with loadingInfo.a of 6000, both are called in the same round.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= ((DelegatingTrackSelector) this.loaders.get(i)).delegate.continueLoading(loadingInfo);
                }
            }

            madeProgress |= madeProgressThisIteration;
            if (!madeProgressThisIteration) {
                break;
            }
        }

        return madeProgress;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = Long.MAX_VALUE;
        // Two running minimums that both skip Long.MIN_VALUE: bufferedPositionUs covers the listed
        // track types only, and anyBufferedPositionUs covers every loader.
        long anyBufferedPositionUs = bufferedPositionUs;
        for (int i = 0; i < this.loaders.d; ++i) {
            DelegatingTrackSelector loader = (DelegatingTrackSelector) this.loaders.get(i);
            long loaderBufferedPositionUs = loader.delegate.getBufferedPositionUs();
            ImmutableList trackTypes = loader.tracks;
            // Only loaders of track types 1, 2 or 4 decide the reported position
            if ((trackTypes.contains(Integer.valueOf(1)) || trackTypes.contains(Integer.valueOf(2)) || trackTypes.contains(Integer.valueOf(4))) && loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }

            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                anyBufferedPositionUs = Math.min(anyBufferedPositionUs, loaderBufferedPositionUs);
            }
        }

        // A result from those track types wins and is stored, so later calls with no such loader
        // active can fall back to it.
        if (bufferedPositionUs != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = bufferedPositionUs;
            return bufferedPositionUs;
        }

        if (anyBufferedPositionUs != Long.MAX_VALUE) {
            // Prefer the last position seen for those track types over the other loaders
            long lastBufferedPositionUs = this.lastBufferedPositionUs;
            if (lastBufferedPositionUs != -9223372036854775807L) {
                return lastBufferedPositionUs;
            }
            return anyBufferedPositionUs;
        }

        // No loader has a buffered position left, or there are no loaders at all.
        return Long.MIN_VALUE;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        // Forwards to each wrapper's own reevaluateBuffer rather than straight to its delegate.
        for (int i = 0; i < this.loaders.d; ++i) {
            ((DelegatingTrackSelector) this.loaders.get(i)).reevaluateBuffer(positionUs);
        }
    }
}
