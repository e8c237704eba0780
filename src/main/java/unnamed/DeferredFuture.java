/*
 * Settable future whose outcome is decided by the first compare-and-set of its value slot from
 * null. The slot can receive a value, a Failure, or a listener that ties it to another future, and
 * any later attempt returns false. Waiters are released once a final value is stored.
 */
package unnamed;

public final class DeferredFuture extends FutureBase {
    public final boolean complete(Object value) {
        // Null is stored as the NULL sentinel because an empty slot means not yet completed.
        Object obj = value == null ? NULL : value;
        // This succeeds only while the slot is still null, so a second complete or
        // completeExceptionally returns false and keeps the first result.
        if (helper.casValue(this, null, obj)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public final boolean completeExceptionally(Throwable exception) {
        Failure failure = new Failure(exception);
        if (helper.casValue(this, null, failure)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(PendingFuture source) {
        // A null source throws NullPointerException here, before any state changes.
        source.getClass();
        Object current = this.value;
        if (current == null) {
            // An already finished source has its done value copied in at once.
            if (source.isDone()) {
                Object doneValue = getDoneValue(source);
                if (helper.casValue(this, null, doneValue)) {
                    releaseWaiters(this);
                    return true;
                }
                return false;
            }
            // Otherwise a listener is parked in the slot, so later complete calls fail, and the
            // source fills in the result through it.
            SetFutureListener listener = new SetFutureListener(this, source);
            if (helper.casValue(this, null, listener)) {
                try {
                    source.addListener(listener, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable listenerError) {
                    Failure fallback;
                    try {
                        fallback = new Failure(listenerError);
                    } catch (Throwable err) {
                        fallback = Failure.FALLBACK;
                    }
                    helper.casValue(this, listener, fallback);
                    return true;
                }
            }
            // The compare-and-set lost, so whatever another thread stored is read back.
            current = this.value;
        }
        // A cancelled future passes the cancellation on to source, along with its stored flag.
        if (current instanceof Cancellation) {
            source.cancel(((Cancellation) current).isCancelled);
        }
        return false;
    }
}
