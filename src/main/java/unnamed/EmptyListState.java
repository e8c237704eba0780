/*
 * Continuation state for a resumed emit call, which re-enters the collector's emit with a null
 * value.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmptyListState extends ContinuationBase {
   public Object result;
   public int label;
   public final FlowCollector collector;

   public EmptyListState(FlowCollector returnStatementCollector, Continuation completion) {
      super(completion);
      this.collector = returnStatementCollector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before passing this same object back into emit.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
