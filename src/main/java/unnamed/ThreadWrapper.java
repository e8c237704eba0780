/*
 * Reports the thread given at construction as the current thread, whichever thread actually calls
 * currentThread.
 */
package unnamed;

public final class ThreadWrapper extends ThreadBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread currentThread() {
        return this.thread;
    }
}
