/*
 * Executor that can also chain work serially: scheduleTask appends each runnable to a task chain
 * on the executor, while execute passes runnables straight through with no ordering.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor2 implements Executor {
   public final Object lock;
   /**
    * Last task in the chain; it starts as an already completed task, so the first scheduled
    * runnable can start right away.
    */
   public Task tailTask;
   public final ExecutorService executor;

   public SerialExecutor2(ExecutorService executor) {
      this.lock = new Object();
      this.tailTask = Tasks.forResult(null);
      this.executor = executor;
   }

   // Chains the runnable after the previously scheduled task so they run one at a time.
   public final Task scheduleTask(Runnable runnable) {
      synchronized(this.lock) {
         return this.tailTask = this.tailTask.continueWithTask(this.executor, new RunnableContinuation(runnable));
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      this.executor.execute(runnable);
   }
}
