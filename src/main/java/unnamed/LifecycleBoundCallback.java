/*
 * Ties a RunnableQueue to a lifecycle. If the lifecycle is already destroyed when this object is
 * built, the continuation is resumed with null and the queue is shut down at once. Otherwise an
 * observer built around this object and the continuation is registered.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleBoundCallback {
   public final Route lifecycle;
   public final RunnableQueue callback;
   public final LifecycleStateHandler observer;

   public LifecycleBoundCallback(Route lifecycle, RunnableQueue callback, ResumeHandle continuation) {
      this.lifecycle = lifecycle;
      this.callback = callback;
      this.observer = new LifecycleStateHandler(this, continuation, 2);
      if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
         continuation.resume(null);
         this.unregister();
      } else {
         lifecycle.addObserver(this.observer);
      }

   }

   /**
    * Detaches the observer, then sets the queue's finished flag before draining it.
    */
   public final void unregister() {
      this.lifecycle.removeObserver(this.observer);
      RunnableQueue callback = this.callback;
      callback.finished = true;
      callback.drainQueue();
   }
}
