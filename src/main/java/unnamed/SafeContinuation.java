/*
 * Wraps a continuation so a result is handed over only once, either synchronously or after
 * suspension. The result field moves from UNDECIDED to the outcome when resumeWith wins the race.
 * When getOrThrow wins, it moves to COROUTINE_SUSPENDED, and then to RESUMED once resumeWith
 * forwards to the delegate. Every transition is a compare-and-set through RESULT_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
   /**
    * The field updater gives atomic compare-and-set on the volatile result without an extra object
    * per instance.
    */
   public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
   public final Continuation delegate;
   private volatile Object result;

   public SafeContinuation(Continuation delegate, CoroutineSingletons initialResult) {
      this.delegate = delegate;
      this.result = initialResult;
   }

   public final Object getOrThrow() {
      try {
         Object current = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         // Claiming the suspended marker tells the caller to suspend; a later resumeWith then goes
         // to the delegate.
         if (current == undecided) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            do {
               if (updater.compareAndSet(this, undecided, suspended)) {
                  return CoroutineSingletons.COROUTINE_SUSPENDED;
               }
            } while(updater.get(this) == undecided);

            current = this.result;
         }

         if (current == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
         } else if (current instanceof FailureResult) {
            throw ((FailureResult)current).exception;
         } else {
            return current;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public CoroutineStackFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      if (delegate instanceof CoroutineStackFrame) {
         return (CoroutineStackFrame)delegate;
      } else {
         CoroutineStackFrame none = null;
         return none;
      }
   }

   @Override
   public CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   @Override
   public void resumeWith(Object outcome) {
      while(true) {
         Object current = this.result;
         CoroutineSingletons expected = CoroutineSingletons.UNDECIDED;
         // Storing the outcome here means getOrThrow returns it directly, and the delegate is not
         // resumed.
         if (current == expected) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;

            do {
               if (updater.compareAndSet(this, expected, outcome)) {
                  return;
               }
            } while(updater.get(this) == expected);
         } else {
            expected = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than the suspended marker means this is a second resume.
            if (current != expected) {
               ConfigurableDispatcher.throwIllegalState("Already resumed");
               return;
            }

            AtomicReferenceFieldUpdater resumeUpdater = RESULT_UPDATER;
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;

            do {
               // RESUMED is set before the delegate runs, so a racing or repeated resumeWith
               // fails.
               if (resumeUpdater.compareAndSet(this, expected, resumed)) {
                  this.delegate.resumeWith(outcome);
                  return;
               }
            } while(resumeUpdater.get(this) == expected);
         }
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SafeContinuation for ");
      builder.append(this.delegate);
      return builder.toString();
   }

   // Rethrows the stored failure without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
