/*
 * A snapshot type whose two create methods each open a new snapshot through
 * SnapshotKt.enterSnapshotOrInitializing, passing a callback that carries the given observers.
 * Disposal runs while holding the global SnapshotKt lock. Applying and disposing are refused
 * through the reject methods.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshotImpl extends SnapshotBase {

    @Override
    public final Snapshot createMutableSnapshot(Function1 readObserver) {
        // The result is cast to NestedReadSnapshot, so a snapshot of any other type makes this
        // throw a ClassCastException.
        return (NestedReadSnapshot) (Snapshot) SnapshotKt.enterSnapshotOrInitializing(new CallbackWrapper(20, new TaskRunnable6(0, readObserver)));
    }

    @Override
    public final SnapshotBase createNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
        return (SnapshotBase) (Snapshot) SnapshotKt.enterSnapshotOrInitializing(new CallbackWrapper(20, new DeferredAction3(readObserver, writeObserver, 19)));
    }


    @Override
    public final void disposeGlobal() {
        // Holding SnapshotKt.lock keeps this disposal from running alongside other code that holds
        // the same lock.
        synchronized (SnapshotKt.lock) {
            this.disposeInternal();
        }
    }

    @Override
    public final void notifyGlobalChange() {
        SnapshotKt.sendGlobalChanges();
    }

    @Override
    public final void rejectApply() {
        LandmarkGeometry.throwUnsupported();
        // The throw null is reached only if throwUnsupported returns, and it then raises a
        // NullPointerException, so this method never returns normally.
        throw null;
    }

    @Override
    public final PreconditionChecks rejectDirectApply() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void rejectDispose() {
        LandmarkGeometry.throwUnsupported();
        throw null;
    }

    public GlobalSnapshotImpl(final long n, final SnapshotIdSet set, final Function1 function1, final Function1 function2) {
        super(n, set, function1, function2);
    }
}
