/*
 * Continuation that re-enters ClientFactory.process when the suspended call resumes, keeping the
 * resumed value and passing itself back in.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for the suspending {@link ClientFactory#process} call.
 */
public final class CoroutineStateMachine3 extends Continuation2 {
    public Object result;
    public int label;
    public final ClientFactory outer;

    public CoroutineStateMachine3(final ClientFactory outer, final Continuation2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit of label tells process to reuse this continuation instead of
        // wrapping it in a new one.
        label |= 0x80000000;
        result = this.outer.process(false, this);
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBoxes.box(result);
    }
}
