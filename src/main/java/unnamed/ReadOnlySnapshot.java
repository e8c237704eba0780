package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends glb {
    public final Function1 readObserver;
    /**
     * The creator holds the first reference. k adds one, and l removes one and calls a() at zero.
     */
    public int refCount;

    public ReadOnlySnapshot(long id, InvalidSet invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    // Disposes once: drops the own reference and closes under the global lock.
    @Override
    public final void c() {
        if (this.c) {
            return;
        }
        l();
        this.c = true;
        synchronized (llb.c) {
            o();
        }
    }

    @Override
    public final Function1 e() {
        return this.readObserver;
    }

    // Always read-only.
    @Override
    public final boolean f() {
        return true;
    }

    // No write observer in a read-only snapshot.
    @Override
    public final Function1 i() {
        return null;
    }

    // Takes one more reference.
    @Override
    public final void k() {
        this.refCount++;
    }

    // Drops one reference and releases the snapshot when none remain.
    @Override
    public final void l() {
        // Releasing more times than acquired leaves refCount negative, and a() is not called
        // again.
        int remaining = this.refCount - 1;
        this.refCount = remaining;
        if (remaining == 0) {
            a();
        }
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n(Resolver2 resolver) {
        TypedValueInvoker invoker = llb.a;
        // Any write attempt throws.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    // Opens a nested read-only snapshot that merges both read observers.
    @Override
    public final glb u(Function1 readObserver) {
        llb.c(this);
        return new NestedSnapshot(this.b, this.a, llb.k(readObserver, this.readObserver, true), this);
    }
}
