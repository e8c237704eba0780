/*
 * Passes a delay and a message from a presenter to its controller's message sink in two hops. A
 * task built with id 0 only schedules a copy of itself, with id 1, on the serial executor the
 * presenter holds. That copy does the delivery when it runs.
 */
package unnamed;

public final class DeferredTask3 implements Runnable {
   public final int taskId;
   public final TaskPresenter presenter;
   public final long delayMillis;
   public final String message;

   public DeferredTask3(TaskPresenter presenter, long delayMillis, String message, int taskId) {
      this.taskId = taskId;
      this.presenter = presenter;
      this.delayMillis = delayMillis;
      this.message = message;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
         case 0:
            TaskPresenter owner = this.presenter;
            ((SerialExecutor2)owner.executorRef.target).scheduleTask(new DeferredTask3(owner, this.delayMillis, this.message, 1));
            break;
         default:
            TaskController controller = this.presenter.controller;
            ActiveSession session = controller.pendingSession;
            // Delivery is skipped only when a pending session exists and its closed flag is set.
            // With no pending session, the message still goes out.
            if (session == null || !session.closed.get()) {
               MessageSink sink = (MessageSink)controller.sinkRef.target;
               long delay = this.delayMillis;
               String text = this.message;
               sink.deliver(delay, text);
            }
      }

   }
}
