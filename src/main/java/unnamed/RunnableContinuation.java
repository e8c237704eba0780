package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The step SerialExecutor2 chains after its tail task: runs the runnable on the executor, then
 * completes with null so the next step follows whether or not the previous one failed.
 */
public final class RunnableContinuation implements Continuation<Object, Task<Object>> {
    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        this.runnable.run();
        return Tasks.forResult(null);
    }
}
