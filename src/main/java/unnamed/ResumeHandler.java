/*
 * Completion handler tied to one continuation. Kind 0 cancels the continuation with a cause taken
 * from the handler's owner, and only kind 0 reports that it runs on cancel. Every other kind
 * resumes the continuation with Unit. For a reusable continuation, kind 0 first settles the state
 * of its dispatched slot with compare-and-set loops before cancelling.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeHandler extends HandlerNode {
    public final int kind;
    public final CancellableContinuation continuation;

    public ResumeHandler(CancellableContinuation cancellableContinuation2, int i) {
        super();
        this.kind = i;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final boolean runsOnCancel() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handle(Throwable cause) {
        int i = this.kind;
        CancellableContinuation cancellableContinuation2 = this.continuation;
        switch (i) {
            case 0:
                Throwable cancelCause = cancellableContinuation2.getCancellationCause(getOwner());
                if (cancellableContinuation2.isReusable()) {
                    DispatchedSlot slot = (DispatchedSlot) cancellableContinuation2.dispatched;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchedSlot.STATE_UPDATER;
                    // Either hand the cause to a claimed slot or release the slot before cancelling
                    release:
                    while (true) {
                        // A CLAIMED state gets the cause stored in its place and the handler
                        // returns without cancelling; if the CAS loses, the outer loop reads the
                        // new state again.
                        Object obj = atomicReferenceFieldUpdater.get(slot);
                        MarkerToken claimed = ActivityHelper.CLAIMED;
                        if (ObjectChecks.areEqual(obj, claimed)) {
                            do {
                                if (atomicReferenceFieldUpdater.compareAndSet(slot, claimed, cancelCause)) {
                                    return;
                                }
                            } while (atomicReferenceFieldUpdater.get(slot) == claimed);
                            continue;
                        }
                        // A Throwable already stored means a cause is recorded, so nothing more is
                        // done.
                        if (obj instanceof Throwable) {
                            return;
                        }
                        do {
                            // Any other state is cleared to null and the loop exits to cancel; the
                            // CAS is retried only while the state is unchanged, otherwise the
                            // outer loop reads it again.
                            if (atomicReferenceFieldUpdater.compareAndSet(slot, obj, null)) {
                                break release;
                            }
                        } while (atomicReferenceFieldUpdater.get(slot) == obj);
                    }
                }
                cancellableContinuation2.cancel(cancelCause);
                // Only a non-reusable continuation is detached from its parent after cancelling.
                if (!cancellableContinuation2.isReusable()) {
                    cancellableContinuation2.detachFromParent();
                }
                return;
            default:
                cancellableContinuation2.resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
