/*
 * Continuation that records the resumed result and calls the flow's emit again with a null value,
 * passing itself so emit can resume from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation16 extends Continuation2 {
   public Object result;
   public int label;
   public final UserPageFlowMapper flow;

   public EmitContinuation16(UserPageFlowMapper flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the resumed call before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return flow.emit(null, this);
   }
}
