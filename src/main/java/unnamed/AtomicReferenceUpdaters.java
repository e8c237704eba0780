/*
 * Implements the low-level field operations of a future on top of five AtomicReferenceFieldUpdater
 * instances supplied by the caller. The put methods write waiter-node links and threads with
 * lazySet, while the three cas methods swap a future's listener, state and waiter-head fields
 * atomically. Each cas method retries only while the field still holds the expected value, so a
 * false result means another thread changed it first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaters extends CoroutineUtils
{
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    
    public AtomicReferenceUpdaters(final AtomicReferenceFieldUpdater threadUpdater, final AtomicReferenceFieldUpdater nextUpdater, final AtomicReferenceFieldUpdater headUpdater, final AtomicReferenceFieldUpdater waitersUpdater, final AtomicReferenceFieldUpdater stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.waitersUpdater = waitersUpdater;
        this.stateUpdater = stateUpdater;
    }
    
    @Override
    public final void putNext(final ThreadNode threadNode, final ThreadNode threadNode2) {
        // lazySet is an ordered write without a full memory fence, so the new value may become
        // visible to other threads later than a volatile write would.
        this.nextUpdater.lazySet(threadNode, threadNode2);
    }
    
    @Override
    public final void putThread(final ThreadNode threadNode, final Thread thread) {
        this.threadUpdater.lazySet(threadNode, thread);
    }
    
    @Override
    public final boolean casListeners(final FutureState future, final ListenerNode expect, final ListenerNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // On failure the field is reread: if it still equals expect the swap is tried again,
        // otherwise false is returned, e.g. expect A with the field now B gives false at once.
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }
    
    @Override
    public final boolean casValue(final FutureState future, final Object expect, final Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }
    
    @Override
    public final boolean casWaiters(final FutureState future, final ThreadNode threadNode, final ThreadNode threadNode2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, threadNode, threadNode2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == threadNode);
        return false;
    }
}
