/*
 * Thread with three behaviors chosen by kind. Kind 0, set by the name-only constructor, runs the
 * watchdog loop for AsyncTimeoutNode timeouts. Kind 1 runs the given runnable after setting thread
 * priority 9, and any other kind runs it at priority 10.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(String name) {
        super(name);
        this.kind = 0;
    }

    public PriorityThread(Runnable runnable, int i) {
        super(runnable);
        this.kind = i;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // An interrupt while waiting is swallowed and the loop resumes, so only the head
                // result stops this thread.
                while (true) {
                    try {
                        while (true) {
                            TimeoutCompanion companion = AsyncTimeoutNode.companion;
                            ReentrantLock reentrantLock = AsyncTimeoutNode.lock;
                            // The shared lock is held while awaitTimeout waits for the next
                            // expired node.
                            reentrantLock.lock();
                            AsyncTimeoutNode k;
                            try {
                                k = UtilityHub.awaitTimeout();
                                // Getting the head back ends the thread: head is cleared and the
                                // method returns.
                                if (k == AsyncTimeoutNode.head) {
                                    AsyncTimeoutNode.head = null;
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            // timedOut runs after the lock is released, so the callback never
                            // holds the shared lock; a null result loops back to wait again.
                            if (k != null) {
                                k.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            case 1:
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            default:
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
