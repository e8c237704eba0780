/*
 * Continuation state that re-enters StateHolder.handle for its owner when resumed, passing a null
 * argument.
 */
package unnamed;

import androidx.paging.PagingSource;

public final class ResultContinuation extends ContinuationBase {
   public StateHolder handleFetchResult;
   public PagingSource logger;
   public Object result;
   public int label;
   public final StateHolder owner;

   public ResultContinuation(StateHolder delegate, ContinuationBase completion) {
      super(completion);
      this.owner = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before handing this object back to handle.
      this.label |= Integer.MIN_VALUE;
      return StateHolder.handle(this.owner, null, this);
   }
}
