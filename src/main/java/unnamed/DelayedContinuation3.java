/*
 * Continuation that stores the resumed result and calls the owner's post-fling dispatch again with
 * two zero arguments, passing itself so that call can continue from its saved label.
 */
package unnamed;

public final class DelayedContinuation3 extends Continuation2 {
   public Object result;
   public int label;
   public final FlingDispatcher owner;

   public DelayedContinuation3(FlingDispatcher owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the resumed call before re-entering the dispatcher
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatchPostFling(0L, 0L, this);
   }
}
