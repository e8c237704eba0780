/*
 * Makes a wrapped sequence iterable only once. The first iterator call atomically takes and clears
 * the stored sequence, and any later call reports an illegal-state error instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements SourceCollection {

    public final AtomicReference source;

    public OnceSequence(SourceCollection sequence) {
        this.source = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        SourceCollection sequence = (SourceCollection) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        ConfigurableDispatcher.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
