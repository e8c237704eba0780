/*
 * Wraps another CueTimeline and shifts its times by offsetUs. Queries subtract the offset before
 * delegating, and eventTimeAt adds it back, so an event at 1000 with offset 500 reads as 1500.
 * delegate must be set before any query, and onStart clears it. onStop hands the object back for
 * reuse: kind 0 clears it and adds it to the pool's free list, and kind 1 goes through the owner's
 * recycle.
 */
package unnamed;

import java.util.List;

public final class OffsetDelegatingStream extends TimedTask implements CueTimeline {
    public final int kind;
    public Object owner;
    public CueTimeline delegate;
    public long offsetUs;

    public OffsetDelegatingStream() {
        this.kind = 0;
    }

    public OffsetDelegatingStream(OutputBufferOwner outputBufferOwner) {
        this.kind = 1;
        this.owner = outputBufferOwner;
    }

    @Override
    public final void onStart() {
        this.flags = 0;
        this.delegate = null;
        this.timestamp = 0;
        this.paused = false;
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0:
                OutputBufferPool pool = (OutputBufferPool) ((ErrorHandler) this.owner).target;
                onStart();
                pool.freeBuffers.add(this);
                return;
            default:
                ((OutputBufferOwner) this.owner).recycle(this);
                return;
        }
    }

    @Override
    public final List cuesAt(long j) {
        CueTimeline timeline = this.delegate;
        // getClass() fails fast with a NullPointerException when no delegate is set.
        timeline.getClass();
        return timeline.cuesAt(j - this.offsetUs);
    }

    @Override
    public final int nextEventIndex(long j) {
        CueTimeline timeline = this.delegate;
        timeline.getClass();
        return timeline.nextEventIndex(j - this.offsetUs);
    }

    @Override
    public final long eventTimeAt(int i) {
        CueTimeline timeline = this.delegate;
        timeline.getClass();
        return timeline.eventTimeAt(i) + this.offsetUs;
    }

    @Override
    public final int eventCount() {
        CueTimeline timeline = this.delegate;
        timeline.getClass();
        return timeline.eventCount();
    }
}
