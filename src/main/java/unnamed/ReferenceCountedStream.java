/*
 * Stream wrapper that releases its share of an EntryHolder when closed.
 */
package unnamed;

import java.io.IOException;

public final class ReferenceCountedStream extends ForwardingStream {
    public boolean closed;
    public final TrackOwner owner;
    public final EntryHolder entry;

    public ReferenceCountedStream(DataSink delegate, TrackOwner trackOwner, EntryHolder entryHolder) {
        super(delegate);
        this.owner = trackOwner;
        this.entry = entryHolder;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // super.close runs on every call, but the count drops only on the first close.
        if (this.closed) {
            return;
        }
        this.closed = true;
        TrackOwner trackOwner = this.owner;
        EntryHolder entryHolder = this.entry;
        synchronized (trackOwner) {
            int i = entryHolder.h - 1;
            entryHolder.h = i;
            // Under the owner's lock, h is decremented; when it reaches 0 with f set, the owner's
            // D gets the entry. For example, with h at 2, both streams must be closed.
            if (i == 0 && entryHolder.f) {
                trackOwner.D(entryHolder);
            }
        }
    }
}
