/*
 * Records how something completed, as a cancelled flag plus an optional cause, and keeps two
 * shared cause-free instances for the cancelled and not-cancelled cases.
 */
package unnamed;

public final class CompletionState {
   public static CompletionState notCancelled;
   public static CompletionState cancelled;
   public final Throwable cause;
   public final boolean isCancelled;

   public CompletionState(boolean isCancelled, Throwable cause) {
      this.isCancelled = isCancelled;
      this.cause = cause;
   }

   static {
      // When Config.cancellationDisabled is set at class initialization, both shared fields stay
      // null for the life of the class.
      if (Config.cancellationDisabled) {
         notCancelled = null;
         cancelled = null;
      } else {
         notCancelled = new CompletionState(false, (Throwable)null);
         cancelled = new CompletionState(true, (Throwable)null);
      }

   }
}
