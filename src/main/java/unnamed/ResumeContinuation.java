/*
 * Continuation frame for a suspending call to ComposeUiUtils2.suspendUntilInvoked. On resume it
 * stores the result, sets the sign bit of label and calls the function again with itself. A real
 * return value is boxed; a suspension marker is passed through unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation extends ContinuationBase {
   public Object result;
   public int label;

   public ResumeContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object outcome;
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = ComposeUiUtils2.suspendUntilInvoked(null, null, null, this);
      if(value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = value;
      }
      else {
         outcome = ResultBoxes.box(value);
      }

      return outcome;
   }
}
