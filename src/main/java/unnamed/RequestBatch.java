/*
 * Collects RequestTask objects built from a shared source's holder and options. Each enqueue call
 * adds one task for the given int.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestBatch {
    public final RequestSource source;
    public final int mode;
    public final ArrayList pending;

    public RequestBatch(final RequestSource source, final int mode) {
        this.source = source;
        this.mode = mode;
        this.pending = new ArrayList();
    }

    public final void enqueue(final int n) {
        final RequestSource source = this.source;
        final TypedHolder3 holder = source.holder;
        // With no holder on the source, enqueue does nothing and the list stays unchanged.
        if (holder == null) {
            return;
        }
        this.pending.add(new RequestTask(holder, n, source.options, null));
    }
}
