/*
 * Holds the resumption state of a suspended LinkedNode call. invokeSuspend saves the result, sets
 * the sign bit of label and re-enters owner.continueWith with 0L and this frame.
 */
package unnamed;

public final class SuspendingState extends Continuation2 {
   public Object result;
   public int label;
   public long savedValue;
   public final LinkedNode owner;

   public SuspendingState(LinkedNode owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.continueWith(0L, this);
   }
}
