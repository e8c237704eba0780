/*
 * Exception value recording that a continuation was cancelled, carrying an atomic int flag that
 * starts at 0 and is updated through the static field updater.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;

public final class CancelledContinuation extends HandledException {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(CancellableContinuation cancellableContinuation2, Throwable th, boolean z) {
        // Without a cause, a CancellationException naming the continuation is built; the flag z
        // goes to the superclass unchanged.
        super(z, th == null ? new CancellationException("Continuation " + cancellableContinuation2 + " was cancelled normally") : th);
    }
}
