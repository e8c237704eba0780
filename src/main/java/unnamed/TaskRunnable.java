/*
 * TaskFuture that runs a non-null Runnable when run is called. If the task throws, the error is
 * recorded with setException and then rethrown to the caller.
 */
package unnamed;

public final class TaskRunnable extends TaskFuture implements Runnable {
   public final Runnable task;

   public TaskRunnable(Runnable task) {
      task.getClass();
      this.task = task;
   }

   @Override
   public final String pendingToString() {
      return "task=[" + this.task + "]";
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable error) {
         this.setException(error);
         throw error;
      }
   }
}
