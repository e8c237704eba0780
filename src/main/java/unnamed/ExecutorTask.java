/*
 * Holds a Runnable together with an Executor; the constructor only stores both, without running
 * either.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {

    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
