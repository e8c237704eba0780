/*
 * Coroutine continuation that records the resumed value, sets the sign bit of label to mark a
 * resumption, and re-enters mapper.emit with itself so emit continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final UserPageFlowMapper mapper;

    public EmitContinuation2(UserPageFlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
