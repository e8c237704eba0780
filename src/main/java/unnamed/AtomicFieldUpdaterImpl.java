/*
 * Implements the DrawableHelper operations on waiter lists, with plain writes and with
 * compare-and-set steps done while holding the monitor of the Waiters object. Each compareAndSet
 * method compares the current field with expect by reference, writes newValue only on a match and
 * returns whether it wrote. setNext and setThread assign node fields directly without locking.
 */
package unnamed;

public final class AtomicFieldUpdaterImpl extends DrawableHelper {
    @Override
    public final void setNext(ThreadNode $this$setNext, ThreadNode newValue) {
        $this$setNext.next = newValue;
    }

    @Override
    public final void setThread(ThreadNode $this$setThread, Thread newValue) {
        $this$setThread.thread = newValue;
    }

    @Override
    public final boolean compareAndSetHead(Waiters ref, WaiterNode expect, WaiterNode newValue) {
        synchronized (ref) {
            // This is a reference comparison, so an equal but distinct node counts as a mismatch.
            if (ref.head == expect) {
                ref.head = newValue;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetState(Waiters ref, Object expect, Object newValue) {
        synchronized (ref) {
            if (ref.state == expect) {
                ref.state = newValue;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetTail(Waiters ref, ThreadNode expect, ThreadNode newValue) {
        synchronized (ref) {
            if (ref.tail == expect) {
                ref.tail = newValue;
            } else {
                return false;
            }
        }
        return true;
    }
}
