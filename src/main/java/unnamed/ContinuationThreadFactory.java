/*
 * Makes threads in one of two ways, picked by kind. Kind 0 wraps the runnable in a TaskRunnable,
 * builds the thread with the default factory and names it with a rising counter. Any other kind
 * wraps the runnable in a WrappedRunnable and hands it to the delegate factory held in target.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ContinuationThreadFactory implements ThreadFactory {

   public final int kind;
   /** An AtomicLong thread counter for kind 0, otherwise the delegate ThreadFactory. */
   public final Object target;

   public ContinuationThreadFactory(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Thread newThread(final Runnable runnable) {
      switch (kind) {
         case 0: {
            final var thread = Executors.defaultThreadFactory().newThread(new TaskRunnable(runnable, 0));
            // getAndIncrement on the shared counter gives every thread from this factory a
            // different numeric suffix, even when threads are created concurrently.
            thread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) target).getAndIncrement());

            return thread;
         }
         default: {
            final var wrapped = new WrappedRunnable(runnable, 6);
            return ((ThreadFactory) target).newThread(wrapped);
         }
      }
   }
}
