/*
 * Waits on an array of i03 deferreds by tying one ji0 per deferred to a single
 * CancellableContinuationImpl. awaitAll starts each deferred and creates its ji0, then builds one
 * ki0 over all of them and stores it on every ji0. Depending on x(), it then either runs ki0.b()
 * at once or passes ki0 to the continuation's v().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AwaitAllDeferred {

    /**
     * Atomic updater over notCompletedCount$volatile. The constructor sets that field to the
     * number of deferreds, so an empty array starts it at 0.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater;

    public final i03[] deferreds;

    private volatile int notCompletedCount$volatile;

    public AwaitAllDeferred(i03[] deferredArray) {
        this.deferreds = deferredArray;
        this.notCompletedCount$volatile = deferredArray.length;
    }

    public final Object awaitAll(LambdaContinuation param) {
        CancellableContinuationImpl cancellableContinuation =
            new CancellableContinuationImpl(CoroutineUtils.P(param), 1);
        cancellableContinuation.initCancellability();
        i03[] deferredArray = this.deferreds;
        int size = deferredArray.length;
        ji0[] awaitContinuations = new ji0[size];
        for (int i = 0; i < size; i++) {
            i03 deferred =
                (i03) deferredArray[i];
            ((Job) deferred).start();
            ji0 awaitContinuation =
                new ji0(this, cancellableContinuation);
            awaitContinuation.f =
                Constants2.b0(deferred, true, awaitContinuation);
            awaitContinuations[i] = awaitContinuation;
        }
        // The ki0 needs the complete ji0 array, so it can only be built and attached after the
        // first loop has finished.
        ki0 disposeHandlersOnCancel = new ki0(awaitContinuations);
        for (int i = 0; i < size; i++) {
            ji0 awaitContinuation = awaitContinuations[i];
            awaitContinuation.getClass();
            ji0.h.set(awaitContinuation,
                disposeHandlersOnCancel);
        }
        if (cancellableContinuation.x()) {
            disposeHandlersOnCancel.b();
        } else {
            cancellableContinuation.v(disposeHandlersOnCancel);
        }
        return cancellableContinuation.r();
    }

    static {
        notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(
        AwaitAllDeferred.class,
        "notCompletedCount$volatile"
        );
    }
}
