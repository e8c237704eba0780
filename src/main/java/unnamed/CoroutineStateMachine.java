/*
 * Holds continuation state for a suspending call on FlowAdapterWrapper: the resumed result, a
 * state label and saved values. When resumed, it re-enters the owner's resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends ContinuationBase {
   public Object result;
   public int label;
   public final FlowAdapterWrapper owner;
   public IndexedValue indexedValue;
   public FlowAdapterWrapper helper;

   public CoroutineStateMachine(FlowAdapterWrapper owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the state number in the lower bits intact.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
