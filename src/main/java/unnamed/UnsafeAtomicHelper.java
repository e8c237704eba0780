/*
 * Atomic operations for CasTarget and WaiterNode built on sun.misc.Unsafe field offsets. The
 * static block obtains Unsafe, directly or through a privileged action, and looks up five field
 * offsets. Any failure there stops the class from initializing. The compare-and-swap methods
 * delegate to helper classes with UNSAFE and an offset. The claim methods swap a list head for its
 * TOMBSTONE marker, and the setters write waiter fields with plain puts.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AnalyticsLogger {
    public static final Unsafe UNSAFE;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long waiterNextOffset;
    public static final long waiterThreadOffset;
    public static final long waitersOffset;

    static {
        Unsafe unsafe;
        try {
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                // A direct call throws SecurityException in restricted contexts, so a privileged
                // action retrieves the instance instead.
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction());
            } catch (PrivilegedActionException e) {
                ThrowHelper.throwWrapped("Could not initialize intrinsics", e.getCause());
                throw new IllegalStateException(e.getCause());
            }
        }
        try {
            // Each offset matches a declared field name: c with the waiters, b with the listeners
            // and a with the value of CasTarget, and a with the thread and b with the next link of
            // WaiterNode. Renaming a field breaks the lookup.
            waitersOffset = unsafe.objectFieldOffset(CasTarget.class.getDeclaredField("c"));
            listenersOffset = unsafe.objectFieldOffset(CasTarget.class.getDeclaredField("b"));
            valueOffset = unsafe.objectFieldOffset(CasTarget.class.getDeclaredField("a"));
            waiterThreadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            waiterNextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            // UNSAFE is assigned only after every offset is found, so a missing field leaves the
            // class unusable rather than half-set.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            ErrorReporter.report(e2);
            throw new IllegalStateException(e2);
        }
    }

    @Override // unnamed.AnalyticsLogger
    public final WaiterNode claimWaiters(CasTarget casTarget) {
        WaiterNode waiterNode;
        do {
            waiterNode = casTarget.c;
            // When c already holds TOMBSTONE it is returned as is, so any claim after the first
            // gets TOMBSTONE back.
            if (WaiterNode.TOMBSTONE == waiterNode) {
                break;
            }
        } while (!casWaiters(casTarget, waiterNode, WaiterNode.TOMBSTONE));
        return waiterNode;
    }

    @Override // unnamed.AnalyticsLogger
    public final boolean casListeners(CasTarget casTarget, ListenerNode listenerNode, ListenerNode listenerNode2) {
        return UnsafeListenerCas.compareAndSwap(UNSAFE, casTarget, listenersOffset, listenerNode, listenerNode2);
    }

    @Override // unnamed.AnalyticsLogger
    public final boolean casValue(CasTarget casTarget, Object obj, Object obj2) {
        return UnsafeCasHelper.compareAndSetField(UNSAFE, casTarget, valueOffset, obj, obj2);
    }

    @Override // unnamed.AnalyticsLogger
    public final boolean casWaiters(CasTarget casTarget, WaiterNode waiterNode, WaiterNode waiterNode2) {
        return UnsafeCas.casObjectOrRetry(UNSAFE, casTarget, waitersOffset, waiterNode, waiterNode2);
    }

    @Override // unnamed.AnalyticsLogger
    public final ListenerNode claimListeners(CasTarget casTarget) {
        ListenerNode listenerNode;
        do {
            listenerNode = casTarget.b;
            // Same claim as for waiters: TOMBSTONE is returned unchanged once installed, and the
            // retry loop returns the replaced listener head.
            if (ListenerNode.TOMBSTONE == listenerNode) {
                break;
            }
        } while (!casListeners(casTarget, listenerNode, ListenerNode.TOMBSTONE));
        return listenerNode;
    }

    @Override // unnamed.AnalyticsLogger
    public final void setWaiterNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        // putObject is a plain store without volatile ordering. The next link is written without
        // any memory barrier.
        UNSAFE.putObject(waiterNode, waiterNextOffset, waiterNode2);
    }

    @Override // unnamed.AnalyticsLogger
    public final void setWaiterThread(WaiterNode waiterNode, Thread thread) {
        // Also a plain store: the thread field is set without volatile ordering.
        UNSAFE.putObject(waiterNode, waiterThreadOffset, thread);
    }
}
