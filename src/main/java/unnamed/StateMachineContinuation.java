/*
 * Continuation that resumes ClientFactory.fetch. invokeSuspend stores the result, sets the label's
 * sign bit as the resume flag of this state-machine pattern, and re-enters fetch with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateMachineContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final ClientFactory factory;

   public StateMachineContinuation(ClientFactory factory, Continuation2 completion) {
      super(completion);
      this.factory = factory;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.factory.fetch(false, this);
      // A suspension marker passes through unchanged; any other value is boxed.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.box(value);
   }
}
