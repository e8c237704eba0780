/*
 * Saves the state of a suspended MappingFlowCollector.emit call: invokeSuspend stores the resumed
 * result, marks the label and re-enters emit with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation2 extends Continuation2 {
   public Object result;
   public int label;
   public final MappingFlowCollector collector;

   public FlowEmitContinuation2(MappingFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption, so emit continues from its saved
      // label and does not start over.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
