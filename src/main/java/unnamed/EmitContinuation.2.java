package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final FlowMapCollector collector;

   public EmitContinuation(FlowMapCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label marks this call as a resumption, so emit reuses this frame's
      // state.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
