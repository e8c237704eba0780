/*
 * Holds the suspended state of one coroutine call: the value it resumes with, its state label, and
 * the owner, collector and flag it keeps across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectSuspendContinuation extends Continuation2 {
        public Object result;
        public int label;
        public DelegatingDensity owner;
        public LoadPhase collector;
        public boolean isCollecting;
        public CollectSuspendContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the sign bit of label and keeps its lower bits, then re-enters awaitResult with
            // this object as its only non-null argument, so that call finds all of its state here.
            this.label |= Integer.MIN_VALUE;
            return TaskUtils.awaitResult(null, false, null, this);
        }
    }
