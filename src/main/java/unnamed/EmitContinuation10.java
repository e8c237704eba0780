/*
 * Holds the suspension state for MappingFlowCollector.emit and re-enters emit with itself when the
 * coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation10 extends Continuation2 {
    public Object result;
    public int label;
    public final MappingFlowCollector owner;

    public EmitContinuation10(final MappingFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so emit continues from its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
