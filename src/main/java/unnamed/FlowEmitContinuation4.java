/*
 * Continuation frame for UserPageFlowMapper.emit that stores the resumed result and re-enters emit
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation4 extends Continuation2 {
    public Object result;
    public int label;
    public final UserPageFlowMapper mapper;

    public FlowEmitContinuation4(UserPageFlowMapper userPageFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = userPageFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label while its lower bits are kept, before emit is re-entered
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
